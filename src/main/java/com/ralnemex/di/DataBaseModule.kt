/*
 * Provides the Room database, its dao and the repository that wraps the dao.
 */
package com.ralnemex.di

import android.content.Context
import androidx.room.Room
import com.ralnemex.data.datasource.local.MovieDataBase
import com.ralnemex.data.datasource.local.dao.MovieDao
import com.ralnemex.data.repository.local.LocalRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataBaseModule {
    @Provides
    @Singleton
    fun provideMovieDataBase(@ApplicationContext context: Context): MovieDataBase =
        Room.databaseBuilder(context, MovieDataBase::class.java, "movie.db").build()

    /**
     * Unscoped, so every request calls movieDao() on the single database.
     */
    @Provides
    fun provideMovieDao(movieDatabase: MovieDataBase): MovieDao = movieDatabase.movieDao()

    @Provides
    fun provideMovieDaoRepo(movieDao: MovieDao) = LocalRepositoryImpl(movieDao)
}
