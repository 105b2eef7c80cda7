/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the primitive result of the
 * static provide(), which delegates to the module and so yields true. create() hands out a single
 * shared instance.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_map;

import dagger.internal.Factory;

public final class MibeVikMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MibeVikMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static form lets callers read the value without holding a factory instance.
   */
  public static boolean provide() {
    return MibeVikMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy singleton holder, initialised on the first create() call.
   */
  private static final class InstanceHolder {
    private static final MibeVikMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MibeVikMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
