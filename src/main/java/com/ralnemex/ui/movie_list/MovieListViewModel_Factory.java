/*
 * Builds MovieListViewModel objects for Dagger. The factory keeps one Provider for each
 * constructor dependency, and each get() asks all three for a value and passes them to
 * newInstance. The static create() wraps existing providers in a new factory. Callers that already
 * hold the values can call newInstance() directly.
 */
package com.ralnemex.ui.movie_list;

import com.ralnemex.data.datasource.local.dao.MovieDao;
import com.ralnemex.data.datasource.remote.MovieSourceManager;
import com.ralnemex.data.repository.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieListViewModel_Factory implements Factory<MovieListViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<MovieSourceManager> movieSourceManagerProvider;

  private final Provider<MovieDao> movieDaoProvider;

  public MovieListViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<MovieSourceManager> movieSourceManagerProvider,
      Provider<MovieDao> movieDaoProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.movieSourceManagerProvider = movieSourceManagerProvider;
    this.movieDaoProvider = movieDaoProvider;
  }

  @Override
  public MovieListViewModel get() {
    // Values are pulled from the providers on each call, not when the factory is built, so every
    // get() constructs a new view model. The argument order must match the MovieListViewModel
    // constructor.
    return newInstance(apiRepositoryProvider.get(), movieSourceManagerProvider.get(), movieDaoProvider.get());
  }

  public static MovieListViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<MovieSourceManager> movieSourceManagerProvider,
      Provider<MovieDao> movieDaoProvider) {
    return new MovieListViewModel_Factory(apiRepositoryProvider, movieSourceManagerProvider, movieDaoProvider);
  }

  /**
   * Both get() and callers with ready values build the view model through this one method, so any
   * change to the constructor signature needs a change only here.
   */
  public static MovieListViewModel newInstance(ApiRepository apiRepository,
      MovieSourceManager movieSourceManager, MovieDao movieDao) {
    return new MovieListViewModel(apiRepository, movieSourceManager, movieDao);
  }
}
