/*
 * Supplies IdentifierViewModel to Dagger. Each get() builds a fresh instance through
 * newInstance(). create() returns one shared, lazily initialised factory.
 */
package pion.tech.mibevik.framework.presentation.identifier;

import dagger.internal.Factory;

public final class IdentifierViewModel_Factory implements Factory<IdentifierViewModel> {
  @Override
  public IdentifierViewModel get() {
    return newInstance();
  }

  public static IdentifierViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentifierViewModel newInstance() {
    return new IdentifierViewModel();
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it, with no locks.
   */
  private static final class InstanceHolder {
    private static final IdentifierViewModel_Factory INSTANCE = new IdentifierViewModel_Factory();
  }
}
