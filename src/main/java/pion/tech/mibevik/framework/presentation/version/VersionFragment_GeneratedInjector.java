package pion.tech.mibevik.framework.presentation.version;

public interface VersionFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; the including component implements it.
   */
  void injectVersionFragment(VersionFragment versionFragment);
}
