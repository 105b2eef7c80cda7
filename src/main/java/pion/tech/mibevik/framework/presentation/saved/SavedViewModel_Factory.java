/*
 * Supplies SavedViewModel objects through Dagger's Factory interface. The factory itself is
 * shared, while get and newInstance construct a new view model each time.
 */
package pion.tech.mibevik.framework.presentation.saved;

import dagger.internal.Factory;

public final class SavedViewModel_Factory implements Factory<SavedViewModel> {
  @Override
  public SavedViewModel get() {
    return newInstance();
  }

  public static SavedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedViewModel newInstance() {
    return new SavedViewModel();
  }

  /**
   * The holder class initialises on the first call to create, which gives one lazily built
   * factory.
   */
  private static final class InstanceHolder {
    private static final SavedViewModel_Factory INSTANCE = new SavedViewModel_Factory();
  }
}
