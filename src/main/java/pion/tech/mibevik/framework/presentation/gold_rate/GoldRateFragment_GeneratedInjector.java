/*
 * Declares the method a Hilt component uses to inject dependencies into a GoldRateFragment.
 */
package pion.tech.mibevik.framework.presentation.gold_rate;

public interface GoldRateFragment_GeneratedInjector {
  void injectGoldRateFragment(GoldRateFragment goldRateFragment);
}
