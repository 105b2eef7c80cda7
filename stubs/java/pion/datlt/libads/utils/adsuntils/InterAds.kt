// Stand-in for the maker's ad library pion.datlt.libads (not served, can't run here): full-screen ads
// (splash, interstitial, rewarded). No ad is shown: the "then do" callback runs at once, an
// "ad shown?" callback gets false, and no reward callback ever runs. Parameter names are the
// stand-in's own where callers pass them by position.
package pion.datlt.libads.utils.adsuntils

import androidx.fragment.app.Fragment

fun Fragment.showSplashInter(
    spaceName: String, adId1: String, adId2: String, openAdId: String,
    timeout: Long, destinationId: Int, next: () -> Unit
) = next()

fun Fragment.showLoadedInter(
    spaceName: String, adId: String, timeout: Long, showLoading: Boolean, destinationId: Int,
    isScreenType: Boolean, delay: Long, flag: Boolean, navigation: () -> Unit, onAdShow: () -> Unit
) = navigation()

fun Fragment.show3LoadedInter(
    spaceName: String, adId1: String, adId2: String, adId3: String, timeout: Long,
    showLoading: Boolean, destinationId: Int, isScreenType: Boolean, delay: Long, flag: Boolean,
    navigation: () -> Unit, onAdShow: () -> Unit
) = navigation()

fun Fragment.loadAndShow3Inter(
    spaceName: String, adId1: String, adId2: String, adId3: String,
    destinationId: Int, isScreenType: Boolean, navigation: () -> Unit, off: () -> Unit
) = navigation()

fun Fragment.showLoadedRewardVideo(
    spaceName: String, adId: String, timeout: Long, showLoading: Boolean, destinationId: Int,
    isScreenType: Boolean, delay: Long, flag: Boolean, onRewarded: () -> Unit, next: () -> Unit
) = next()

fun Fragment.show3LoadedRewardVideo(
    spaceName: String, adId1: String, adId2: String, adId3: String, timeout: Long,
    showLoading: Boolean, destinationId: Int, isScreenType: Boolean, delay: Long, flag: Boolean,
    onRewarded: () -> Unit, next: () -> Unit
) = next()

/** Takes the fragment as its first argument (as its one caller passes it). */
fun show3LoadedRewardInter(
    fragment: Fragment, spaceName: String, adId1: String, adId2: String, adId3: String,
    timeout: Long, showLoading: Boolean, destinationId: Int, isScreenType: Boolean, delay: Long,
    flag: Boolean, callbackReturn: (isShown: Boolean) -> Unit, next: () -> Unit
) {
    callbackReturn(false)
    next()
}
