/*
 * Hosts the app's navigation graph and sets up remote config, ads, in-app purchases and language
 * handling when it is created. The remote config fetch finishes asynchronously and then fills the
 * shared constants, registers the ad IDs and starts resume ads. It publishes its progress through
 * remoteConfigState, which moves NONE, LOADING, DONE. A successful subscription sets three premium
 * flags and relaunches the app. Flags stored in PrefUtil decide where navigation lands after a
 * language change recreates the activity.
 */
package pion.tech.mibevik.framework

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.mibevik.R
import com.example.libiap.IAPConnector
import com.example.libiap.SubscribeInterface
import com.example.libiap.model.ProductModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.CommonUtils
import pion.tech.mibevik.framework.presentation.common.LoadingDialog
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.PrefUtil
import pion.tech.mibevik.util.gone
import pion.tech.mibevik.util.show

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The fetch listener is bound to this activity and runs on the main thread after onCreate
        // returns, so AdsController.init below has already run when getDataRemoteConfig calls
        // getInstance().
        initRemoteConfig()
        initAds()
        initPurchaseIap()
        initActionChangeLanguage()
    }

    /**
     * The code is read as language tags, for example "vi". Applying new application locales
     * recreates running activities, so onCreate runs again.
     */
    fun setLocale(languageCode: String) {
        val appLocale = LocaleListCompat.forLanguageTags(languageCode)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    /**
     * Gives only the language part of the first app locale, so "en-US" yields "en". When no app
     * locale is set, index 0 is null and the system default is used instead.
     */
    fun currentLanguage() : String {
        return if (AppCompatDelegate.getApplicationLocales()[0] != null) {
            AppCompatDelegate.getApplicationLocales()[0]?.language.toString()
        } else {
            Locale.getDefault().language
        }
    }

    /**
     * Each flag is cleared as soon as it is read, so a later recreation does not repeat the
     * redirect. If both flags are set, the splash branch wins because when(true) takes the first
     * true case.
     */
    private fun initActionChangeLanguage() {
        Constant.skipLanguageAfterSplash = false
        when(true) {
            PrefUtil.isJustChangeLanguageFromSplash -> {
                isBlockNativeLanguage = true
                PrefUtil.isJustChangeLanguageFromSplash = false
                getNavHost().navigate(R.id.onboardingFragment)
            }
            PrefUtil.isJustChangeLanguageFromSetting -> {
                isBlockNativeLanguage = true
                Constant.skipLanguageAfterSplash = true
                PrefUtil.isJustChangeLanguageFromSetting = false
                // Pops back to splashFragment and keeps it, and skipLanguageAfterSplash tells the
                // splash to skip the language screen.
                getNavHost().popBackStack(R.id.splashFragment, false)
            }
            else -> {}
        }
    }

    /**
     * This needs setContentView to have run first, because the host fragment comes from
     * activity_main.
     */
    private fun getNavHost(): NavController {
        return (supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController
    }

    fun showLoading() {
        // getInstance may return null; then nothing is shown.
        LoadingDialog.getInstance(this)?.show()
    }

    fun hiddenLoading() {
        LoadingDialog.getInstance(this)?.hidden()
    }

    private fun initAds() {
        AdsController.init(
            activity = this,
            isDebug = false,
            topReferenceIds = arrayListOf(
                getString(R.string.admob_app_id)
            ),
            packageName = packageName,
            navController = getNavHost()
        )
    }

    private fun initAppResumeAds() {
        // While an open-app ad is showing, viewShowOpenApp covers the screen, and it is removed
        // again on dismiss.
        AdsController.getInstance().initResumeAds(
            lifecycle = lifecycle,
            listAdsId = listOf("appresume1", "appresume2", "appresume3"),
            onShowOpenApp = {
                findViewById<View>(R.id.viewShowOpenApp).show()
            },
            onDidShowOpenApp = {
                findViewById<View>(R.id.viewShowOpenApp).show()
            },
            onDidDismissOpenApp = {
                findViewById<View>(R.id.viewShowOpenApp).gone()
            },
            onShowShowAdsOpenBackground = {

            }
        )
    }

    /**
     * These fields live in the companion object, so they outlive activity recreation and can be
     * read by any screen.
     */
    companion object {
        enum class RemoteConfigState { NONE, LOADING, DONE }

        val remoteConfigState = MutableLiveData(RemoteConfigState.NONE)

        var isBlockNativeLanguage = false

        var isShowOnboardGoldMap = false
    }

    private fun initRemoteConfig() {
        // The value is posted rather than set, so observers see LOADING on the main thread.
        remoteConfigState.postValue(RemoteConfigState.LOADING)
        val configSettings = remoteConfigSettings {
            // The cached values are reused if a fetch happens less than 30 seconds after the last
            // one.
            minimumFetchIntervalInSeconds = 30
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) {
                // A failed fetch (e.g. offline) still reads the defaults and the last activated
                // values, so resume ads are set up and remoteConfigState reaches DONE either way.
                getDataRemoteConfig()
            }
    }

    private fun getDataRemoteConfig() {
        Constant.generateApiKey = remoteConfig.getString("gemini_api_key")
        AdsController.configAds = remoteConfig.getString("config_show_ads")

        val baseUrl = remoteConfig.getString("base_url")
        if (baseUrl.isNotEmpty()) {
            // An empty base_url keeps the existing Constant.BASE_URL.
            Constant.BASE_URL = baseUrl
        }

        var admobId = remoteConfig.getString("admob_id")
        if (admobId.isEmpty())
            // An empty remote admob_id falls back to the bundled admob_id.json asset.
            admobId = CommonUtils.getStringAssetFile("admob_id.json", this)
        AdsController.getInstance().listAdsData = arrayListOf(
            admobId
        )

        // Resume ads start only after listAdsData holds the ad data.
        initAppResumeAds()

        // DONE is posted last, so observers can read every value assigned above.
        remoteConfigState.postValue(RemoteConfigState.DONE)
    }

    private fun initPurchaseIap() {
        IAPConnector.addIAPListener(object : SubscribeInterface {
            override fun subscribeSuccess(productModel: ProductModel) {
                Constant.isPremium = true
                AdsConstant.isPremium = true
                PrefUtil.isPremium = true
                val handler = Handler(Looper.getMainLooper())
                // After 500 ms the app relaunches with CLEAR_TASK, which clears the current task
                // so every screen is rebuilt with premium on.
                handler.postDelayed({
                    val intent = baseContext.packageManager
                        .getLaunchIntentForPackage(baseContext.packageName)!!
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }, 500)
            }

            override fun subscribeError(error: String) {

            }
        })
    }
}
