package pion.tech.mibevik.framework.presentation.version;

import dagger.internal.Factory;

/**
 * Wraps the key module's constant true as a Boolean for the map entry.
 */
public final class VersionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VersionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VersionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once on the first create(); every caller shares this factory.
   */
  private static final class InstanceHolder {
    private static final VersionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VersionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
