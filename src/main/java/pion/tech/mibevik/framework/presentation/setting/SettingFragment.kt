/*
 * Settings screen whose init wires each option's handler, one call per option, and then fills the
 * version label.
 */
package pion.tech.mibevik.framework.presentation.setting

import android.view.View
import co.mibevik.databinding.FragmentSettingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment<FragmentSettingBinding, SettingViewModel>(
    FragmentSettingBinding::inflate, SettingViewModel::class.java
) {
    override fun init(view: View) {
        backEvent()
        languageEvent()
        developerEvent()
        advertisementEvent()
        policyEvent()
        gdprEvent()
        resetGDPR()
        openInspectorEvent()
        resetIapEvent()
        // The current_version string gets a literal " 1.1.0" appended, so changing the shown
        // version means editing this line.
        binding.txvVersion.text =
            getString(pion.tech.commonRes.R.string.current_version) + " 1.1.0"

    }

    override fun subscribeObserver(view: View) {
    }

}
