package pion.tech.mibevik.framework.presentation.gold_finder;

/**
 * The Hilt component implements this to inject MibeVikFragment's fields.
 */
public interface MibeVikFragment_GeneratedInjector {
  void injectMibeVikFragment(MibeVikFragment mibeVikFragment);
}
