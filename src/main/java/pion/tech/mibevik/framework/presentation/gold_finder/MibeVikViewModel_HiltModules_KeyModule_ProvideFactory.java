/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so generated code can reach the
 * MibeVikViewModel key-set entry through a shared instance or call it statically.
 */
package pion.tech.mibevik.framework.presentation.gold_finder;

import dagger.internal.Factory;

public final class MibeVikViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MibeVikViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MibeVikViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, which builds the single instance at
   * that point.
   */
  private static final class InstanceHolder {
    private static final MibeVikViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MibeVikViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
