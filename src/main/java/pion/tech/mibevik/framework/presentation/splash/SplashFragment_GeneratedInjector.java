/*
 * Declares the component method that injects members into a SplashFragment.
 */
package pion.tech.mibevik.framework.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
