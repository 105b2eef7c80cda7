/*
 * Adds nothing to BaseViewModel and takes no constructor dependencies.
 */
package pion.tech.mibevik.framework.presentation.onboarding

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class OnboardingViewModel @Inject constructor() : BaseViewModel()
