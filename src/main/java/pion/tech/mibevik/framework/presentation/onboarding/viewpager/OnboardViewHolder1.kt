/*
 * First onboarding page: it loads its image with Glide, wires the next button and shows a native
 * from a three-id set in the page's ad frame. When the library runs the actionShow callback, the
 * page sets isClickAds and preloads a second set of three ids. showReloadNative later shows that
 * second set in the same frame, at most once per holder, and only if actionShow has already run.
 */
package pion.tech.mibevik.framework.presentation.onboarding.viewpager

import co.mibevik.R
import co.mibevik.databinding.PagerOnboard1Binding

import com.bumptech.glide.Glide

import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3NativeUsePriority
import pion.tech.mibevik.framework.presentation.onboarding.OnboardingFragment
import pion.tech.mibevik.framework.presentation.onboarding.nextPager
import pion.tech.mibevik.framework.presentation.onboarding.adapter.ViewPagerOnboardAdapter
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

class OnboardViewHolder1(
    val binding: PagerOnboard1Binding,
    val fragment: OnboardingFragment
) : ViewPagerOnboardAdapter.OnboardViewHolder(binding.root) {
    /**
     * Set only inside actionShow, not by any click handler in this class; until it is true,
     * showReloadNative does nothing.
     */
    var isClickAds = false
    /**
     * One-shot guard that is never reset, so a holder instance requests the Onboard1.2 set at most
     * once.
     */
    var isShowReloadAds = false
    override fun bind() {
        // A null context (fragment detached) skips only the image; listeners and ads below still
        // run.
        fragment.context?.let { ctx ->
            Glide.with(ctx).load(R.drawable.img_main_onboard_1).into(binding.ivMain)
        }
        nextEvent()
        showAdsNative()
    }

    private fun nextEvent() = with(binding) {
        ivNext.setPreventDoubleClickScaleView {
            fragment.nextPager()
        }
    }

    private fun showAdsNative() {
        // The three Onboard1.1 ids share the adViewGroup/layoutAds frame that showReloadNative
        // reuses for the Onboard1.2 set.
        fragment.show3NativeUsePriority(
            locationShow = "Onboard1.1",
            nativeAds1 = "onboard1_native1",
            nativeAds2 = "onboard1_native2",
            nativeAds3 = "onboard1_native3",
            adsLayoutFrame = binding.adViewGroup,
            layoutAd = binding.layoutAds,
            actionShow = {
                // Preload the natives that showReloadNative() shows later
                isClickAds = true
                fragment.safePreloadAds(
                    locationShow = "Onboard1.2",
                    adUnitId = "onboard1_native4"
                )
                fragment.safePreloadAds(
                    locationShow = "Onboard1.2",
                    adUnitId = "onboard1_native5"
                )
                fragment.safePreloadAds(
                    locationShow = "Onboard1.2",
                    adUnitId = "onboard1_native6"
                )
            }
        )
    }

    override fun showReloadNative() {
        // Example: after actionShow the flags are (true, false), so the first call shows natives
        // 4–6 and moves them to (true, true); any later call is skipped. Without actionShow the
        // flags stay (false, false) and nothing is shown.
        if (isClickAds && !isShowReloadAds) {
            isShowReloadAds = true
            fragment.show3NativeUsePriority(
                locationShow = "Onboard1.2",
                nativeAds1 = "onboard1_native4",
                nativeAds2 = "onboard1_native5",
                nativeAds3 = "onboard1_native6",
                adsLayoutFrame = binding.adViewGroup,
                layoutAd = binding.layoutAds
            )
        }
    }
}
