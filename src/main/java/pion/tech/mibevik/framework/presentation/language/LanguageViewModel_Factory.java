/*
 * Provides LanguageViewModel to Dagger. get() returns a new object from the no-argument
 * constructor each time. create() yields one factory shared across calls.
 */
package pion.tech.mibevik.framework.presentation.language;

import dagger.internal.Factory;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  @Override
  public LanguageViewModel get() {
    return newInstance();
  }

  public static LanguageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageViewModel newInstance() {
    return new LanguageViewModel();
  }

  /**
   * The JVM initialises INSTANCE on first access from create().
   */
  private static final class InstanceHolder {
    private static final LanguageViewModel_Factory INSTANCE = new LanguageViewModel_Factory();
  }
}
