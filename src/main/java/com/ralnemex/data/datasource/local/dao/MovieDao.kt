/*
 * Writes and reads the stored movies of the history and favourite lists.
 */
package com.ralnemex.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralnemex.data.datasource.local.entity.MovieEntity

@Dao
interface MovieDao {
    // Storing a movie again moves it to the front of its list.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMovie(movie: MovieEntity)

    /**
     * Returns newest first, as addedAt holds the store time. An unknown type gives an empty list.
     */
    @Query("SELECT * FROM movie WHERE type = :type ORDER BY addedAt DESC")
    suspend fun getMovies(type: String): List<MovieEntity>
}
