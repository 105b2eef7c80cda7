/*
 * Three boolean flags are kept in one private preferences file. The constructor stores the file in
 * a companion field, so the companion's properties work only after one instance exists. Before
 * that, any read or write throws, because the lateinit field is unset.
 */
package pion.tech.mibevik.util

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Flags kept across restarts in SharedPreferences. Injecting it (MyApplication does) opens the
 * preferences; the values are then read and written through the companion.
 */
@Singleton
class PrefUtil @Inject constructor(@ApplicationContext context: Context) {

    init {
        prefs = context.getSharedPreferences("mibevik_prefs", Context.MODE_PRIVATE)
    }

    companion object {
        private lateinit var prefs: SharedPreferences

        /**
         * A missing key reads as false. Setters use apply, so later reads in this process see the
         * new value at once, while the disk write finishes in the background.
         */
        var isPremium: Boolean
            get() = prefs.getBoolean("is_premium", false)
            set(value) = prefs.edit().putBoolean("is_premium", value).apply()

        var isJustChangeLanguageFromSplash: Boolean
            get() = prefs.getBoolean("just_change_language_from_splash", false)
            set(value) = prefs.edit().putBoolean("just_change_language_from_splash", value).apply()

        var isJustChangeLanguageFromSetting: Boolean
            get() = prefs.getBoolean("just_change_language_from_setting", false)
            set(value) = prefs.edit().putBoolean("just_change_language_from_setting", value).apply()
    }
}
