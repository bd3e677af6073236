/*
 * Registers MovieListViewModel with Hilt through two Dagger modules that add map entries keyed by
 * the view model's class. BindsModule adds the instance as a ViewModel, and KeyModule adds a
 * constant true under the same key.
 */
package com.ralnemex.ui.movie_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MovieListViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because only the nested modules are used.
   */
  private MovieListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MovieListViewModel.class)
    public abstract ViewModel binds(MovieListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MovieListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
