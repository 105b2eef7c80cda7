/*
 * Tests the settings screen's buttons, changing the language from settings, and the no-ads
 * purchase. home() follows the shared toVersionPage steps and then picks the ads version. The
 * purchase test stops at the version page to pick btnNoAdVersion. The billing outcome is switched
 * by the static IAPConnector.purchaseSucceedsForTest, and the premium flags are statics too, so
 * the test resets them in finally even when an assertion fails.
 */
package pion.tech.mibevik.framework.presentation.setting

import androidx.appcompat.app.AppCompatDelegate
import com.example.libiap.IAPConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pion.datlt.libads.utils.AdsConstant
import pion.tech.mibevik.host.Host
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.PrefUtil

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class SettingsTest {

    /**
     * These are the onboarding steps up to the version page. Each test then makes its own choice
     * there.
     */
    private val toVersionPage = listOf("tap \"English\"", "tap tvNext", "tap ivNext", "swipe viewPager left",
        "swipe viewPager left", "tap ivNext")

    /**
     * run sends each line in order and discards what it prints, so an error such as "error no
     * visible view" goes unnoticed. Only the screen checks that follow can catch a step that did
     * nothing.
     */
    private fun Host.run(vararg lines: String) = lines.forEach { command(it) }

    /**
     * Unlike newUserAtHome, home() adds no wait after applying.
     */
    private fun home(): Host = Host.launch().apply {
        toVersionPage.forEach { command(it) }
        run("tap btnIncludeAdsVersion", "tap btnApply")
    }

    @Test
    fun settingsButtonsOpenTheirDialogsAndThePolicy() {
        val host = home()
        host.command("tap ivSetting")
        val settings = host.command("screen")!!
        assertTrue(settings, settings.contains("txvVersion \"Current version 1.1.0\""))
        // The dump lists only shown views, so this passes whether these buttons are hidden or were
        // never created.
        assertFalse(settings.contains("btnGDPR") || settings.contains("btnResetIap"))
        host.command("tap btnDeveloper")
        // A dialog's dump starts with a "dialog" line, and its views are indented two spaces, with
        // "-" in place of an id that has no app name.
        assertTrue(host.command("screen")!!.contains("dialog\n  - \"Developer\""))
        host.command("tap btnClose")
        host.command("tap btnAdvertisement")
        assertTrue(host.command("screen")!!.contains("dialog\n  - \"Advertisement\""))
        host.command("tap btnClose")
        host.command("tap btnPolicy")
        // Each started activity shows up as "intent", then its action, then its package, type or
        // data.
        assertTrue(host.command("screen")!!.contains("intent android.intent.action.VIEW https://privacy-policy.example/app"))
        host.command("tap btnBack")
        assertTrue(host.command("screen")!!.startsWith("at homeFragment"))
    }

    @Test
    fun languageFromSettingsReturnsHomeWithoutTheLanguageStep() {
        val host = home()
        host.run("tap ivSetting", "tap btnLanguage", "tap \"English\"")
        assertTrue(host.command("screen")!!.contains("tvNext \"Save\""))
        host.command("tap tvNext")
        // Saving a language chosen from settings returns to home, not to the onboarding steps that
        // follow it for a new user.
        assertTrue(host.command("screen")!!.startsWith("at homeFragment"))

        host.run("tap ivSetting", "tap btnLanguage", "tap \"Français\"", "tap tvNext")
        // AppCompat's application locales change first. Host.settle then sees the new app locale
        // and recreates the activity, which the next check reads.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("fr", host.activity.resources.configuration.locales[0].language)
        assertTrue(host.command("screen")!!.startsWith("at homeFragment"))
        assertFalse(PrefUtil.isJustChangeLanguageFromSetting)
    }

    @Test
    fun purchaseStaysUnpaidUnlessTheBillingAnswersPaid() {
        // A new Host without home(): the version page has to be reached so that the unpaid choice
        // can be made.
        val host = Host.launch()
        toVersionPage.forEach { host.command(it) }
        host.run("tap btnNoAdVersion", "tap btnApply", "wait 1000")
        // Apply is still shown on the version page, so the app neither moved on nor turned premium
        // without a paid answer.
        assertTrue(host.command("screen")!!.contains("btnApply \"Apply\""))
        assertFalse(Constant.isPremium || PrefUtil.isPremium || AdsConstant.isPremium)

        try {
            // The billing flag is set before Apply is tapped, so that this purchase answers paid.
            IAPConnector.purchaseSucceedsForTest = true
            host.run("tap btnApply", "wait 1000")
            assertTrue(Constant.isPremium && PrefUtil.isPremium && AdsConstant.isPremium)
            // After payment, the app starts its own package's MAIN activity.
            assertTrue(host.command("screen")!!.contains("intent android.intent.action.MAIN co.mibevik"))
            // The restarted app: premium goes from splash straight home.
            assertTrue(Host.launch().command("screen")!!.startsWith("at homeFragment"))
        } finally {
            // These statics outlive the test in the same process, so they are reset whatever the
            // outcome.
            IAPConnector.purchaseSucceedsForTest = false
            Constant.isPremium = false
            AdsConstant.isPremium = false
        }
    }
}
