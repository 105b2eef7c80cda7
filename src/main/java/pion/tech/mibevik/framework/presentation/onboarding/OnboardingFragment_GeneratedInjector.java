/*
 * Declares the component method that injects members into an OnboardingFragment.
 */
package pion.tech.mibevik.framework.presentation.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
