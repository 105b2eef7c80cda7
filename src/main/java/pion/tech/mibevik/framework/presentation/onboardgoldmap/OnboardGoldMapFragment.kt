/*
 * Hosts the onboarding pager backed by OnboardGoldMapPagerAdapter. init wires back handling,
 * preload calls, the pager and the next button through OnboardGoldMapFragment extension functions.
 */
package pion.tech.mibevik.framework.presentation.onboardgoldmap

import android.view.View
import co.mibevik.databinding.FragmentOnboardGoldMapBinding
import pion.tech.mibevik.framework.presentation.common.BaseFragment

class OnboardGoldMapFragment : BaseFragment<FragmentOnboardGoldMapBinding, OnboardGoldMapViewModel>(
    FragmentOnboardGoldMapBinding::inflate, OnboardGoldMapViewModel::class.java
) {
    val adapter: OnboardGoldMapPagerAdapter = OnboardGoldMapPagerAdapter()

    override fun init(view: View) {
        backEvent()
        preloadAds()
        initViewPager()
        nextEvent()
    }

    override fun subscribeObserver(view: View) {
    }

}
