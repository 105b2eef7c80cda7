/*
 * Shows the result screen; the Hilt base inflates FragmentResultBinding and supplies
 * ResultViewModel. init stamps a start time, preloads the back interstitial and then runs, in
 * fixed order, ads, back handling, data setup, view binding and image detection, followed by the
 * lens, save and share handlers. The fields hold the state those steps share.
 */
package pion.tech.mibevik.framework.presentation.result

import android.graphics.Bitmap
import android.view.View
import co.mibevik.databinding.FragmentResultBinding
import com.google.ai.client.generativeai.GenerativeModel
import dagger.hilt.android.AndroidEntryPoint
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.tech.mibevik.framework.database.entities.CoinEntity
import pion.tech.mibevik.framework.database.entities.GemEntity
import pion.tech.mibevik.util.Constant

@AndroidEntryPoint
class ResultFragment :
    Hilt_ResultFragment<FragmentResultBinding, ResultViewModel>(
        FragmentResultBinding::inflate, ResultViewModel::class.java
    ) {

    /**
     * This stays the gem detection type unless it is reassigned.
     */
    var typeDetect = "TYPE_GEM_DETECT"
    var itemResult: Any? = null
    var itemResultFromSaved: Any? = null

    /**
     * One GenerativeModel is built per fragment instance when the fragment is constructed.
     */
    val generativeModel = GenerativeModel(
        modelName = "gemini-1.5-flash", apiKey = Constant.generateApiKey
    )

    var bitmapDetecting: Bitmap? = null
    var gemEntity: GemEntity? = null
    var coinEntity: CoinEntity? = null

    var bitmapResult: Bitmap? = null
    lateinit var textQuestion: String
    var idItemSave = 0L

    var startTime: Long = 0
    var endTime: Long = 0


    override fun init(view: View) {
        startTime = System.currentTimeMillis()
        // The preload runs before loadAndShowAds and backEvent, so the back ad has as long as
        // possible to load.
        safePreloadAds("Result-back", "Result-back_inter")
        loadAndShowAds()
        backEvent()
        initData()
        bindView()
        detectImage()
        lensEvent()
        saveEvent()
        shareEvent()
    }

    override fun subscribeObserver(view: View) {
    }

}
