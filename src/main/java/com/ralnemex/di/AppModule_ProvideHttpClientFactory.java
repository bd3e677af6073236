/*
 * Supplies the Ktor HttpClient binding. get() pulls a MovieSourceManager from its provider and
 * passes it to AppModule.INSTANCE.provideHttpClient, so the source manager must be resolvable
 * before any client can be built.
 */
package com.ralnemex.di;

import com.ralnemex.data.datasource.remote.MovieSourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AppModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<MovieSourceManager> movieSourceManagerProvider;

  public AppModule_ProvideHttpClientFactory(
      Provider<MovieSourceManager> movieSourceManagerProvider) {
    this.movieSourceManagerProvider = movieSourceManagerProvider;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(movieSourceManagerProvider.get());
  }

  public static AppModule_ProvideHttpClientFactory create(
      Provider<MovieSourceManager> movieSourceManagerProvider) {
    return new AppModule_ProvideHttpClientFactory(movieSourceManagerProvider);
  }

  /**
   * Serves callers that already hold a MovieSourceManager. A null client returned by the module
   * method is rejected here with a NullPointerException.
   */
  public static HttpClient provideHttpClient(MovieSourceManager movieSourceManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClient(movieSourceManager));
  }
}
