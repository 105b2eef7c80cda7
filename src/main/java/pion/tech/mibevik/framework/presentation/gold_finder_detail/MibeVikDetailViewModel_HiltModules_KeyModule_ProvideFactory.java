/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so generated code can reach the
 * MibeVikDetailViewModel key-set entry through a shared instance or call it statically.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_detail;

import dagger.internal.Factory;

public final class MibeVikDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MibeVikDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MibeVikDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, which builds the one shared factory at
   * that point.
   */
  private static final class InstanceHolder {
    private static final MibeVikDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MibeVikDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
