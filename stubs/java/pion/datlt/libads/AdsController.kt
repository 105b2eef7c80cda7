// Stand-in for the maker's ad library pion.datlt.libads (not served, can't run here): AdsController.
// Shows no ad: init and resume ads do nothing. configAds (the remote config "config_show_ads" JSON,
// a map of placement name -> ConfigAds) is parsed with Gson into AdsConstant.listConfigAds.
package pion.datlt.libads

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pion.datlt.libads.model.ConfigAds
import pion.datlt.libads.utils.AdsConstant

class AdsController private constructor() {

    /** Ad ids as given by the app (remote config "admob_id" or the admob_id.json asset). */
    var listAdsData: List<String> = emptyList()

    /** Open-app ads on resume: none is ever shown, so no callback runs. */
    fun initResumeAds(
        lifecycle: Lifecycle,
        listAdsId: List<String>,
        onShowOpenApp: () -> Unit,
        onDidShowOpenApp: () -> Unit,
        onDidDismissOpenApp: () -> Unit,
        onShowShowAdsOpenBackground: () -> Unit
    ) {
    }

    companion object {
        private val shared = AdsController()

        @JvmStatic
        fun getInstance(): AdsController = shared

        /** Nothing to set up: no ad network here. */
        @JvmStatic
        fun init(
            activity: Activity,
            isDebug: Boolean,
            topReferenceIds: List<String>,
            packageName: String,
            navController: NavController
        ) {
        }

        /** No open-app ad exists to block. */
        @JvmStatic
        fun setBlockOpenAds(block: Boolean) {
        }

        /** JSON map of ConfigAds; setting it refreshes AdsConstant.listConfigAds (empty if unreadable). */
        @JvmStatic
        var configAds: String = ""
            set(value) {
                field = value
                AdsConstant.listConfigAds = parseConfigAds(value)
            }

        private fun parseConfigAds(json: String): Map<String, ConfigAds> = try {
            val type = object : TypeToken<HashMap<String, ConfigAds>>() {}.type
            Gson().fromJson<HashMap<String, ConfigAds>>(json, type) ?: emptyMap()
        } catch (e: RuntimeException) {
            emptyMap()
        }
    }
}
