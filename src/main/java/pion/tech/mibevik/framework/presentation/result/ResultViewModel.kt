/*
 * Injectable view model for ResultFragment with no members beyond BaseViewModel.
 */
package pion.tech.mibevik.framework.presentation.result

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class ResultViewModel @Inject constructor(): BaseViewModel() {
}
