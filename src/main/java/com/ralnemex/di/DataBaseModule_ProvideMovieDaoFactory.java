/*
 * Supplies the MovieDao binding by taking a MovieDataBase from its provider and asking
 * DataBaseModule.INSTANCE.provideMovieDao for the DAO. The database must therefore be resolvable
 * before any DAO is, and each get() call repeats both steps.
 */
package com.ralnemex.di;

import com.ralnemex.data.datasource.local.MovieDataBase;
import com.ralnemex.data.datasource.local.dao.MovieDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataBaseModule_ProvideMovieDaoFactory implements Factory<MovieDao> {
  private final Provider<MovieDataBase> movieDatabaseProvider;

  public DataBaseModule_ProvideMovieDaoFactory(Provider<MovieDataBase> movieDatabaseProvider) {
    this.movieDatabaseProvider = movieDatabaseProvider;
  }

  @Override
  public MovieDao get() {
    return provideMovieDao(movieDatabaseProvider.get());
  }

  public static DataBaseModule_ProvideMovieDaoFactory create(
      Provider<MovieDataBase> movieDatabaseProvider) {
    return new DataBaseModule_ProvideMovieDaoFactory(movieDatabaseProvider);
  }

  /**
   * A null DAO from the module stops here with a NullPointerException.
   */
  public static MovieDao provideMovieDao(MovieDataBase movieDatabase) {
    return Preconditions.checkNotNullFromProvides(DataBaseModule.INSTANCE.provideMovieDao(movieDatabase));
  }
}
