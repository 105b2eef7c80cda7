/*
 * Empty view model; the screen reads its data from commonViewModel instead.
 */
package pion.tech.mibevik.framework.presentation.gold_finder

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class MibeVikViewModel @Inject constructor(
) : BaseViewModel() {

}
