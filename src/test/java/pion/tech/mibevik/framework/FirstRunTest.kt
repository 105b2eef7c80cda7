/*
 * Drives the app from a cold launch by sending text commands to a Host and reading its screen
 * dump, whose first line names the current destination as "at <id>". One test walks language,
 * onboarding and the ads choice to home, where back asks to exit; the other picks German and
 * checks the app locale and a recreated activity.
 */
package pion.tech.mibevik.framework

import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pion.tech.mibevik.host.Host

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class FirstRunTest {

    @Test
    fun newUserGoesFromLanguageThroughOnboardingToHome() {
        val host = Host.launch()
        assertTrue(host.command("screen")!!.startsWith("at languageFragment"))
        host.command("tap \"English\"")
        host.command("tap tvNext")
        assertTrue(host.command("screen")!!.startsWith("at onboardingFragment"))
        host.command("tap ivNext")
        // Two left swipes page the onboarding pager forward before the last ivNext.
        host.command("swipe viewPager left")
        host.command("swipe viewPager left")
        host.command("tap ivNext")
        host.command("tap btnIncludeAdsVersion")
        host.command("tap btnApply")
        val home = host.command("screen")!!
        assertTrue(home, home.startsWith("at homeFragment") && home.contains("layoutGoldDetector"))
        host.command("back")
        // On home, back raises an exit dialog, and the dump lists its message indented under
        // "dialog".
        assertTrue(host.command("screen")!!.contains("dialog\n  - \"Do you want to exit?\""))
    }

    @Test
    fun anotherLanguageRecreatesTheActivityInItAndGoesOnToOnboarding() {
        val host = Host.launch()
        // Kept so the test can show, by identity, that tvNext replaces the activity.
        val before = host.activity
        host.command("tap \"Deutsch\"")
        assertTrue(host.command("screen")!!.contains("tvExampleLanguage \"Wählen Sie Ihre bevorzugte Sprache"))
        host.command("tap tvNext")
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue(host.activity !== before)
        assertEquals("de", host.activity.resources.configuration.locales[0].language)
        assertTrue(host.command("screen")!!.startsWith("at onboardingFragment"))
    }
}
