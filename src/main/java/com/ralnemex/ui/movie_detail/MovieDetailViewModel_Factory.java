/*
 * Builds MovieDetailViewModel from an ApiRepository, an ExoPlayer, a MovieSourceManager and a
 * MovieDao. The DAO is passed in directly rather than through LocalRepositoryImpl. On every call,
 * get() resolves the four providers in constructor order and then calls newInstance, which creates
 * the view model by plain constructor injection.
 */
package com.ralnemex.ui.movie_detail;

import androidx.media3.exoplayer.ExoPlayer;

import com.ralnemex.data.datasource.local.dao.MovieDao;
import com.ralnemex.data.datasource.remote.MovieSourceManager;
import com.ralnemex.data.repository.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieDetailViewModel_Factory implements Factory<MovieDetailViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<ExoPlayer> playerProvider;

  private final Provider<MovieSourceManager> movieSourceManagerProvider;

  private final Provider<MovieDao> movieDaoProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public MovieDetailViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<ExoPlayer> playerProvider, Provider<MovieSourceManager> movieSourceManagerProvider,
      Provider<MovieDao> movieDaoProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.playerProvider = playerProvider;
    this.movieSourceManagerProvider = movieSourceManagerProvider;
    this.movieDaoProvider = movieDaoProvider;
  }

  @Override
  public MovieDetailViewModel get() {
    return newInstance(apiRepositoryProvider.get(), playerProvider.get(), movieSourceManagerProvider.get(), movieDaoProvider.get());
  }

  public static MovieDetailViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider, Provider<ExoPlayer> playerProvider,
      Provider<MovieSourceManager> movieSourceManagerProvider,
      Provider<MovieDao> movieDaoProvider) {
    return new MovieDetailViewModel_Factory(apiRepositoryProvider, playerProvider, movieSourceManagerProvider, movieDaoProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. The arguments follow the
   * MovieDetailViewModel constructor order, and because all four have different types, a swapped
   * argument fails to compile.
   */
  public static MovieDetailViewModel newInstance(ApiRepository apiRepository, ExoPlayer player,
      MovieSourceManager movieSourceManager, MovieDao movieDao) {
    return new MovieDetailViewModel(apiRepository, player, movieSourceManager, movieDao);
  }
}
