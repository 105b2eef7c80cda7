/*
 * Supplies MibeVikViewModel to Dagger. Without dependencies, one factory instance is shared, while
 * each get() creates a fresh view model through newInstance.
 */
package pion.tech.mibevik.framework.presentation.gold_finder;

import dagger.internal.Factory;

public final class MibeVikViewModel_Factory implements Factory<MibeVikViewModel> {
  @Override
  public MibeVikViewModel get() {
    return newInstance();
  }

  public static MibeVikViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MibeVikViewModel newInstance() {
    return new MibeVikViewModel();
  }

  /**
   * The holder class is loaded on the first create() call.
   */
  private static final class InstanceHolder {
    private static final MibeVikViewModel_Factory INSTANCE = new MibeVikViewModel_Factory();
  }
}
