/*
 * Runs one onboarding pager page where the user picks between two versions and confirms. bind logs
 * a show event, fills the binding with two store prices from IAPConnector, and then attaches the
 * click listeners. The choice lives only in binding.isNoAdsVersion: the two version buttons set
 * it, and apply reads it and passes it to the fragment's selectVersion.
 */
package pion.tech.mibevik.framework.presentation.onboarding.viewpager

import co.mibevik.databinding.PagerOnboard5Binding
import com.example.libiap.IAPConnector
import pion.tech.mibevik.framework.presentation.onboarding.OnboardingFragment
import pion.tech.mibevik.framework.presentation.onboarding.adapter.ViewPagerOnboardAdapter
import pion.tech.mibevik.framework.presentation.onboarding.cancelEvent
import pion.tech.mibevik.framework.presentation.onboarding.selectVersion
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

class OnboardViewHolder5(
    val binding: PagerOnboard5Binding,
    val fragment: OnboardingFragment
) : ViewPagerOnboardAdapter.OnboardViewHolder(binding.root) {

    /**
     * initView runs on every bind, so the flag goes back to false whenever the pager rebinds this
     * page.
     */
    override fun bind() {
        fragment.logEvent("Version_show")
        initView()
        cancelEvent()
        noAdVersionEvent()
        includeAdsVersionEvent()
        applyEvent()
    }


    private fun initView() {
        binding.apply {
            isNoAdsVersion = false
            // A safe call leaves the price null when getProductById finds no product, so the
            // layout then gets null.
            giaThat = IAPConnector.getProductById("iapremove")?.formattedPrice
            giaGach = IAPConnector.getProductById("iapgiagach")?.formattedPrice
        }
    }

    private fun cancelEvent() {
        binding.btnCancel.setPreventDoubleClickScaleView {
            fragment.logEvent("Version_cancel_tap")
            // Because this call has the fragment as its receiver, it resolves to the imported
            // onboarding extension and not to this holder's private cancelEvent.
            fragment.cancelEvent()
        }
    }

    private fun noAdVersionEvent() {
        binding.btnNoAdVersion.setPreventDoubleClickScaleView {
            fragment.logEvent("Version_vip_tap")
            binding.isNoAdsVersion = true
        }
    }

    private fun includeAdsVersionEvent() {
        binding.btnIncludeAdsVersion.setPreventDoubleClickScaleView {
            fragment.logEvent("Version_normal_tap")
            binding.isNoAdsVersion = false
        }
    }

    private fun applyEvent() {
        binding.btnApply.setPreventDoubleClickScaleView {
            fragment.logEvent("Version_use_tap")
            // The flag is never null after initView, so tapping apply without choosing a version
            // selects false.
            binding.isNoAdsVersion?.let { fragment.selectVersion(it) }
        }
    }

    override fun showReloadNative() {}

}
