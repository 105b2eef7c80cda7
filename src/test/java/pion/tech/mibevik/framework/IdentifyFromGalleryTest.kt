/*
 * Holds helpers shared by the framework tests, and the gallery identification tests. homeHost
 * walks the first run to home, and picture writes a test image into a temporary folder.
 * identifyFromGallery taps an identifier tile and Gallery, grants access and picks that file, then
 * polls with waitUntil until the result screen answers. The tests cover a gem saved, listed,
 * reopened and deleted; a picture with no object; saving twice and searching saved names; denied
 * permissions; and a failed model call.
 */
package pion.tech.mibevik.framework

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import pion.tech.mibevik.framework.presentation.result.ResultFragment
import pion.tech.mibevik.host.Host
import pion.tech.mibevik.util.Constant

/** A new user's way from launch to home. */
internal fun homeHost(): Host = Host.launch().apply {
    // The same taps as the other first-run walks: language, onboarding pages by swipe, the ads
    // choice and apply.
    listOf(
        "tap \"English\"", "tap tvNext", "tap ivNext", "swipe viewPager left", "swipe viewPager left",
        "tap ivNext", "tap btnIncludeAdsVersion", "tap btnApply"
    ).forEach { command(it) }
}

/** A 600 x 800 PNG of a grey background with an oval filling [thing] in [colour] (none: one flat colour). */
internal fun TemporaryFolder.picture(name: String, colour: Int = Color.RED, thing: Rect? = Rect(200, 300, 400, 500)): String {
    val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(Color.rgb(230, 230, 230))
        // With the default box the oval is 200 x 200 px, the size the gem result reports; with
        // null, only the grey fill remains.
        thing?.let { drawOval(RectF(it), Paint().apply { color = colour }) }
    }
    val file = File(root, name)
    // PNG is lossless, so the quality argument has no effect; the returned path is what the "pick"
    // and "camera" commands take.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file.path
}

/**
 * The NavHostFragment's primary navigation fragment is the current destination; the !! throws if
 * there is none.
 */
internal fun Host.fragment(): Fragment =
    (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/**
 * Null when the view is not in the current hierarchy, which tests use to tell a shown list row
 * from none.
 */
internal fun Host.text(id: Int): String? = activity.findViewById<TextView>(id)?.text?.toString()

internal fun Host.waitUntil(what: String, check: () -> Boolean) {
    // Polls up to 60 times with 500 ms host waits, about 30 s, and returns as soon as check
    // passes.
    repeat(60) { if (check()) return; waitFor(500) }
    // One last check after the loop, so a timeout fails with what as its message.
    assertTrue(what, check())
}

/** From home: the identifier on [tile], Gallery, grant, pick [file], until [answered] (a name shown). */
internal fun Host.identifyFromGallery(tile: String, file: String, answered: () -> Boolean = { !text(R.id.tvGemName).isNullOrEmpty() }) {
    // answered defaults to a non-empty tvGemName; the error test passes a toast check instead.
    listOf("tap $tile", "tap layoutGallery", "grant", "pick $file").forEach { command(it) }
    waitUntil("the result screen answers", answered)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class IdentifyFromGalleryTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun Host.save() {
        command("tap layoutSave")
        // A non-zero idItemSave is taken as the sign that the save is stored.
        waitUntil("the save is stored") { (fragment() as ResultFragment).idItemSave != 0L }
    }

    @Test
    fun galleryPhotoIsIdentifiedSavedListedOpenedAndDeleted() {
        val host = homeHost()
        host.identifyFromGallery("layoutGemIdentifier", folder.picture("gem.png"))
        val result = host.command("screen")!!
        assertTrue(result, result.contains("tvGemName \"Ruby\"") && result.contains("200 x 200 px in a 600 x 800 px picture"))
        // Kept to compare with the detail shown when the saved item is reopened.
        val detail = host.text(R.id.tvGemDetail)
        host.save()
        assertTrue(host.command("screen")!!.contains("toast \"Saved\""))

        host.command("back")
        host.command("tap layoutSave")
        host.waitUntil("the saved list shows") { host.text(R.id.tvName) != null }
        val saved = host.command("screen")!!
        assertTrue(saved, saved.startsWith("at savedFragment") && saved.contains("tvName \"Ruby\""))
        // The date is two, two and four digits, then a 12-hour time with AM or PM.
        assertTrue(saved, Regex("tvTime \"\\d\\d/\\d\\d/\\d{4} - \\d\\d:\\d\\d [AP]M\"").containsMatchIn(saved))

        host.command("tap tvName")
        assertEquals("Ruby", host.text(R.id.tvGemName))
        assertEquals(detail, host.text(R.id.tvGemDetail))
        host.command("back")
        host.command("tap ivDelete")
        host.waitUntil("the deleted item leaves the list") {
            host.activity.findViewById<RecyclerView>(R.id.rcv)!!.adapter!!.itemCount == 0
        }
    }

    @Test
    fun notAGemOrCoinShowsTheModelsMessageAndCannotBeSaved() {
        val host = homeHost()
        val flat = folder.picture("flat.png", thing = null)
        host.identifyFromGallery("layoutGemIdentifier", flat)
        // A picture with no oval gets the model's "Oops!" answer, which the save button then
        // refuses.
        assertEquals("Oops!", host.text(R.id.tvGemName))
        assertTrue(host.text(R.id.tvGemDetail)!!.contains("no gem or stone"))
        host.command("tap layoutSave")
        assertTrue(host.command("screen")!!.contains("toast \"Only a gem can be saved\""))

        host.command("back")
        // Two backs leave the result and identifier screens so that the coin tile can be tapped
        // from home.
        host.command("back")
        host.identifyFromGallery("layoutCoinIdentifier", flat)
        assertEquals("Oops!", host.text(R.id.tvGemName))
        host.command("tap layoutSave")
        assertTrue(host.command("screen")!!.contains("toast \"Only a coin can be saved\""))
    }

    @Test
    fun aResultIsSavedOnceAndSavedResultsAreSearchedByName() {
        val host = homeHost()
        host.identifyFromGallery("layoutCoinIdentifier", folder.picture("coin.png", Color.rgb(230, 180, 40)))
        host.save()
        host.command("tap layoutSave")
        // The second tap finds the same result already stored; the dump lists both toasts in the
        // order they were shown.
        assertTrue(host.command("screen")!!.contains("toast \"Saved\"\ntoast \"Already saved\""))

        host.command("back")
        host.command("tap layoutSave")
        host.waitUntil("the saved list shows") { host.text(R.id.tvName) != null }
        // The search ignores case: GOLD finds Gold coin, and ruby finds nothing because no gem was
        // saved in this test.
        host.command("type edtSearch GOLD")
        assertEquals("Gold coin", host.text(R.id.tvName))
        host.command("type edtSearch ruby")
        assertEquals(null, host.text(R.id.tvName))
        // Blank text brings the row back so it can be tapped; saving the reopened result is
        // refused, and the list still holds one item.
        host.command("type edtSearch  ")
        host.command("tap tvName")
        host.command("tap layoutSave")
        assertTrue(host.command("screen")!!.contains("toast \"Already saved\""))
        host.command("back")
        assertEquals(1, host.activity.findViewById<RecyclerView>(R.id.rcv)!!.adapter!!.itemCount)
    }

    @Test
    fun deniedPermissionsShowTheirToasts() {
        val host = homeHost()
        // Cancel on the dialog after a denial gives the storage toast; the camera tile then does
        // the same for the camera.
        listOf("tap layoutGemIdentifier", "tap layoutGallery", "deny", "tap \"Cancel\"").forEach { host.command(it) }
        assertTrue(host.command("screen")!!.contains("toast \"Need permission read external storage\""))
        listOf("tap layoutCameraScan", "deny", "tap \"Cancel\"").forEach { host.command(it) }
        val screen = host.command("screen")!!
        assertTrue(screen, screen.startsWith("at identifierFragment") && screen.contains("toast \"The camera permission is needed\""))
    }

    @Test
    fun failedModelCallShowsTheErrorAndGoesBack() {
        val host = homeHost()
        Constant.generateApiKey = ""
        // No name shows on failure, so the wait ends on the first toast.
        host.identifyFromGallery("layoutGemIdentifier", folder.picture("gem.png")) { ShadowToast.shownToastCount() > 0 }
        val screen = host.command("screen")!!
        assertTrue(screen, screen.startsWith("at identifierFragment") && screen.contains("toast \"Something went wrong\""))
        assertFalse(screen.contains("dialog"))
    }
}
