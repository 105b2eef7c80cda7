/*
 * Adds nothing to BaseViewModel; prices come from the shared view model.
 */
package pion.tech.mibevik.framework.presentation.gold_rate

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class GoldRateViewModel @Inject constructor() : BaseViewModel()
