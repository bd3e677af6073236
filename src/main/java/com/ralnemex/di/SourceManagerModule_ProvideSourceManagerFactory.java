/*
 * Supplies the MovieSourceManager binding from SourceManagerModule.INSTANCE.provideSourceManager,
 * which takes no arguments, so this factory holds no providers.
 */
package com.ralnemex.di;

import com.ralnemex.data.datasource.remote.MovieSourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceManagerModule_ProvideSourceManagerFactory implements Factory<MovieSourceManager> {
  @Override
  public MovieSourceManager get() {
    return provideSourceManager();
  }

  /**
   * Returns the one shared factory, created by Java class initialization on the first use of
   * InstanceHolder. The factory has no fields, so one copy serves every caller.
   */
  public static SourceManagerModule_ProvideSourceManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MovieSourceManager provideSourceManager() {
    return Preconditions.checkNotNullFromProvides(SourceManagerModule.INSTANCE.provideSourceManager());
  }

  private static final class InstanceHolder {
    private static final SourceManagerModule_ProvideSourceManagerFactory INSTANCE = new SourceManagerModule_ProvideSourceManagerFactory();
  }
}
