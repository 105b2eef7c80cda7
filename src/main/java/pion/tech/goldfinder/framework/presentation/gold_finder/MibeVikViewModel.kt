package pion.tech.goldfinder.framework.presentation.gold_finder

import javax.inject.Inject
import pion.tech.goldfinder.framework.presentation.common.BaseViewModel

/**
 * Holds no state; the list of continents comes from the shared commonViewModel.
 */
class MibeVikViewModel @Inject constructor(
) : BaseViewModel() {

}
