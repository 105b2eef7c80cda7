/*
 * Declares the method a Hilt component uses to inject dependencies into a LibraryFragment.
 */
package pion.tech.mibevik.framework.presentation.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
