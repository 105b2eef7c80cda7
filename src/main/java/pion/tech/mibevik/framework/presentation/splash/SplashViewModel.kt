/*
 * Injectable splash view model adding nothing to BaseViewModel.
 */
package pion.tech.mibevik.framework.presentation.splash

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class SplashViewModel @Inject constructor() : BaseViewModel() {
}
