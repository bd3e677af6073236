/*
 * Supplies the Media3 ExoPlayer binding by passing the Application from its provider to
 * VideoPlayerModule.INSTANCE.provideExoPlayer. Each get() call reaches the module again, so
 * whether players are shared depends on how the graph scopes this binding.
 */
package com.ralnemex.di;

import android.app.Application;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Application> appProvider;

  public VideoPlayerModule_ProvideExoPlayerFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ExoPlayer get() {
    return provideExoPlayer(appProvider.get());
  }

  public static VideoPlayerModule_ProvideExoPlayerFactory create(Provider<Application> appProvider) {
    return new VideoPlayerModule_ProvideExoPlayerFactory(appProvider);
  }

  /**
   * Rejects a null player with a NullPointerException.
   */
  public static ExoPlayer provideExoPlayer(Application app) {
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.INSTANCE.provideExoPlayer(app));
  }
}
