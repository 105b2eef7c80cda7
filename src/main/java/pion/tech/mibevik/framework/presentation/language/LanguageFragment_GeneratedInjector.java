/*
 * Declares the method a Hilt component uses to inject dependencies into a LanguageFragment.
 */
package pion.tech.mibevik.framework.presentation.language;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
