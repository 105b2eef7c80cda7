package pion.tech.mibevik.framework.presentation.gold_finder_detail;

/**
 * The Hilt component implements this to inject MibeVikDetailFragment's fields.
 */
public interface MibeVikDetailFragment_GeneratedInjector {
  void injectMibeVikDetailFragment(MibeVikDetailFragment mibeVikDetailFragment);
}
