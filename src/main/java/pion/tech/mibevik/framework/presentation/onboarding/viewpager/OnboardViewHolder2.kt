/*
 * Second onboarding page: it loads its image, wires the next and back buttons to the fragment's
 * pager helpers, and shows one native under Onboard2.1 in its ad frame. There is no reload path
 * here, so showReloadNative is a no-op.
 */
package pion.tech.mibevik.framework.presentation.onboarding.viewpager

import co.mibevik.R
import co.mibevik.databinding.PagerOnboard2Binding

import com.bumptech.glide.Glide

import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.mibevik.framework.presentation.onboarding.OnboardingFragment
import pion.tech.mibevik.framework.presentation.onboarding.nextPager
import pion.tech.mibevik.framework.presentation.onboarding.previousPager
import pion.tech.mibevik.framework.presentation.onboarding.adapter.ViewPagerOnboardAdapter
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

class OnboardViewHolder2(
    val binding: PagerOnboard2Binding,
    val fragment: OnboardingFragment,
) : ViewPagerOnboardAdapter.OnboardViewHolder(binding.root) {
    override fun bind() {
        // A null context skips only the image load; the buttons and the ad are still set up.
        fragment.context?.let { ctx ->
            Glide.with(ctx).load(R.drawable.img_main_onboard_2).into(binding.ivMain)
        }
        nextEvent()
        previousEvent()
        showAdsNative()
    }

    private fun nextEvent() = with(binding) {
        ivNext.setPreventDoubleClickScaleView {
            fragment.nextPager()
        }
    }

    private fun previousEvent() = with(binding) {
        ivBack.setPreventDoubleClickScaleView {
            fragment.previousPager()
        }
    }

    private fun showAdsNative() {
        // A single id and no actionShow callback, so nothing is preloaded for a later reload.
        fragment.showLoadedNative(
            locationShow = "Onboard2.1",
            adId = "onboard2_native",
            adsLayoutFrame = binding.adViewGroup,
            layoutAd = binding.layoutAds
        )
    }

    /**
     * Empty on purpose, so calls made through the base holder type do nothing for this page.
     */
    override fun showReloadNative() {}
}
