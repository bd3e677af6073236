/*
 * Provides the single MovieSourceManager, so all requests and view models share one current
 * source.
 */
package com.ralnemex.di

import com.ralnemex.data.datasource.remote.MovieSourceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SourceManagerModule {
    @Provides
    @Singleton
    fun provideSourceManager() = MovieSourceManager()
}
