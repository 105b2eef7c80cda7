/*
 * Checks the gold detector screen after the first-run walk: magnetometer readings drive the value
 * text, needle and screenshot, and sound and vibration follow the latest reading. The camera view
 * opens behind the display once permission is granted. Readings come from the host's "sensor"
 * command, or from read, which calls the fragment's onSensorChanged directly so that tests control
 * the timing. idleUntil polls the main looper because the value reaches the display through a
 * background thread, and the app throttles readings by wall-clock time.
 */
package pion.tech.mibevik.framework.presentation.gold_detector

import android.os.Looper
import android.os.Vibrator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import co.mibevik.R
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import pion.tech.mibevik.host.Host

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class GoldDetectorTest {
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * A getter, so each use looks up the shadow of the system Vibrator afresh.
     */
    private val vibrator get() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(Vibrator::class.java))

    /**
     * noMagnetometer goes to Host.launch for the test of a device without the sensor.
     */
    private fun openDetector(noMagnetometer: Boolean = false): Host = Host.launch(noMagnetometer).apply {
        listOf("tap \"English\"", "tap tvNext", "tap ivNext", "swipe viewPager left", "swipe viewPager left", "tap ivNext",
            "tap btnIncludeAdsVersion", "tap btnApply", "tap layoutGoldDetector", "tap btnStartDetector").forEach { command(it) }
    }

    private fun Host.detector() = ((activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as GoldDetectorFragment)

    /** The app's reading-to-display work hops through a background thread: let it come back. */
    private fun idleUntil(ms: Long = 2000, done: () -> Boolean): Boolean {
        // Returns true once done holds and false when ms of wall time have passed, so assertFalse
        // on it checks that nothing changed within that window.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(5)
        }
        return false
    }

    /**
     * The event's sensor is the fragment's own magnetometer; the !! needs one, so read fits only a
     * detector that has it.
     */
    private fun GoldDetectorFragment.read(x: Float, y: Float = 0f, z: Float = 0f) = onSensorChanged(
        SensorEventBuilder.newBuilder().setValues(floatArrayOf(x, y, z))
            .setSensor(magnetometer!!).build()
    )

    @Test
    fun readingsMoveTheDisplaySoundAndVibrationFollowCameraShowsBehind() {
        val host = openDetector()
        val detector = host.detector()
        // The reading 30 40 0 has magnitude sqrt(900 + 1600) = 50, so the text reads 50uT; each
        // step saves a screenshot for the comparison below.
        val shots = listOf("30 40 0" to "50uT", "300 0 0" to "300uT").map { (reading, text) ->
            host.command("sensor $reading")
            assertTrue(host.command("screen")!!.contains("tvSensorValue \"$text\""))
            File(dir.root, "$text.png").also { host.command("shot $it") }.readBytes()
        }
        assertFalse(shots[0].contentEquals(shots[1]))
        assertEquals(0f, detector.binding.needleView.rotation, 0.01f) // 300 uT / 2.5 - 120 degrees

        val player = shadowOf(detector.mediaPlayer)
        host.command("tap layoutSound")
        // Sound on at 300 uT starts the clip and vibration; the clip may already have ended.
        assertTrue(player.state in setOf(State.STARTED, State.PLAYBACK_COMPLETED) && vibrator.isVibrating)
        host.command("tap layoutSound")
        host.command("wait 1000")
        // After sound off and a second, the player is back in PREPARED and vibration has stopped.
        assertTrue(player.state == State.PREPARED && !vibrator.isVibrating)

        host.command("tap layoutCamera")
        host.command("grant")
        assertTrue(host.command("screen")!!.contains("\ncameraView\n") && detector.binding.cameraView.isOpened)
        host.command("tap layoutCamera")
        // A second tap removes the camera view from the dump and closes it; reopening asks for the
        // grant again.
        assertFalse(host.command("screen")!!.contains("\ncameraView\n") || detector.binding.cameraView.isOpened)
        listOf("tap layoutCamera", "grant").forEach { host.command(it) }
        assertTrue(detector.binding.cameraView.isOpened)
    }

    @Test
    fun withoutMagnetometerTheDetectorSaysSo() {
        assertTrue(openDetector(noMagnetometer = true).command("screen")!!.contains("toast \"This device has no metal sensor\""))
    }

    @Test
    fun aReadingShowsItsFieldStrengthAtMostOncePer300msAndNaNToasts() {
        val detector = openDetector().detector()
        val shown = { detector.binding.tvSensorValue.text.toString() }
        // The app times readings by the wall clock (real time here).
        detector.read(2f, 3f, 6f)
        detector.read(300f) // at once: dropped
        // The reading 2, 3, 6 has magnitude sqrt(4 + 9 + 36) = 7, and the dropped 300 never
        // replaces it.
        assertTrue(idleUntil { shown() == "7uT" })
        assertFalse(idleUntil(300) { shown() != "7uT" })
        detector.read(300f)
        assertTrue(idleUntil { shown() == "300uT" })

        // Waiting out the 300 ms keeps the NaN reading from being dropped as too soon.
        Thread.sleep(300)
        detector.read(Float.NaN)
        assertEquals("Metal sensor error", ShadowToast.getTextOfLatestToast())
        // The NaN only brings a toast; the display keeps 300uT.
        assertFalse(idleUntil(300) { shown() != "300uT" })
    }

    @Test
    fun soundReplaysSoonerAndVibratesFrom200uTAsTheReadingGrows() {
        val host = openDetector()
        val detector = host.detector()
        host.command("sensor 199 0 0")
        host.command("tap layoutSound")
        assertFalse(vibrator.isVibrating)
        listOf(200f to true, 150f to false).forEach { (reading, vibrates) ->
            host.command("sensor $reading 0 0")
            // Vibration starts at 200 uT inclusive and stops again below it.
            assertEquals("$reading uT", vibrates, vibrator.isVibrating)
        }

        val player = shadowOf(detector.mediaPlayer)
        assertTrue(idleUntil { player.state == State.STARTED })
        // The clip (200 ms) ends, then plays again after a delay chosen from the latest reading.
        listOf(500f to 0L..400L, 170f to 400L..950L, 100f to 900L..1600L).forEach { (reading, delay) ->
            Thread.sleep(300)
            // The sleep lets each reading pass the 300 ms limit. Higher readings give shorter
            // replay delays: 500 uT within 400 ms, 170 uT in 400 to 950 ms and 100 uT in 900 to
            // 1600 ms.
            detector.read(reading)
            // Runs the looper 300 ms ahead, past the 200 ms clip, before timing the wait for the
            // next start.
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            val start = System.currentTimeMillis()
            assertTrue(idleUntil { player.state == State.STARTED })
            // The wait is measured in wall time, from start to the next STARTED.
            assertTrue("$reading uT: ${System.currentTimeMillis() - start} ms", System.currentTimeMillis() - start in delay)
        }
    }
}
