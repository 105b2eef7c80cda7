package pion.tech.mibevik.framework.presentation.setting

import android.view.View
import co.mibevik.databinding.FragmentSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.mibevik.base.BaseFragment

@AndroidEntryPoint
class SettingFragment : BaseFragment<FragmentSettingBinding, SettingViewModel>(
    FragmentSettingBinding::inflate, SettingViewModel::class.java
) {
    /**
     * Each handler takes the fragment itself to attach its click actions.
     */
    override fun init(view: View) {
        backEvent(this)
        languageEvent(this)
        developerEvent(this)
        advertisementEvent(this)
        policyEvent(this)
        gdprEvent(this)
        resetGDPR(this)
        openInspectorEvent(this)
        resetIapEvent(this)
        // The version text is the localized label followed by a fixed version string written in
        // the code.
        binding.txvVersion.text =
            getString(pion.tech.commonRes.R.string.current_version) + " 1.1.0"

    }

    override fun subscribeObserver(view: View) {
    }

}
