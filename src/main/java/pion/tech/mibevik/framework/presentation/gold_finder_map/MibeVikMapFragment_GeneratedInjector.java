/*
 * Declares the single method through which a Hilt component injects dependencies into a
 * MibeVikMapFragment.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_map;

public interface MibeVikMapFragment_GeneratedInjector {
  void injectMibeVikMapFragment(MibeVikMapFragment mibeVikMapFragment);
}
