/*
 * Extension functions on LanguageFragment run a language-picker screen. They build a fixed list of
 * languages, match the activity's current language against it with a fallback to "en", and send a
 * copy of that list to the fragment's adapter. The confirm and back handlers look at the previous
 * back-stack destination to tell whether the screen was opened from settings or from splash.
 * Confirming the same language navigates onward, while confirming a different one sets a
 * preference flag and calls the activity's setLocale. Ad helpers fill the fragment's ad frame and
 * preload onboarding ads only when arriving from splash.
 */
package pion.tech.mibevik.framework.presentation.language

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.mibevik.R
import co.mibevik.databinding.DialogChangingLanguageBinding
import co.mibevik.databinding.FragmentLanguageBinding
import java.util.Locale
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3NativeUsePriority
import pion.tech.mibevik.framework.MainActivity
import pion.tech.mibevik.framework.presentation.language.adapter.LanguageSettingModel
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.PrefUtil
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

/**
 * The callback is tied to viewLifecycleOwner, so it is removed with the view. It is registered
 * enabled and consumes every system back press, so the screen only pops when the previous
 * destination is settingFragment; in any other case, such as arriving from splash, the press does
 * nothing.
 */
fun LanguageFragment.backEvent() {
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.settingFragment) {
            onBackPressed()
        }
    }
    // Unlike system back, the on-screen button pops the back stack whatever the previous
    // destination is.
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun LanguageFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun LanguageFragment.initData() {
    // Missing arguments or a missing key both give false.
    isFromSetting = arguments?.getBoolean("LANGUAGE_FROM_SETTING") ?: false
}

/**
 * inputLanguage keeps the starting value that okEvent compares against. For example, an activity
 * language of "fr" is in the list, so both fields stay "fr". An activity language of "sw" is not,
 * so both become "en". Either branch rebuilds the list, which leaves every entry unselected, and
 * then submits it.
 */
fun LanguageFragment.getCurrentLanguage() {
    createListLanguage()
    currentLanguage = (activity as MainActivity).currentLanguage()
    inputLanguage = currentLanguage
    // This is an exact string match on localeCode, so a code that differs in any way, for example
    // one with a region suffix, falls back to English.
    val isLanguageInList = listLanguage.any { it.localeCode == currentLanguage }
    if (isLanguageInList) {
        createListLanguage()
        submitToAdapter()
    } else {
        currentLanguage = "en"
        inputLanguage = currentLanguage
        createListLanguage()
        submitToAdapter()
    }
}

fun LanguageFragment.createListLanguage() {
    // Clearing first keeps the repeated calls from getCurrentLanguage from duplicating entries.
    // The order of the adds below is the order shown on screen, and every entry starts with
    // isSelect false.
    listLanguage.clear()
    //English
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/us.png",
            name = "English",
            localeCode = "en",
            isSelect = false,
        )
    )
    //Spanish
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/es.png",
            name = "Español",
            localeCode = "es",
            isSelect = false,
        )
    )
    //Arabic
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/sa.png",
            name = "عربي",
            localeCode = "ar",
            isSelect = false,
        )
    )
    //Portuguese
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/pt.png",
            name = "Português",
            localeCode = "pt",
            isSelect = false,
        )
    )
    //French
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/fr.png",
            name = "Français",
            localeCode = "fr",
            isSelect = false,
        )
    )
    //German
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/de.png",
            name = "Deutsch",
            localeCode = "de",
            isSelect = false,
        )
    )

    // Chinese
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/cn.png",
            name = "中國人",
            localeCode = "zh",
            isSelect = false,
        )
    )

    //Korean
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/kr.png",
            name = "한국인",
            localeCode = "ko",
            isSelect = false,
        )
    )

    //Japanese
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/jp.png",
            name = "日本人",
            localeCode = "ja",
            isSelect = false,
        )
    )

    //Russian
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/ru.png",
            name = "P\u0443\u0441\u0441\u043a\u0438\u0439",
            localeCode = "ru",
            isSelect = false,
        )
    )

    //Vietnamese
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/vn.png",
            name = "Việt Nam",
            localeCode = "vi",
            isSelect = false,
        )
    )

    //Thai
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/th.png",
            name = "ไทย",
            localeCode = "th",
            isSelect = false,
        )
    )

    //Turkish
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/tr.png",
            name = "Türkçe",
            localeCode = "tr",
            isSelect = false,
        )
    )


    //Hindi
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/in.png",
            name = "हिंदी",
            localeCode = "hi",
            isSelect = false,
        )
    )

    //Uzbek
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/uz.png",
            name = "O'zbek",
            localeCode = "uz",
            isSelect = false,
        )
    )

    //Italian
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/it.png",
            name = "Italiano",
            localeCode = "it",
            isSelect = false,
        )
    )

    //Polish
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/pl.png",
            name = "Polski",
            localeCode = "pl",
            isSelect = false,
        )
    )

    //Persian
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/ir.png",
            name = "فارسی",
            localeCode = "fa",
            isSelect = false,
        )
    )

    //Ukrainian
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/ua.png",
            name = "Українська Мова ",
            localeCode = "uk",
            isSelect = false,
        )
    )

    //Romanian
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/ro.png",
            name = "Română",
            localeCode = "ro",
            isSelect = false,
        )
    )

    //Dutch
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/nl.png",
            name = "Nederlands",
            localeCode = "nl",
            isSelect = false,
        )
    )

    //Hungarian
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/hu.png",
            name = "Magyar",
            localeCode = "hu",
            isSelect = false,
        )
    )

    //Bulgarian
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/bg.png",
            name = "Български Език",
            localeCode = "bg",
            isSelect = false,
        )
    )

    //Greek
    listLanguage.add(
        LanguageSettingModel(
            img = "https://flagcdn.com/w320/gr.png",
            name = "Ελληνικά",
            localeCode = "el",
            isSelect = false,
        )
    )

}

/**
 * Settings mode, decided by the argument flag from initData, shows the back button and relabels
 * the confirm text as save.
 */
fun LanguageFragment.bindView() {
    if (isFromSetting) {
        binding.btnBack.isVisible = true
        binding.tvNext.text = ContextCompat.getString(requireContext(), pion.tech.commonRes.R.string.save)
        val param = binding.ivLanguage.layoutParams as ViewGroup.MarginLayoutParams
        // 8 is assigned directly to the layout param, so it is in pixels, not dp.
        param.marginStart = 8
        binding.ivLanguage.layoutParams = param
    }
    binding.rcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.rcv.adapter = adapter
    // With no item animator, updates to a row redraw without change animations.
    binding.rcv.itemAnimator = null
}

fun LanguageFragment.submitToAdapter() {
    // A new list instance is submitted, so later clear and add calls on listLanguage do not change
    // the list the adapter holds.
    val listLan = arrayListOf<LanguageSettingModel>()
    listLan.addAll(listLanguage)
    adapter.submitList(listLan)
}

fun LanguageFragment.okEvent() {
    binding.tvNext.setOnClickListener {
        logEvent("Language_Ok_tap")
        // This is decided from the back stack at click time, separately from isFromSetting.
        val fromSetting = navController.previousBackStackEntry?.destination?.id == R.id.settingFragment
        try {
            logEventParam("Language_tap_param", "Language_name", currentLanguage)
            // For the same language opened from settings, skipLanguageAfterSplash is set and the
            // stack pops back to splashFragment, keeping splash itself. Otherwise safeNav goes to
            // onboarding, guarded by the expected current destination.
            if (currentLanguage == inputLanguage) {
                if (fromSetting) {
                    Constant.skipLanguageAfterSplash = true
                    findNavController().popBackStack(R.id.splashFragment, false)
                } else {
                    safeNav(currentDestinationId = R.id.languageFragment, actionId = R.id.action_languageFragment_to_onboardingFragment)
                }
            } else {
                // For a new language, a flag recording where the change came from is stored before
                // setLocale is called.
                if (fromSetting) {
                    PrefUtil.isJustChangeLanguageFromSetting = true
                } else {
                    PrefUtil.isJustChangeLanguageFromSplash = true
                }
                (activity as MainActivity).setLocale(currentLanguage)
            }
        } catch (e: Throwable) {
            // Any throwable from logging, navigation or the locale change is caught here, and the
            // click ends without feedback.
            return@setOnClickListener
        }
    }
}

/**
 * The dialog cannot be cancelled, has a transparent background, is anchored to the bottom and
 * fills the screen. It is returned so the caller can dismiss it.
 */
fun Context.showDialogChangingLanguage(lifecycle: Lifecycle): Dialog {
    val dialog = Dialog(this)
    val view = LayoutInflater.from(this).inflate(R.layout.dialog_changing_language, null)
    dialog.setContentView(view)
    dialog.setCancelable(false)
    dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    val binding = DialogChangingLanguageBinding.bind(view)

    // The dialog is dismissed on every ON_STOP of the given lifecycle, so it does not stay
    // attached once that owner stops. All other events are ignored.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    dialog.dismiss()
                }

                else -> Unit
            }
        }
    })

    if (!dialog.isShowing) dialog.show()

    return dialog
}

fun LanguageFragment.showNativeAds() {
    // When the block flag is set, this call shows nothing and clears the flag, so only one call is
    // skipped and the next one shows ads.
    if (!MainActivity.isBlockNativeLanguage) {
        // The three ad ids are passed in priority order. isClickAds is set when the library
        // invokes actionShow.
        show3NativeUsePriority(
            locationShow = "langugage1.1",
            nativeAds1 = "language1_native",
            nativeAds2 = "language2_native",
            nativeAds3 = "language3_native",
            adsLayoutFrame = binding.adViewGroup,
            layoutAd = binding.layoutAds,
            actionShow = {
                isClickAds = true
            }
        )
    } else {
        MainActivity.isBlockNativeLanguage = false
    }
}

fun LanguageFragment.showReloadAds() {
    // The isReloadAds guard limits this to a single show for as long as the field stays true. It
    // uses a different set of ad ids in the same frame as showNativeAds, and it sets no click
    // flag.
    if (!isReloadAds) {
        isReloadAds = true
        show3NativeUsePriority(
            locationShow = "langugage1.2",
            nativeAds1 = "language4_native",
            nativeAds2 = "language5_native",
            nativeAds3 = "language6_native",
            adsLayoutFrame = binding.adViewGroup,
            layoutAd = binding.layoutAds,
        )
    }
}

fun LanguageFragment.preloadOnBoardAds() {
    // Onboarding ads are preloaded only when the screen was reached directly from splash, for
    // example not when opened from settings.
    val fromSplash = findNavController().previousBackStackEntry?.destination?.id == R.id.splashFragment
    if (!fromSplash) return
    safePreloadAds ("Onboard1.1", "onboard1_native1")
    safePreloadAds ("Onboard1.1", "onboard1_native2")
    safePreloadAds ("Onboard1.1", "onboard1_native3")

    safePreloadAds ("Onboard2.1", "onboard2_native")

    // The full-screen entries pass layoutId = 0, unlike the other preloads, which use the library
    // default.
    safePreloadAds ("Onboardfull1.1", "onboardfull_native1", layoutId = 0)
    safePreloadAds ("Onboardfull1.1", "onboardfull_native2", layoutId = 0)
    safePreloadAds ("Onboardfull1.1", "onboardfull_native3", layoutId = 0)

    safePreloadAds ("Onboard3.1", "onboard3_native")

}

/**
 * The string is resolved through a context built from a copy of the configuration with the given
 * locale, so the app's own configuration and locale stay unchanged.
 */
fun LanguageFragment.getLocaleStringResource(locale: Locale, resId: Int): String? {
    val config = Configuration(context?.resources?.configuration)
    config.setLocale(locale)
    return context?.createConfigurationContext(config)?.resources?.getString(resId)
}
