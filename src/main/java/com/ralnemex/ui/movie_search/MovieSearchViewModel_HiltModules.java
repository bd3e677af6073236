/*
 * Adds MovieSearchViewModel to Hilt's class-keyed maps. BindsModule exposes the instance as a
 * ViewModel, and KeyModule adds a constant true under the same class key.
 */
package com.ralnemex.ui.movie_search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MovieSearchViewModel_HiltModules {
  private MovieSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MovieSearchViewModel.class)
    public abstract ViewModel binds(MovieSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MovieSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
