package pion.tech.goldfinder.framework.presentation.setting

import javax.inject.Inject
import pion.tech.goldfinder.framework.presentation.common.BaseViewModel

/**
 * No state of its own yet.
 */
class SettingViewModel @Inject constructor() : BaseViewModel(){
}
