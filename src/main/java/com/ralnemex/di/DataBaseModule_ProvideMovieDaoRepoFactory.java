/*
 * Supplies LocalRepositoryImpl through DataBaseModule.INSTANCE.provideMovieDaoRepo, fed with a
 * MovieDao from its provider. It yields the same type that LocalRepositoryImpl_Factory builds by
 * constructor, but here the result comes from the module method and passes a non-null check.
 */
package com.ralnemex.di;

import com.ralnemex.data.datasource.local.dao.MovieDao;
import com.ralnemex.data.repository.local.LocalRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataBaseModule_ProvideMovieDaoRepoFactory implements Factory<LocalRepositoryImpl> {
  private final Provider<MovieDao> movieDaoProvider;

  public DataBaseModule_ProvideMovieDaoRepoFactory(Provider<MovieDao> movieDaoProvider) {
    this.movieDaoProvider = movieDaoProvider;
  }

  @Override
  public LocalRepositoryImpl get() {
    return provideMovieDaoRepo(movieDaoProvider.get());
  }

  public static DataBaseModule_ProvideMovieDaoRepoFactory create(
      Provider<MovieDao> movieDaoProvider) {
    return new DataBaseModule_ProvideMovieDaoRepoFactory(movieDaoProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static LocalRepositoryImpl provideMovieDaoRepo(MovieDao movieDao) {
    return Preconditions.checkNotNullFromProvides(DataBaseModule.INSTANCE.provideMovieDaoRepo(movieDao));
  }
}
