/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean>. get() autoboxes the boolean from the
 * static provide(), which calls the module and returns true. create() shares one lazily made
 * instance.
 */
package pion.tech.mibevik.framework.presentation.gold_rate;

import dagger.internal.Factory;

public final class GoldRateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoldRateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Lets callers get the value statically, without a factory object.
   */
  public static boolean provide() {
    return GoldRateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised by the JVM on the first create() call.
   */
  private static final class InstanceHolder {
    private static final GoldRateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoldRateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
