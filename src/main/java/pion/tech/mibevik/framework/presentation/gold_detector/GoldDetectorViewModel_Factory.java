/*
 * Supplies GoldDetectorViewModel to Dagger. It has no dependencies, so one factory instance is
 * shared, yet each get() builds a new view model through newInstance.
 */
package pion.tech.mibevik.framework.presentation.gold_detector;

import dagger.internal.Factory;

public final class GoldDetectorViewModel_Factory implements Factory<GoldDetectorViewModel> {
  @Override
  public GoldDetectorViewModel get() {
    return newInstance();
  }

  public static GoldDetectorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoldDetectorViewModel newInstance() {
    return new GoldDetectorViewModel();
  }

  /**
   * The holder class is loaded on the first create() call, which creates the shared factory.
   */
  private static final class InstanceHolder {
    private static final GoldDetectorViewModel_Factory INSTANCE = new GoldDetectorViewModel_Factory();
  }
}
