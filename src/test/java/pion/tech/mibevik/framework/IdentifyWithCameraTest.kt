/*
 * Checks the gem identifier's camera scan, with the "camera" command feeding a picture from the
 * shared helpers as what the lens sees. The capture button shows when an object is found and gives
 * way to the hint on a flat picture. The detected box is compared with where the oval lands on the
 * overlay after a centre-crop, and capturing crops the snapshot to that box. The last test calls
 * cropBitmap directly.
 */
package pion.tech.mibevik.framework

import android.graphics.Bitmap
import android.view.View
import co.mibevik.R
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
import pion.tech.mibevik.framework.presentation.camera.CameraFragment
import pion.tech.mibevik.framework.presentation.camera.cropBitmap
import pion.tech.mibevik.framework.presentation.result.ResultFragment
import pion.tech.mibevik.host.Host
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class IdentifyWithCameraTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * isShown is false when the view or any parent is hidden; the !! requires the view to exist.
     */
    private fun Host.shown(id: Int) = activity.findViewById<View>(id)!!.isShown

    /** From home: the camera sees [lens]; gem identifier, Camera scan, grant. */
    private fun Host.openCamera(lens: String) {
        // The lens picture is set before the screen opens, so the first frames already show it.
        listOf("camera $lens", "tap layoutGemIdentifier", "tap layoutCameraScan", "grant").forEach { command(it) }
    }

    @Test
    fun cameraFindsTheObjectAndCaptureIdentifiesIt() {
        val host = homeHost()
        host.openCamera(folder.picture("gem.png"))
        host.waitUntil("the capture button shows") { host.shown(R.id.ivCapture) }
        assertFalse(host.shown(R.id.tvCameraObject))
        host.command("tap ivCapture")
        host.waitUntil("the result answers") { !host.text(R.id.tvGemName).isNullOrEmpty() }
        val screen = host.command("screen")!!
        assertTrue(screen, screen.startsWith("at resultFragment") && screen.contains("tvGemName \"Ruby\""))
    }

    @Test
    fun flatImageGivesTheHintAndTheObjectsBoxGivesTheCrop() {
        val host = homeHost()
        val gem = folder.picture("gem.png")
        host.openCamera(gem)
        host.waitUntil("the capture button shows") { host.shown(R.id.ivCapture) }
        host.command("camera ${folder.picture("flat.png", thing = null)}")
        host.waitUntil("the hint shows instead") { host.shown(R.id.tvCameraObject) && !host.shown(R.id.ivCapture) }

        // The object covers x 200..400, y 300..500 of the 600 x 800 picture, shown centre-cropped.
        host.command("camera $gem")
        host.waitUntil("the capture button shows") { host.shown(R.id.ivCapture) }
        val camera = host.fragment() as CameraFragment
        val overlay = camera.graphicOverlay!!
        // Centre-crop scales the 600 x 800 picture to cover the overlay and splits the overflow
        // evenly. For a 1080 x 1600 overlay, scale is max(1.8, 2.0) = 2 and offsetX is (1200 -
        // 1080) / 2 = 60, so the box's left edge should be 400 - 60 = 340, within 2 x 2 + 1 = 5
        // px.
        val scale = maxOf(overlay.width / 600f, overlay.height / 800f)
        val offsetX = (600 * scale - overlay.width) / 2
        val offsetY = (800 * scale - overlay.height) / 2
        val box = camera.rectF!!
        listOf(box.left to 200 * scale - offsetX, box.top to 300 * scale - offsetY,
            box.right to 400 * scale - offsetX, box.bottom to 500 * scale - offsetY).forEach { (got, want) ->
            assertTrue("$box", abs(got - want) <= 2 * scale + 1)
        }
        host.command("tap ivCapture")
        host.waitUntil("the result opens") { host.fragment() is ResultFragment }
        val picture = (host.fragment() as ResultFragment).bitmapResult!!
        // The captured bitmap has the box's size, truncated to whole pixels.
        assertEquals(box.width().toInt(), picture.width)
        assertEquals(box.height().toInt(), picture.height)
    }

    @Test
    fun aBoxBeyondASmallerSnapshotStillCrops() {
        val snapshot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        // The arguments 350, 450, 100, 100 lie past the 300 x 400 snapshot, yet a 1 x 1 bitmap
        // comes back instead of a failure.
        val crop = cropBitmap(snapshot, 350, 450, 100, 100)
        assertEquals(listOf(1, 1), listOf(crop.width, crop.height))
    }
}
