/*
 * Declares the hook a Hilt component implements to inject MainNavHostFragment's fields.
 */
package pion.tech.mibevik.framework.presentation.common;

public interface MainNavHostFragment_GeneratedInjector {
  void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment);
}
