/*
 * Empty view model for the gold detector screen, built by injection with no dependencies.
 */
package pion.tech.mibevik.framework.presentation.gold_detector

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class GoldDetectorViewModel @Inject constructor() : BaseViewModel() {

}
