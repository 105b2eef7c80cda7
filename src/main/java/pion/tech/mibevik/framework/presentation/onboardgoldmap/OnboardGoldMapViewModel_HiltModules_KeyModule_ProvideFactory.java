/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean. create returns one lazily built shared
 * instance, and get boxes the constant true that provide forwards from the module.
 */
package pion.tech.mibevik.framework.presentation.onboardgoldmap;

import dagger.internal.Factory;

public final class OnboardGoldMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardGoldMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module, so the value has a single definition, which is true.
   */
  public static boolean provide() {
    return OnboardGoldMapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OnboardGoldMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardGoldMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
