/*
 * This is the Room database: its one table, movie, comes from MovieEntity, and MovieDao is its
 * only access.
 */
package com.ralnemex.data.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ralnemex.data.datasource.local.dao.MovieDao
import com.ralnemex.data.datasource.local.entity.MovieEntity

@Database(entities = [MovieEntity::class], version = 1, exportSchema = false)
abstract class MovieDataBase : RoomDatabase() {
    abstract fun movieDao(): MovieDao
}
