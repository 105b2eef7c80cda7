/*
 * Wires the home screen through extension functions on HomeFragment: it binds the gem and coin
 * lists, attaches tap handlers that log an analytics event, run an ad step and then navigate,
 * preloads the ads those handlers show, and turns the back button into an exit dialog. Most tiles
 * go through showInterAndDoAction, which runs the shared interstitial placements before the
 * navigation. The gold detector tile instead uses showInterOrRewardAndDoAction, which chooses
 * between an interstitial, a one-time reward video or no ad, based on remote ad config and premium
 * flags. All of these share the fragment's binding and adapters and the global flag
 * Constant.isShowedHomeReward.
 */
package pion.tech.mibevik.framework.presentation.home

import android.os.Bundle
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.mibevik.R
import com.example.libiap.IAPConnector
import kotlin.system.exitProcess
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3LoadedInter
import pion.datlt.libads.utils.adsuntils.show3NativeUsePriority
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.datlt.libads.utils.adsuntils.showLoadedRewardVideo
import pion.tech.mibevik.framework.MainActivity
import pion.tech.mibevik.framework.presentation.home.adapter.GridSpacingItemDecoration
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.PrefUtil
import pion.tech.mibevik.util.convertDpToPx
import pion.tech.mibevik.util.setPreventDoubleClick
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.mibevik.util.showDialogHomeRewardVideo
import pion.tech.mibevik.util.showExitAppDialog
import pion.tech.mibevik.utils.loadImage

fun HomeFragment.backEvent() {
    // The callback is bound to viewLifecycleOwner, so it is removed with the view and does not
    // pile up when the view is recreated. Being enabled, it takes every back press on this screen.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }
}

fun HomeFragment.onBackPressed() {
    // If the fragment has no context, the back press is dropped. Confirming the dialog ends the
    // whole process with status 0 rather than finishing the activity.
    showExitAppDialog(context ?: return, lifecycle, this) {
        exitProcess(0)
    }
}

fun HomeFragment.bindView() {
    binding.ivMainMibeVik.loadImage(R.drawable.img_main_gold_finder)
    binding.rcvGems.apply {
        adapter = gemAdapter
        // Gems scroll as a single horizontal row in normal order.
        layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
    binding.rcvCoins.apply {
        adapter = coinAdapter
        // The grid has three columns, and the decoration is also given 3, so the two values must
        // change together. The 8dp spacing is converted to pixels before it is passed.
        layoutManager = GridLayoutManager(requireContext(), 3)
        addItemDecoration(GridSpacingItemDecoration(3, convertDpToPx(requireContext(), 8), true))
    }
}

fun HomeFragment.goldDetectorEvent() {
    binding.layoutGoldDetector.setPreventDoubleClickScaleView {
        // This is the only tile on the config-driven interstitial-or-reward path. Its event is
        // logged inside the callback, after the ad step, not before it as in goldRateEvent.
        showInterOrRewardAndDoAction {
            logEvent("Home_nav_Golditector_tap")
            safeNavInter(R.id.homeFragment, R.id.action_homeFragment_to_mibeVikTipFragment)
        }
    }
}

/**
 * The analytics event names are crossed: this coin handler logs the "gems" event and
 * gemIdentifierEvent logs the "money" one.
 */
fun HomeFragment.coinIdentifierEvent() {
    binding.layoutCoinIdentifier.setPreventDoubleClickScaleView {
        // Both identifier tiles open the same destination. The TYPE_DETECT extra is the only thing
        // that tells it whether to detect coins or gems.
        val bundle = Bundle().apply {
            putString("TYPE_DETECT", "TYPE_COIN_DETECT")
        }
        showInterAndDoAction {
            logEvent("Home_nav_identificationgems_tap")
            safeNavInter(
                R.id.homeFragment,
                R.id.action_homeFragment_to_identifierFragment,
                bundle
            )
        }
    }
}

fun HomeFragment.gemIdentifierEvent() {
    binding.layoutGemIdentifier.setPreventDoubleClickScaleView {
        val bundle = Bundle().apply {
            putString("TYPE_DETECT", "TYPE_GEM_DETECT")
        }
        showInterAndDoAction {
            logEvent("Home_nav_identificationmoney_tap")
            safeNavInter(
                R.id.homeFragment,
                R.id.action_homeFragment_to_identifierFragment,
                bundle
            )
        }
    }
}

fun HomeFragment.goldRateEvent() {
    // The layout and the icon open the same screen and log the same event. Only the icon uses the
    // ScaleView variant of the click guard.
    binding.layoutGoldRate.setPreventDoubleClick {
        logEvent("Home_chart_tap")
        showInterAndDoAction {
            safeNavInter(
                R.id.homeFragment,
                R.id.action_homeFragment_to_goldRateFragment
            )
        }
    }
    binding.ivGoldRate.setPreventDoubleClickScaleView {
        logEvent("Home_chart_tap")
        showInterAndDoAction {
            safeNavInter(
                R.id.homeFragment,
                R.id.action_homeFragment_to_goldRateFragment
            )
        }
    }
}

fun HomeFragment.mibeVikEvent() {
    binding.layoutMibeVik.setPreventDoubleClick {
        logEvent("Home_Mibevik_tap")
        // Until MainActivity.isShowOnboardGoldMap is true, the tap goes to the onboarding screen
        // with plain safeNav and no interstitial.
        if (MainActivity.isShowOnboardGoldMap) {
            showInterAndDoAction {
                safeNavInter(
                    R.id.homeFragment,
                    R.id.action_homeFragment_to_mibeVikMapFragment
                )
            }
        } else {
            safeNav(R.id.homeFragment, R.id.action_homeFragment_to_onboardGoldMapFragment)
        }
    }
}

fun HomeFragment.settingEvent() {
    binding.ivSetting.setPreventDoubleClickScaleView {
        // Settings opens directly, with no ad step.
        logEvent("Home_Settings_tap")
        safeNav(
            R.id.homeFragment,
            R.id.action_homeFragment_to_settingFragment
        )
    }
}

fun HomeFragment.libraryGemEvent() {
    binding.ivAllGem.setPreventDoubleClickScaleView {
        logEvent("Home_Gems_button_tap")
        // MORE_ITEM picks the collection the shared library destination lists. libraryCoinEvent
        // passes MORE_COIN_ITEM instead.
        val bundle = Bundle().apply {
            putString("MORE_ITEM", "MORE_GEM_ITEM")
        }
        showInterAndDoAction {
            safeNavInter(
                R.id.homeFragment,
                R.id.action_homeFragment_to_libraryFragment,
                bundle
            )
        }
    }
}

fun HomeFragment.libraryCoinEvent() {
    binding.ivAllCoins.setPreventDoubleClickScaleView {
        logEvent("Home_coin_seemore_tap")
        val bundle = Bundle().apply {
            putString("MORE_ITEM", "MORE_COIN_ITEM")
        }
        showInterAndDoAction {
            safeNavInter(
                R.id.homeFragment,
                R.id.action_homeFragment_to_libraryFragment,
                bundle
            )
        }
    }
}

fun HomeFragment.loadAndShowAds() {
    // Three native placements of the "Home" space are handed to the library together, with
    // adViewGroup and layoutAds as the containers they fill.
    show3NativeUsePriority("Home", "home1_native", "home2_native", "home3_native", adsLayoutFrame = binding.adViewGroup, layoutAd = binding.layoutAds)
}

fun HomeFragment.showInterAndDoAction(action:() -> Unit) {
    // All three ids belong to the "home-choosefunction" space that preLoadAds fetches. The
    // trailing empty lambda is a second callback that does nothing.
    show3LoadedInter("home-choosefunction", "home-choosefunction1_inter", "home-choosefunction2_inter",
        "home-choosefunction3_inter", 7000L, false, R.id.homeFragment, true, 500L, false, action) {}
}

fun HomeFragment.preLoadAds() {
    // These ids must stay identical to those shown in showInterAndDoAction, or the shown ads will
    // not be the preloaded ones.
    val listInterIds = listOf("home-choosefunction1_inter", "home-choosefunction2_inter", "home-choosefunction3_inter")
    listInterIds.forEach {
        safePreloadAds("home-choosefunction", it)
    }
    safePreloadAds("exitapp", "exitapp_native", true)

    // Only the ad type the config currently selects is preloaded. A missing key gives a null type
    // and falls to the reward branch, which is skipped once the reward has already been granted.
    if (AdsConstant.listConfigAds["Home-golddetector"]?.type == "interstitial") {
        safePreloadAds("Home-golddetector", "Home-golddetector_interstitial")
    } else {
        if (!Constant.isShowedHomeReward) {
            safePreloadAds("Home-golddetector", "Home-golddetector_rewared")
        }
    }

    if (AdsConstant.listConfigAds["golddetector"]?.type == "native_collapsible") {
        safePreloadAds("golddetector", "golddetector_native_collapsible")
    }
}

fun HomeFragment.showInterOrRewardAndDoAction(action: () -> Unit) {
    // For example, if the config is off or absent, the shared interstitial runs and then the
    // action. If it is on with type "interstitial", the dedicated interstitial runs. With any
    // other type, premium users go straight to the action. Non-premium users get the reward dialog
    // until the reward is granted, and the shared interstitial after that.
    if (AdsConstant.listConfigAds["Home-golddetector"]?.isOn == true) {
        if (AdsConstant.listConfigAds["Home-golddetector"]?.type == "interstitial") {
            showLoadedInter("Home-golddetector", "Home-golddetector_interstitial", 7000L, false, R.id.homeFragment, true, 500L, false, action) {}
        } else {
            // Premium is read from three separate flags, and any one of them being true skips all
            // ads.
            if (!PrefUtil.isPremium && !AdsConstant.isPremium && !Constant.isPremium) {
                if (!Constant.isShowedHomeReward) {
                    // The reward video is offered only once; buying premium is the alternative
                    context?.showDialogHomeRewardVideo(lifecycle, actionRewarded =  {
                        showLoadedRewardVideo("Home-golddetector", "Home-golddetector_rewared", 7000L, false, R.id.homeFragment, true, 500L, false, {
                            // The flag is set only in this callback, passed just before action.
                            // Setting it stops the dialog from showing again and stops preLoadAds
                            // from fetching the reward video.
                            Constant.isShowedHomeReward = true
                        }, action)
                    }, actionPremiumClick = {
                        activity?.let { IAPConnector.buyIap(it, "iapremove") }
                    })
                } else {
                    showInterAndDoAction {
                        action.invoke()
                    }
                }
            } else {
                action.invoke()
            }
        }
    } else {
        showInterAndDoAction {
            action.invoke()
        }
    }
}
