/*
 * Lets the user pick a language: tapping a row marks only entries with that locale code as
 * selected, stores the code in currentLanguage, and previews sample text in that locale. init runs
 * its setup steps in a fixed order.
 */
package pion.tech.mibevik.framework.presentation.language

import android.view.View
import co.mibevik.databinding.FragmentLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.commonRes.R
import pion.tech.mibevik.framework.presentation.language.adapter.LanguageSettingModel
import pion.tech.mibevik.framework.presentation.language.adapter.SettingLanguageAdapter
import pion.tech.mibevik.util.show
import java.util.Locale

@AndroidEntryPoint
class LanguageFragment :
    Hilt_LanguageFragment<FragmentLanguageBinding, LanguageViewModel>(
        FragmentLanguageBinding::inflate,
        LanguageViewModel::class.java
    ) {

    var isFromSetting = false
    var isClickAds = false
    var isReloadAds = false
    val listLanguage: MutableList<LanguageSettingModel> = mutableListOf()
    /**
     * Both start as "en", and a tap overwrites only currentLanguage.
     */
    var currentLanguage = "en"
    var inputLanguage = "en"

    override fun init(view: View) {
        logEvent("Language_show")

        backEvent()
        initData()
        bindView()
        getCurrentLanguage()
        okEvent()
        showNativeAds()
        preloadOnBoardAds()
    }

    override fun onResume() {
        super.onResume()
        // Ads reload on return only after an ad click.
        if (isClickAds) {
            showReloadAds()
        }
    }

    override fun subscribeObserver(view: View) {
    }

    // Marks the tapped language as the only selected one and previews its text.
    val adapter = SettingLanguageAdapter {
        binding.tvNext.show()

        // Entries are replaced with copies, so tapping "fr" sets isSelect true on "fr" and false
        // on a previously selected "en".
        listLanguage.forEachIndexed { index, language ->
            listLanguage[index] =
                listLanguage[index].copy(isSelect = it.localeCode == language.localeCode)
        }

        currentLanguage = it.localeCode
        // The list is resubmitted after the loop so the adapter sees the new selection.
        submitToAdapter()
        showReloadAds()
        // The string is looked up under the tapped locale, not the app's current one.
        val exampleText =
            getLocaleStringResource(
                Locale(it.localeCode),
                R.string.select_your_preferred_language_and_see_how_it_s_displayed
            )
        binding.tvExampleLanguage.setText(exampleText)
    }
}
