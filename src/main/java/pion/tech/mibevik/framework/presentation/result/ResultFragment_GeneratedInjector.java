/*
 * Declares the component method that injects members into a ResultFragment.
 */
package pion.tech.mibevik.framework.presentation.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
