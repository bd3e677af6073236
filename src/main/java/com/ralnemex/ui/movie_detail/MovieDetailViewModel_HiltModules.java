/*
 * Registers MovieDetailViewModel in Hilt's view model map. KeyModule adds a true flag keyed by the
 * class, and BindsModule maps the same key to the injected instance as a ViewModel, so the view
 * model can be looked up by its class.
 */
package com.ralnemex.ui.movie_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MovieDetailViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MovieDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MovieDetailViewModel.class)
    public abstract ViewModel binds(MovieDetailViewModel vm);
  }

  private MovieDetailViewModel_HiltModules() {
  }
}
