/*
 * Wraps KeyModule's constant true as a Factory<Boolean>. Both get() and the static provide() reach
 * KeyModule.provide().
 */
package com.ralnemex.ui.movie_search;

import dagger.internal.Factory;

public final class MovieSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MovieSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MovieSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized by the JVM only on first access, so one shared instance is
   * created lazily when create() is first called.
   */
  private static final class InstanceHolder {
    private static final MovieSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovieSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
