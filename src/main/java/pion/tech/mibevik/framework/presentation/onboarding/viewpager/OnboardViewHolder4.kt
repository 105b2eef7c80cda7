/*
 * Fourth onboarding page: it mirrors the second page, with an image, next and back buttons, and a
 * single native with no reload. It loads the img_main_onboard_3 drawable and the
 * Onboard3.1/onboard3_native ids, not ids numbered 4.
 */
package pion.tech.mibevik.framework.presentation.onboarding.viewpager

import co.mibevik.R
import co.mibevik.databinding.PagerOnboard4Binding

import com.bumptech.glide.Glide

import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.mibevik.framework.presentation.onboarding.OnboardingFragment
import pion.tech.mibevik.framework.presentation.onboarding.nextPager
import pion.tech.mibevik.framework.presentation.onboarding.previousPager
import pion.tech.mibevik.framework.presentation.onboarding.adapter.ViewPagerOnboardAdapter
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

class OnboardViewHolder4(
    val binding: PagerOnboard4Binding,
    val fragment: OnboardingFragment,
) : ViewPagerOnboardAdapter.OnboardViewHolder(binding.root) {
    override fun bind() {
        // A null context skips only the image; navigation and the ad are still set up.
        fragment.context?.let { ctx ->
            Glide.with(ctx).load(R.drawable.img_main_onboard_3).into(binding.ivMain)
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
        // There is no actionShow callback here, so this page preloads nothing for a later reload.
        fragment.showLoadedNative(
            locationShow = "Onboard3.1",
            adId = "onboard3_native",
            adsLayoutFrame = binding.adViewGroup,
            layoutAd = binding.layoutAds
        )
    }

    /**
     * Empty on purpose: this page has no second ad set to show.
     */
    override fun showReloadNative() {}
}
