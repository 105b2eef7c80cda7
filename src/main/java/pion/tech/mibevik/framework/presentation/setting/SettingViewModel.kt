/*
 * Injectable view model for the settings screen that adds nothing to BaseViewModel.
 */
package pion.tech.mibevik.framework.presentation.setting

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class SettingViewModel @Inject constructor() : BaseViewModel(){
}
