/*
 * Supplies the ApiRepository binding by resolving an HttpClient and then a MovieSourceManager from
 * their providers and handing both to AppModule.INSTANCE.provideApiRepository. get() asks both
 * providers again on each call, and this class keeps no instance of its own.
 */
package com.ralnemex.di;

import com.ralnemex.data.datasource.remote.MovieSourceManager;
import com.ralnemex.data.repository.remote.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AppModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<MovieSourceManager> movieSourceManagerProvider;

  public AppModule_ProvideApiRepositoryFactory(Provider<HttpClient> httpClientProvider,
      Provider<MovieSourceManager> movieSourceManagerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.movieSourceManagerProvider = movieSourceManagerProvider;
  }

  @Override
  public ApiRepository get() {
    return provideApiRepository(httpClientProvider.get(), movieSourceManagerProvider.get());
  }

  public static AppModule_ProvideApiRepositoryFactory create(
      Provider<HttpClient> httpClientProvider,
      Provider<MovieSourceManager> movieSourceManagerProvider) {
    return new AppModule_ProvideApiRepositoryFactory(httpClientProvider, movieSourceManagerProvider);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, so a null repository from AppModule
   * fails here with a NullPointerException. It never reaches the object being injected. This
   * static path serves callers that already hold both dependencies.
   */
  public static ApiRepository provideApiRepository(HttpClient httpClient,
      MovieSourceManager movieSourceManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiRepository(httpClient, movieSourceManager));
  }
}
