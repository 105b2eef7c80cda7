/*
 * Declares the component method that injects members into a SavedFragment.
 */
package pion.tech.mibevik.framework.presentation.saved;

public interface SavedFragment_GeneratedInjector {
  void injectSavedFragment(SavedFragment savedFragment);
}
