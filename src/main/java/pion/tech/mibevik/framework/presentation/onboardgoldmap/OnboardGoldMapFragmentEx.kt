/*
 * Extension functions that hold the onboarding screen's behavior. The next button moves from page
 * 0 to page 1. On any later page it opens the map screen directly for premium users or when the
 * "home-mibevik" config entry is switched off. Otherwise it opens the map screen after a reward
 * dialog and an ad sequence that use the same three keys preloadAds passes.
 */
package pion.tech.mibevik.framework.presentation.onboardgoldmap

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import co.mibevik.R
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3LoadedRewardInter
import pion.tech.mibevik.framework.MainActivity
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.PrefUtil
import pion.tech.mibevik.util.displayToast
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.mibevik.util.showRewardHomeDialog

fun OnboardGoldMapFragment.backEvent() {
    // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Because
    // it is enabled, it consumes back presses while registered.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        // Only pops when the previous destination is settingFragment. Otherwise the press is
        // consumed and nothing happens.
        if (findNavController().previousBackStackEntry?.destination?.id != R.id.settingFragment) return@addCallback
        onBackPressed()
    }
    // The on-screen button pops without the settingFragment check.
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun OnboardGoldMapFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun OnboardGoldMapFragment.initViewPager() {
    binding.viewPager.adapter = adapter
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }

    })
}

/**
 * Uses the same group key and the three keys that showRewardAndDoAction later passes.
 */
fun OnboardGoldMapFragment.preloadAds() {
    safePreloadAds(
        "home-mibevik",
        "home1-mibevik_inter",
    )
    safePreloadAds(
        "home-mibevik",
        "home2-mibevik_inter",
    )
    safePreloadAds(
        "home-mibevik",
        "home3-mibevik_inter",
    )
}

fun OnboardGoldMapFragment.nextEvent() {
    binding.btnNext.setPreventDoubleClickScaleView {
        // Index 0 scrolls smoothly to index 1. Any other index leads to navigation.
        if (binding.viewPager.currentItem == 0) {
            binding.viewPager.setCurrentItem(1, true)
        } else {
            // Any one of the three premium flags skips the dialog.
            if (PrefUtil.isPremium || Constant.isPremium || AdsConstant.isPremium) {
                safeNav(
                    currentDestinationId = R.id.onboardGoldMapFragment,
                    actionId = R.id.action_onboardGoldMapFragment_to_mibeVikMapFragment
                )
            } else {
                // True when the entry is missing (null) or isOn is true. Only an entry with isOn
                // false navigates without the dialog.
                if (AdsConstant.listConfigAds["home-mibevik"]?.isOn != false) {
                    showRewardHomeDialog(requireContext(), lifecycle) {
                        showRewardAndDoAction {
                            // Set only on this ad path, before navigating.
                            MainActivity.isShowOnboardGoldMap = true
                            safeNavInter(
                                currentDestinationId = R.id.onboardGoldMapFragment,
                                actionId = R.id.action_onboardGoldMapFragment_to_mibeVikMapFragment
                            )
                        }
                    }
                } else {
                    safeNav(
                        currentDestinationId = R.id.onboardGoldMapFragment,
                        actionId = R.id.action_onboardGoldMapFragment_to_mibeVikMapFragment
                    )
                }
            }
        }
    }
}

fun OnboardGoldMapFragment.showRewardAndDoAction(action: () -> Unit) {
    show3LoadedRewardInter(
        this,
        "home-mibevik",
        "home1-mibevik_inter",
        "home2-mibevik_inter",
        "home3-mibevik_inter",
        7000L,
        false,
        R.id.onboardGoldMapFragment,
        true,
        500L,
        false,
        callbackReturn = {
            if (!it) {
                // Shown when callbackReturn reports false. The action runs only from the trailing
                // lambda.
                displayToast(pion.tech.commonRes.R.string.no_ad_found)
            }
        }
    ) {
        action.invoke()
    }
}
