/*
 * Extension functions that wire up the gold-finder tip screen: back navigation, ad preloading, the
 * bottom ad slot, and the start button that leads to the gold detector screen. preloadAds requests
 * the same placement and ad-unit strings, "golddetector-start" and
 * "golddetector-start_interstitial", that startDetectorEvent later passes to showLoadedInter.
 */
package pion.tech.mibevik.framework.presentation.goldfindertip

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import co.mibevik.R
import pion.datlt.libads.model.ConfigAds
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

/**
 * Both the system back callback and the toolbar back icon route here, so the two paths always pop
 * the same back stack entry.
 */
fun MibeVikTipFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun MibeVikTipFragment.backEvent() {
    // Registered with the fragment's view as lifecycle owner, so it is dropped when the view is
    // destroyed; enabled from the start, it takes system back away from the activity's default
    // handling.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun MibeVikTipFragment.preloadAds() {
    safePreloadAds("golddetector-start","golddetector-start_interstitial")
    safePreloadAds("golddetecting","golddetecting_native_collapsible")
}

/**
 * Picks the ad format from the "golddetector" entry in AdsConstant.listConfigAds. If that entry is
 * a ConfigAds with type "banner_collapsible", a collapsible banner is shown. Otherwise the native
 * ad is shown in the same two containers. That includes a missing entry or one of another class,
 * because `as?` gives null and it?.type is then null.
 */
fun MibeVikTipFragment.showAdsNative() {
    (AdsConstant.listConfigAds["golddetector"] as? ConfigAds).let {
        if (it?.type == "banner_collapsible") {
            loadAndShowBannerCollapsible(
                "golddetector",
                "golddetector_apdative",
                "bottom",
                false,
                "360:70",
                false,
                binding.adViewGroup,
                binding.layoutAds
            )
        }else{
            showLoadedNative(
                "golddetector",
                "golddetector_native_collapsible",
                false,
                adsLayoutFrame = binding.adViewGroup,
                layoutAd = binding.layoutAds
            )
        }
    }
}

fun MibeVikTipFragment.startDetectorEvent() {
    binding.btnStartDetector.setPreventDoubleClickScaleView {
        // The navigation to the gold detector screen is passed as the first callback of
        // showLoadedInter, and the second callback does nothing.
        showLoadedInter(
            "golddetector-start",
            "golddetector-start_interstitial",
            7000L,
            false,
            R.id.mibeVikTipFragment,
            true,
            500L,
            false,
            {
                // safeNavInter gets the current destination id along with the action id.
                safeNavInter(
                    R.id.mibeVikTipFragment,
                    R.id.action_mibeVikTipFragment_to_goldDetectorFragment
                )
            },
            {}
        )
    }
}
