package pion.tech.goldfinder.framework.presentation.home

import javax.inject.Inject
import pion.tech.goldfinder.framework.presentation.common.BaseViewModel

class HomeViewModel @Inject constructor(

): BaseViewModel() {
}
