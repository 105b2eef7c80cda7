/*
 * Presents KeyModule.provide() as a Factory<Boolean>. get() boxes the true returned by the static
 * provide(), which forwards to the module. create() gives out one shared instance.
 */
package pion.tech.mibevik.framework.presentation.identifier;

import dagger.internal.Factory;

public final class IdentifierViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IdentifierViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static method lets callers read the value without a factory instance.
   */
  public static boolean provide() {
    return IdentifierViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final IdentifierViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdentifierViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
