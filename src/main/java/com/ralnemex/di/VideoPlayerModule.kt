/*
 * Provides one ExoPlayer for the whole app, built on the application context, which every detail
 * view model plays on.
 */
package com.ralnemex.di

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VideoPlayerModule {
    // media3-exoplayer-hls on the class path lets the player's default media source play m3u8.
    @Provides
    @Singleton
    fun provideExoPlayer(app: Application): ExoPlayer = ExoPlayer.Builder(app).build()
}
