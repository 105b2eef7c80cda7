/*
 * Onboarding screen. On init it logs a show event, takes over back presses, attaches the pager
 * adapter and may jump to a later page. Those helpers are extensions in OnboardingFragmentEx.
 */
package pion.tech.mibevik.framework.presentation.onboarding

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.databinding.FragmentOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.mibevik.framework.presentation.onboarding.adapter.ViewPagerOnboardAdapter

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment<FragmentOnboardingBinding, OnboardingViewModel>(
    FragmentOnboardingBinding::inflate,
    OnboardingViewModel::class.java
) {
    val adapter = ViewPagerOnboardAdapter(this)
    override fun init(view: View) {
        logEvent("introduction_show")

        backEvent()

        initViewPager()

        checkScrollPremium()
    }

    override fun subscribeObserver(view: View) {

    }

    override fun onResume() {
        super.onResume()
        // The first child of viewPager is its internal RecyclerView. runCatching swallows the
        // exception thrown when the current page has no holder yet.
        runCatching {
            (binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.viewPager.currentItem).apply {
                this as ViewPagerOnboardAdapter.OnboardViewHolder
                showReloadNative()
            }
        }
    }
}
