/*
 * Declares the method a Hilt component uses to inject dependencies into an IdentifierFragment.
 */
package pion.tech.mibevik.framework.presentation.identifier;

public interface IdentifierFragment_GeneratedInjector {
  void injectIdentifierFragment(IdentifierFragment identifierFragment);
}
