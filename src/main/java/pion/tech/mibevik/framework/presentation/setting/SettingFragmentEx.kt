/*
 * Extension functions on SettingFragment that bind each settings button to its action: back
 * navigation with logging, the language screen, developer and advertisement dialogs, an external
 * policy page and the ads consent form. gdprEvent also decides whether the consent button is
 * visible, and the reset and inspector buttons are only hidden. All of them read binding, so they
 * must run once the fragment's view exists, which backEvent's viewLifecycleOwner also requires.
 */
package pion.tech.mibevik.framework.presentation.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import co.mibevik.R
import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.isNeedToShowConsent
import pion.datlt.libads.utils.showPolicyForm
import pion.tech.mibevik.util.gone
import pion.tech.mibevik.util.setPreventDoubleClick
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.mibevik.util.show
import pion.tech.mibevik.util.showAdvertisementDialog
import pion.tech.mibevik.util.showDeveloperDialog

fun SettingFragment.backEvent() {
    // Tying the callback to this fragment's view lifecycle removes it when the view is gone, so
    // system back and the on-screen back button share one path.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }
    with(binding) {
        btnBack.setPreventDoubleClickScaleView {
            onBackPressed()
        }
    }
}

fun SettingFragment.onBackPressed() {
    // Logging here means the event is recorded whether the tap came from system back or the
    // on-screen button.
    logEvent("Home_Settings_back_tap")
    findNavController().popBackStack()
}

fun SettingFragment.languageEvent() {
    with(binding) {
        btnLanguage.setPreventDoubleClick {
            // Inside apply, this is the Bundle, so the flag reaches safeNav as the navigation
            // arguments.
            Bundle().apply {
                putBoolean("LANGUAGE_FROM_SETTING", true)
                safeNav(
                    R.id.settingFragment,
                    R.id.action_settingFragment_to_languageFragment,
                    this
                )
            }
        }
    }
}

fun SettingFragment.developerEvent() {
    with(binding) {
        btnDeveloper.setPreventDoubleClickScaleView {
            // The trailing lambda is empty, so nothing runs after the dialog.
            showDeveloperDialog(requireContext(), lifecycle) {}
        }
    }
}

fun SettingFragment.advertisementEvent() {
    with(binding) {
        btnAdvertisement.setPreventDoubleClickScaleView {
            showAdvertisementDialog(requireContext(), lifecycle) {}
        }
    }
}

fun SettingFragment.policyEvent() {
    with(binding) {
        btnPolicy.setPreventDoubleClickScaleView {
            try {
                val policyUrl = "https://privacy-policy.example/app"
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(policyUrl)
                )
                // If no app can open the link, startActivity throws and the catch turns the tap
                // into a no-op.
                startActivity(intent)
            } catch (_: Exception) {
            }
        }
    }
}

fun SettingFragment.gdprEvent() {
    with(binding) {
        btnGDPR.setPreventDoubleClickScaleView {
            try {
                // Both callbacks are empty and any failure is swallowed, so the button gives no
                // feedback.
                AdsController.getInstance().showPolicyForm({ }) { }
            } catch (_: Exception) {
            }
        }
    }
    // The consent button is only shown where a consent form is required
    if (AdsController.getInstance().isNeedToShowConsent()) {
        binding.btnGDPR.show()
    } else {
        binding.btnGDPR.gone()
    }
}

fun SettingFragment.resetGDPR() {
    with(binding) {
        // Hidden without a click handler, so this button never acts from this screen.
        btnResetGDPR.gone()
    }
}

fun SettingFragment.openInspectorEvent() {
    with(binding) {
        btnOpenInspector.gone()
    }
}

fun SettingFragment.resetIapEvent() {
    with(binding) {
        btnResetIap.gone()
    }
}
