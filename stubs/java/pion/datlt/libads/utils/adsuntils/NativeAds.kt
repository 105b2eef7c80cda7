// Stand-in for the maker's ad library pion.datlt.libads (not served, can't run here): native and
// banner ads. No ad is shown: the views given to hold the ad are hidden (GONE), "on shown" callbacks
// never run, and preloads do nothing. Parameter names are the stand-in's own where callers pass
// them by position.
package pion.datlt.libads.utils.adsuntils

import android.view.View
import androidx.fragment.app.Fragment

private fun hideAdViews(vararg views: View) = views.forEach { it.visibility = View.GONE }

fun Fragment.safePreloadAds(
    locationShow: String, adUnitId: String, isExitApp: Boolean = false, layoutId: Int = 0
) {
}

fun Fragment.loadAndShowNative(spaceName: String, adId: String, adViewGroup: View, layoutAds: View) =
    hideAdViews(adViewGroup, layoutAds)

fun Fragment.loadAndShowBannerCollapsible(
    spaceName: String, adId: String, collapsibleType: String = "bottom", flag1: Boolean = false,
    ratioView: String = "360:70", flag2: Boolean = false, adViewGroup: View, layoutAds: View
) = hideAdViews(adViewGroup, layoutAds)

fun Fragment.showLoadedNative(
    locationShow: String, adId: String, isLarge: Boolean = false, adsLayoutFrame: View, layoutAd: View
) = hideAdViews(adsLayoutFrame, layoutAd)

fun Fragment.show3NativeUsePriority(
    locationShow: String, nativeAds1: String, nativeAds2: String, nativeAds3: String,
    adsLayoutFrame: View, layoutAd: View, actionShow: () -> Unit = {}
) = hideAdViews(adsLayoutFrame, layoutAd)

fun Fragment.show3NativeFullScreenUsePriority(
    locationShow: String, nativeAds1: String, nativeAds2: String, nativeAds3: String,
    adsLayoutFrame: View, layoutAd: View, actionShow: () -> Unit = {}
) = hideAdViews(adsLayoutFrame, layoutAd)
