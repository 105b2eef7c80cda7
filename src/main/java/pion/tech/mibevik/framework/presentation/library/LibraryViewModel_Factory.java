/*
 * Supplies LibraryViewModel to Dagger. get() returns newInstance(), a new object each call.
 * create() returns one lazily built factory.
 */
package pion.tech.mibevik.framework.presentation.library;

import dagger.internal.Factory;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  @Override
  public LibraryViewModel get() {
    return newInstance();
  }

  public static LibraryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LibraryViewModel newInstance() {
    return new LibraryViewModel();
  }

  /**
   * Holder class: INSTANCE is created on the first create() call, with no synchronisation.
   */
  private static final class InstanceHolder {
    private static final LibraryViewModel_Factory INSTANCE = new LibraryViewModel_Factory();
  }
}
