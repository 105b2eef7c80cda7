/*
 * Home screen view model with no state beyond what BaseViewModel gives.
 */
package pion.tech.mibevik.framework.presentation.home

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class HomeViewModel @Inject constructor(

): BaseViewModel() {
}
