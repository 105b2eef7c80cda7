/*
 * Builds OnboardGoldMapViewModel objects through Dagger's Factory interface. create returns one
 * shared factory, while get and newInstance make a fresh view model on each call.
 */
package pion.tech.mibevik.framework.presentation.onboardgoldmap;

import dagger.internal.Factory;

public final class OnboardGoldMapViewModel_Factory implements Factory<OnboardGoldMapViewModel> {
  @Override
  public OnboardGoldMapViewModel get() {
    return newInstance();
  }

  public static OnboardGoldMapViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardGoldMapViewModel newInstance() {
    return new OnboardGoldMapViewModel();
  }

  /**
   * This holder class is initialised on the first call to create, so the JVM builds the shared
   * factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final OnboardGoldMapViewModel_Factory INSTANCE = new OnboardGoldMapViewModel_Factory();
  }
}
