/*
 * Drives splash startup from init: records a start time, registers back handling, requests server
 * data, starts the animation, then chooses checkIap or gotoNextScreen by connectivity.
 */
package pion.tech.mibevik.framework.presentation.splash

import android.view.View
import co.mibevik.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.mibevik.util.haveInternet

@AndroidEntryPoint
class SplashFragment :
    Hilt_SplashFragment<FragmentSplashBinding, SplashViewModel>(FragmentSplashBinding::inflate, SplashViewModel::class.java){
    var endTime:Long= 0L
    var startTime:Long= 0L
    override fun init(view: View) {
        // Taken before the other startup calls, so it marks when init began.
        startTime = System.currentTimeMillis()
        backEvent()
        getDataFromServer()
        startAnimation()
        // With no attached context, neither checkIap nor gotoNextScreen runs.
        context?.let {
            if (haveInternet(it)) {
                checkIap()
            } else{
                gotoNextScreen()
            }
        }
    }

    override fun subscribeObserver(view: View) {
    }

}
