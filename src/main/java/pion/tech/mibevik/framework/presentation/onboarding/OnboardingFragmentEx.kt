/*
 * Onboarding pager actions, written as extensions on OnboardingFragment. They cover back handling,
 * adapter setup, an entry page that depends on the previous destination, and stepping one page
 * forward or back. The last two actions either navigate home or branch between an in-app purchase
 * and an interstitial-then-home flow.
 */
package pion.tech.mibevik.framework.presentation.onboarding

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import co.mibevik.R
import com.example.libiap.IAPConnector
import pion.datlt.libads.utils.adsuntils.loadAndShow3Inter

fun OnboardingFragment.backEvent() {
    // The callback is enabled and its body is empty, so a system back press is consumed and does
    // nothing while the view lifecycle lasts. onBackPressed pops explicitly.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
    }
}

fun OnboardingFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun OnboardingFragment.initViewPager() {
    binding.viewPager.adapter = adapter
}

// Coming back from the gold finder map opens the page at index 4 directly.
fun OnboardingFragment.checkScrollPremium() {
    if (findNavController().previousBackStackEntry?.destination?.id == R.id.mibeVikMapFragment) {
        // Passing false skips the smooth scroll, so page 4 appears at once.
        binding.viewPager.setCurrentItem(4, false)
    }
}

fun OnboardingFragment.nextPager() {
    logEvent("introduction_next_tap")
    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
}

fun OnboardingFragment.previousPager() {
    binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
}

fun OnboardingFragment.cancelEvent() {
    safeNav(
        R.id.onboardingFragment,
        R.id.action_onboardingFragment_to_homeFragment
    )
}

/**
 * A purchase starts the IAP connector with the activity. Otherwise three interstitial ids go to
 * loadAndShow3Inter with navigation home as its callback, and the off callback does nothing.
 */
fun OnboardingFragment.selectVersion(isBuyIap: Boolean) {
    if (isBuyIap){
        activity?.let { IAPConnector.buyIap(it, "iapremove") }
    }else {
        loadAndShow3Inter(
            "onboardiap", "onboardiap1_inter",
            "onboardiap2_inter",
            "onboardiap3_inter",
            destinationId = R.id.onboardingFragment,
            isScreenType = false,
            navigation = {
                safeNavInter(
                    R.id.onboardingFragment,
                    R.id.action_onboardingFragment_to_homeFragment
                )
            },
            off = { }
        )
    }

}
