/*
 * Supplies MibeVikMapViewModel to Dagger, building a new instance through the no-argument
 * constructor on every get() call, while the factory itself is one shared, lazily created object.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_map;

import dagger.internal.Factory;

public final class MibeVikMapViewModel_Factory implements Factory<MibeVikMapViewModel> {
  @Override
  public MibeVikMapViewModel get() {
    return newInstance();
  }

  public static MibeVikMapViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MibeVikMapViewModel newInstance() {
    return new MibeVikMapViewModel();
  }

  /**
   * Holder idiom: the JVM sets INSTANCE the first time create() touches this class, which gives a
   * lazy singleton with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final MibeVikMapViewModel_Factory INSTANCE = new MibeVikMapViewModel_Factory();
  }
}
