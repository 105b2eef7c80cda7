/*
 * An empty, constructor-injected ViewModel with no state or behavior.
 */
package pion.tech.mibevik.framework.presentation.onboardgoldmap

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OnboardGoldMapViewModel @Inject constructor() : ViewModel() {

}
