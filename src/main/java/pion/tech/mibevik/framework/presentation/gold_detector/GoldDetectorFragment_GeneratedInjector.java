/*
 * Declares the hook a Hilt component implements to inject GoldDetectorFragment's fields.
 */
package pion.tech.mibevik.framework.presentation.gold_detector;

public interface GoldDetectorFragment_GeneratedInjector {
  void injectGoldDetectorFragment(GoldDetectorFragment goldDetectorFragment);
}
