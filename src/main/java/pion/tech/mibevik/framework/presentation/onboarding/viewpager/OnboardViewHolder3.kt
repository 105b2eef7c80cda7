/*
 * Third onboarding page: it has no buttons, only a swipe hint and a full-screen native chosen from
 * three Onboardfull1.1 ids. It uses the same two-flag reload as the first page: actionShow sets
 * isClickAds and preloads three Onboardfull1.2 ids with layoutId 0. showReloadNative then shows
 * that set in the same frame once.
 */
package pion.tech.mibevik.framework.presentation.onboarding.viewpager

import co.mibevik.databinding.PagerOnboard3Binding

import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3NativeFullScreenUsePriority
import pion.tech.commonRes.R
import pion.tech.mibevik.framework.presentation.onboarding.OnboardingFragment
import pion.tech.mibevik.framework.presentation.onboarding.adapter.ViewPagerOnboardAdapter

class OnboardViewHolder3(
    val binding: PagerOnboard3Binding,
    val fragment: OnboardingFragment,
) : ViewPagerOnboardAdapter.OnboardViewHolder(binding.root) {

    /**
     * Becomes true only when actionShow runs; it gates showReloadNative.
     */
    var isClickAds = false
    /**
     * Never reset, so each holder instance shows the Onboardfull1.2 set at most once.
     */
    var isShowReloadAds = false
    override fun bind() {
        // The hint wraps the shared commonRes string in angle brackets, for example "< text >". A
        // null context leaves the text as the layout defines it.
        fragment.context?.let { ctx ->
            binding.txvSwipe.text =
                "< ${ctx.getString(R.string.keep_swiping_to_move_to_the_next_screen)} >"
        }
        showAdsNative()
    }

    private fun showAdsNative() {
        // This uses the full-screen variant, unlike the first page. The preload calls inside
        // actionShow pass layoutId = 0, which the first page's preloads do not.
        fragment.show3NativeFullScreenUsePriority(
            locationShow = "Onboardfull1.1",
            nativeAds1 = "onboardfull_native1",
            nativeAds2 = "onboardfull_native2",
            nativeAds3 = "onboardfull_native3",
            adsLayoutFrame = binding.adViewGroup,
            layoutAd = binding.layoutAds,
            actionShow = {
                // Preload the natives that showReloadNative() shows later
                isClickAds = true
                fragment.safePreloadAds(
                    locationShow = "Onboardfull1.2",
                    adUnitId = "onboardfull_native4",
                    layoutId = 0,
                )
                fragment.safePreloadAds(
                    locationShow = "Onboardfull1.2",
                    adUnitId = "onboardfull_native5",
                    layoutId = 0,
                )
                fragment.safePreloadAds(
                    locationShow = "Onboardfull1.2",
                    adUnitId = "onboardfull_native6",
                    layoutId = 0,
                )
            }
        )
    }

    override fun showReloadNative() {
        // The reload runs only between actionShow and the first call. After that, isShowReloadAds
        // makes every later call return without asking for ads.
        if (isClickAds && !isShowReloadAds) {
            isShowReloadAds = true
            fragment.show3NativeFullScreenUsePriority(
                locationShow = "Onboardfull1.2",
                nativeAds1 = "onboardfull_native4",
                nativeAds2 = "onboardfull_native5",
                nativeAds3 = "onboardfull_native6",
                adsLayoutFrame = binding.adViewGroup,
                layoutAd = binding.layoutAds
            )
        }
    }
}
