/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so generated code can reach the
 * GoldDetectorViewModel key-set entry through a shared instance or a static call.
 */
package pion.tech.mibevik.framework.presentation.gold_detector;

import dagger.internal.Factory;

public final class GoldDetectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoldDetectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoldDetectorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, which builds the single instance at
   * that point.
   */
  private static final class InstanceHolder {
    private static final GoldDetectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoldDetectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
