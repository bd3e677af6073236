/*
 * Supplies the MovieDataBase binding by passing an Android Context from its provider to
 * DataBaseModule.INSTANCE.provideMovieDataBase. It is the root of the local data chain: the DAO
 * factory consumes its result, and the repository factories consume that DAO.
 */
package com.ralnemex.di;

import android.content.Context;

import com.ralnemex.data.datasource.local.MovieDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataBaseModule_ProvideMovieDataBaseFactory implements Factory<MovieDataBase> {
  private final Provider<Context> contextProvider;

  public DataBaseModule_ProvideMovieDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MovieDataBase get() {
    return provideMovieDataBase(contextProvider.get());
  }

  public static DataBaseModule_ProvideMovieDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new DataBaseModule_ProvideMovieDataBaseFactory(contextProvider);
  }

  /**
   * A null database from the module raises a NullPointerException here.
   */
  public static MovieDataBase provideMovieDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(DataBaseModule.INSTANCE.provideMovieDataBase(context));
  }
}
