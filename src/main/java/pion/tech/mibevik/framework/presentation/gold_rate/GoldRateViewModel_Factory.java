/*
 * Provides GoldRateViewModel to Dagger. get() forwards to newInstance(), so each call yields a new
 * object. create() returns one lazily built factory shared by all callers.
 */
package pion.tech.mibevik.framework.presentation.gold_rate;

import dagger.internal.Factory;

public final class GoldRateViewModel_Factory implements Factory<GoldRateViewModel> {
  @Override
  public GoldRateViewModel get() {
    return newInstance();
  }

  public static GoldRateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoldRateViewModel newInstance() {
    return new GoldRateViewModel();
  }

  /**
   * The class loader sets INSTANCE only when create() first reads it, which avoids locking.
   */
  private static final class InstanceHolder {
    private static final GoldRateViewModel_Factory INSTANCE = new GoldRateViewModel_Factory();
  }
}
