/*
 * Builds MovieSearchViewModel objects for Dagger from two Providers, for the API repository and
 * the source manager. Each get() takes one value from each provider and passes them to
 * newInstance. The static create() wraps existing providers in a new factory.
 */
package com.ralnemex.ui.movie_search;

import com.ralnemex.data.datasource.remote.MovieSourceManager;
import com.ralnemex.data.repository.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieSearchViewModel_Factory implements Factory<MovieSearchViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<MovieSourceManager> movieSourceManagerProvider;

  public MovieSearchViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<MovieSourceManager> movieSourceManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.movieSourceManagerProvider = movieSourceManagerProvider;
  }

  @Override
  public MovieSearchViewModel get() {
    // Dependencies are fetched on every call rather than stored, so each get() returns a newly
    // constructed view model.
    return newInstance(apiRepositoryProvider.get(), movieSourceManagerProvider.get());
  }

  public static MovieSearchViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<MovieSourceManager> movieSourceManagerProvider) {
    return new MovieSearchViewModel_Factory(apiRepositoryProvider, movieSourceManagerProvider);
  }

  /**
   * This is the single place where the constructor is called, so argument order here must follow
   * MovieSearchViewModel's constructor.
   */
  public static MovieSearchViewModel newInstance(ApiRepository apiRepository,
      MovieSourceManager movieSourceManager) {
    return new MovieSearchViewModel(apiRepository, movieSourceManager);
  }
}
