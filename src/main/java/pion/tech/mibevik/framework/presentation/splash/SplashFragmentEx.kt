/*
 * Runs the splash startup as extension functions on SplashFragment. checkIap starts the billing
 * connector and, while the view is started, waits for its check to finish or fail. Either result
 * writes the premium flag to Constant, PrefUtil and AdsConstant, then calls checkGDPR, which waits
 * for remote config to reach DONE before requesting consent. Every consent outcome ends in
 * showAds, which starts the Facebook SDK, preloads language-screen natives and shows the splash
 * interstitial. Its callback calls gotoNextScreen, which picks the home or language screen.
 */
package pion.tech.mibevik.framework.presentation.splash

import android.util.Log
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.mibevik.R
import com.example.libiap.IAPConnector
import com.example.libiap.utils.StateCheckIap
import com.facebook.FacebookSdk
import com.google.gson.Gson
import kotlinx.coroutines.launch
import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.loadAndShowConsentFormIfRequire
import pion.datlt.libads.utils.requestConsentInfoUpdate
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showSplashInter
import pion.tech.mibevik.framework.MainActivity
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.PrefUtil

fun SplashFragment.backEvent(){
    // Bound to viewLifecycleOwner and enabled, so while the view exists every back press goes to
    // the empty onBackPressed and the splash cannot be left with back.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        this@backEvent.onBackPressed()
    }
}

fun SplashFragment.onBackPressed() {}

fun SplashFragment.getDataFromServer() {
    // The three requests are only started here; nothing in this flow waits for their results.
    commonViewModel.getLibGem()
    commonViewModel.getLibCoin()
    commonViewModel.getAllGoldMine()
}

fun SplashFragment.startAnimation() {
    // The 15000 ms duration equals the timeout given to showSplashInter, and the completion lambda
    // is empty, so leaving the splash depends only on the ad callback.
    binding.loadingView.startAnim(15000L) {

    }
}


fun SplashFragment.checkIap() {
    activity?.application?.let {
        IAPConnector.initIap(it, "iap_id.json", false)
    }
    val stateCheckIap = IAPConnector.stateCheckIap
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        // Collection runs only while the view is at least STARTED; it is cancelled on stop and
        // restarted from the current state on the next start.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            stateCheckIap.collect {
                if (it == StateCheckIap.DONE) {
                    Log.d("CHECKPRODUCT", "checkIap: " + Gson().toJson(IAPConnector.allProductModel))
                    // Premium means any product has isPurchase; with none, firstOrNull gives null
                    // and the run branch clears all three flags. Example: two products, the second
                    // purchased, sets all three to true.
                    val productModel = IAPConnector.allProductModel.firstOrNull { product -> product.isPurchase }
                    productModel?.let {
                        Constant.isPremium = productModel.isPurchase
                        PrefUtil.isPremium = productModel.isPurchase
                        AdsConstant.isPremium = productModel.isPurchase
                    } ?: run {
                        Constant.isPremium = false
                        PrefUtil.isPremium = false
                        AdsConstant.isPremium = false
                    }

                    checkGDPR()
                } else if (it == StateCheckIap.FAILED) {
                    Log.d("CHECKPRODUCT", "checkIap: " + Gson().toJson(IAPConnector.allProductModel))

                    Constant.isPremium = false
                    PrefUtil.isPremium = false
                    AdsConstant.isPremium = false

                    checkGDPR()
                }
            }
        }
    }
}

fun SplashFragment.checkGDPR() {
    // LiveData hands a newly active observer the latest value, so if config is already DONE this
    // runs at once.
    MainActivity.remoteConfigState.observe(viewLifecycleOwner, object : Observer<MainActivity.Companion.RemoteConfigState>{
        override fun onChanged(state: MainActivity.Companion.RemoteConfigState) {
            if (state == MainActivity.Companion.RemoteConfigState.DONE) {
                AdsController.getInstance().requestConsentInfoUpdate(
                    success = { needShowForm, isConsentGiven ->
                        if (needShowForm) {
                            AdsController.getInstance().loadAndShowConsentFormIfRequire(success = {
                                showAds()
                            }, fail = {
                                showAds()
                            })
                        } else {
                            showAds()
                        }
                    },
                    fail = {
                        showAds()
                    }
                )
                // Removing the observer after the first DONE keeps consent from being requested
                // again for this view.
                MainActivity.remoteConfigState.removeObserver(this)
            }
        }
    })
}

fun SplashFragment.showAds() {
    startFacebookMMP()

    preloadLanguage()

    // This callback holds the only call to gotoNextScreen in this code.
    showSplashInter("Splash", "splash1_inter", "splash2_inter", "splash3_openad", 15000L, R.id.splashFragment) {
        this.gotoNextScreen()
    }
}

fun SplashFragment.gotoNextScreen() {
    // Any one of the four flags sends the user home and skips the timing log.
    if (Constant.skipLanguageAfterSplash || PrefUtil.isPremium || AdsConstant.isPremium || Constant.isPremium) {
        safeNavInter(R.id.splashFragment, R.id.action_splashFragment_to_homeFragment)
    }else{
        // endTime minus startTime gives the splash duration in ms, for example 3200, logged only
        // on the language path.
        endTime = System.currentTimeMillis()
        logEventParam("Splash_param","Splash_time",(endTime-startTime).toString())

        safeNavInter(R.id.splashFragment, R.id.action_splashFragment_to_languageFragment)
    }
}

fun SplashFragment.preloadLanguage() {
    // No language screen follows, so its native ads would go unused.
    if (Constant.skipLanguageAfterSplash) return

    safePreloadAds("langugage1.1", "language1_native")
    safePreloadAds("langugage1.1", "language2_native")
    safePreloadAds("langugage1.1", "language3_native")

    // Second language screen ads are only preloaded when the first screen's ads are enabled
    val screen1_1 = AdsConstant.listConfigAds["langugage1.1"]
    if (screen1_1?.isOn == true) {
        safePreloadAds("langugage1.2", "language4_native")
        safePreloadAds("langugage1.2", "language5_native")
        safePreloadAds("langugage1.2", "language6_native")
    }
}

fun SplashFragment.startFacebookMMP() {
    // This runs only after the consent flow has finished.
    FacebookSdk.setAutoInitEnabled(true)
    FacebookSdk.fullyInitialize()
    FacebookSdk.setAutoLogAppEventsEnabled(true)
    FacebookSdk.setAdvertiserIDCollectionEnabled(true)
}
