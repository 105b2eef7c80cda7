/*
 * Declares the method a Hilt component calls to inject dependencies into a HomeFragment.
 */
package pion.tech.mibevik.framework.presentation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
