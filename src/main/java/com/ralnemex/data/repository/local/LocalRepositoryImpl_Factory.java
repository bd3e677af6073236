/*
 * Builds LocalRepositoryImpl instances for Dagger by taking a MovieDao from the injected provider
 * and passing it to the constructor. get() resolves the DAO on every call, while newInstance lets
 * callers that already hold a MovieDao skip the provider.
 */
package com.ralnemex.data.repository.local;

import com.ralnemex.data.datasource.local.dao.MovieDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRepositoryImpl_Factory implements Factory<LocalRepositoryImpl> {
  private final Provider<MovieDao> movieDaoProvider;

  public LocalRepositoryImpl_Factory(Provider<MovieDao> movieDaoProvider) {
    this.movieDaoProvider = movieDaoProvider;
  }

  @Override
  public LocalRepositoryImpl get() {
    return newInstance(movieDaoProvider.get());
  }

  public static LocalRepositoryImpl_Factory create(Provider<MovieDao> movieDaoProvider) {
    return new LocalRepositoryImpl_Factory(movieDaoProvider);
  }

  public static LocalRepositoryImpl newInstance(MovieDao movieDao) {
    return new LocalRepositoryImpl(movieDao);
  }
}
