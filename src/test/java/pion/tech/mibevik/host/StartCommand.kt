/*
 * Runs MainActivity under Robolectric and drives it with one-line text commands, read from stdin
 * by StartCommand.run or sent by tests through Host.command. Host.launch starts the stub Server
 * once, sets up the application's providers, permission groups, services, raw sounds, camera,
 * geocoder and an optional magnetometer, and then builds the activity. Each command acts as a user
 * or the system would, and then settle advances the main looper, applies a new app locale and
 * draws a frame. Host keeps state between commands: how many toasts it has reported, the last
 * permission request it answered, and both clocks at the last sensor reading.
 */
package pion.tech.mibevik.host

import android.app.Activity
import android.app.Application
import android.app.LocaleManager
import android.content.res.Configuration
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import co.mibevik.R
import com.otaliastudios.cameraview.CameraView
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import pion.tech.mibevik.framework.MainActivity
import pion.tech.mibevik.util.Constant
import stubs.server.StubServer

/**
 * The README's start command: MainActivity under Robolectric, driven from stdin one command a line.
 * It does only the host's part: what Android, its services and a user's fingers do.
 * Not a test (surefire skips the name); `main` runs it through JUnit so Robolectric sets it up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartCommand {

    @Test
    fun run() {
        // The options come through a system property set by main. "--no-magnetometer" leaves the
        // magnetometer out, so the sensor command then answers "error no magnetometer".
        val host = Host.launch(noMagnetometer = System.getProperty(OPTIONS).orEmpty().split(" ").contains("--no-magnetometer"))
        // Reading stops at end of input, when readlnOrNull gives null. Blank lines are skipped,
        // each line is trimmed, and only non-null results are printed.
        generateSequence { readlnOrNull() }.forEach { line ->
            if (line.isNotBlank()) host.command(line.trim())?.let { println(it) }
        }
    }

    companion object {
        // A system property: the run happens in Robolectric's sandbox, whose copy of this class is another.
        private const val OPTIONS = "startcommand.options"

        @JvmStatic
        fun main(args: Array<String>) {
            // The arguments are joined with spaces, and run splits them on spaces again.
            System.setProperty(OPTIONS, args.joinToString(" "))
            val result = JUnitCore.runClasses(StartCommand::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // The exit code is 0 only if run finished without failure. Each failure's stack trace
            // goes to stderr.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/** The host around the running app; tests drive the app through it the same way. */
class Host private constructor(private val controller: ActivityController<MainActivity>) {
    /**
     * This is replaced when a locale change recreates the activity, so callers should read
     * host.activity again rather than keep an old reference.
     */
    var activity: MainActivity = controller.get()
        private set
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The number of shownToasts already reported, so that each screen lists only toasts that are
     * new since the last one.
     */
    private var toastsSeen = 0
    /**
     * The last request answered, compared by identity so that the same request is not answered
     * twice.
     */
    private var permissionsAnswered: Any? = null
    /**
     * Uptime and wall-clock milliseconds at the last sensor event. The (0, 0) start makes the
     * first reading's delay negative, so the first reading never sleeps.
     */
    private var lastReading = 0L to 0L // Android clock, wall clock

    /** Runs one command line; returns what it prints, if anything. */
    fun command(line: String): String? {
        // Splitting on single spaces and dropping empty words collapses repeated spaces. tap keeps
        // the raw rest of the line instead, so quoted text with spaces, such as "Canadian Maple
        // Leaf", still matches.
        val words = line.split(" ").filter { it.isNotEmpty() }
        val arg = words.drop(1)
        val result = try {
            // words[0] sits inside the try, so an empty line comes back as an
            // IndexOutOfBoundsException error string instead of throwing.
            when (words[0]) {
                "tap" -> tap(line.removePrefix("tap").trim())
                "type" -> type(arg[0], arg.drop(1).joinToString(" "))
                "back" -> back()
                "swipe" -> swipe(arg[0], arg[1] == "left")
                "grant" -> answerPermissions(true)
                "deny" -> answerPermissions(false)
                "pick" -> pick(arg[0])
                "camera" -> CameraView.lensImagePath = File(arg[0]).absolutePath
                "sensor" -> sensor(arg.map { it.toFloat() })
                "geocode" -> geocode(arg[0].toDouble(), arg[1].toDouble(), arg.drop(2).joinToString(" "))
                "wait" -> waitFor(arg[0].toLong())
                "screen" -> return screen().also { settle() }
                "shot" -> shot(arg[0])
                else -> "error unknown command ${words[0]}"
            }
        } catch (e: Exception) {
            "error ${e.javaClass.simpleName}: ${e.message}"
        }
        // settle runs after every command, including ones that return an error. Only screen
        // settles after building its text, so its dump shows the state from before that settle.
        settle()
        // Commands that return Unit or null, such as wait or camera, print nothing.
        return result as? String
    }

    /** What passes between two of a user's actions: the app's queued work and animations run. */
    fun settle() {
        // Advances the paused main looper's clock by 500 ms, running the posted work that falls
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        applyAppLocales()
        drawFrame()
    }

    /** The system's part of per-app languages: a new app locale recreates the activity in it. */
    private fun applyAppLocales() {
        val wanted = app.getSystemService(LocaleManager::class.java)!!.applicationLocales
        // Nothing happens when no app locale is set or when the activity already uses the wanted
        // LocaleList.
        if (wanted.isEmpty || activity.resources.configuration.locales == wanted) return
        // The configuration change recreates the activity with the wanted locales. visible()
        // attaches its window again, and idle runs the work that the new instance posted.
        controller.configurationChange(Configuration(activity.resources.configuration).apply { setLocales(wanted) })
        controller.visible()
        activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the app run for [ms]: its clock moves on and its background threads get real time. */
    fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            // Time passes in steps of at most 100 ms, each followed by a real sleep of step/4 + 1
            // ms and a drawn frame. For example, wait 1500 makes 15 steps, 1500 ms on the Android
            // clock and about 390 ms of real time.
            val step = minOf(100L, left)
            shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS)
            Thread.sleep(step / 4 + 1)
            drawFrame()
            left -= step
        }
    }

    /**
     * Showing dialogs come newest first and the activity's decor view comes last. find searches in
     * this order, so a dialog's view wins over an activity view with the same name.
     */
    private fun windows(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
            activity.window.decorView

    /**
     * A depth-first walk that yields each parent before its children, in child-index order.
     */
    private fun all(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(all(root.getChildAt(i)))
    }

    /**
     * Ids whose top byte is not 0x7f, which is the app's own resource package, get no name, nor do
     * ids with no resource entry.
     */
    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id ushr 24 != 0x7f) null
        else runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun text(view: View): String? = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * A leading quote means match on the exact text; otherwise the match is on the id's entry
     * name. Only shown views count, and the first match wins, in window order and then tree order.
     */
    private fun find(what: String): View? {
        val byText = what.startsWith("\"")
        val name = what.trim('"')
        return windows().firstNotNullOfOrNull { root ->
            all(root).firstOrNull { it.isShown && (if (byText) text(it) == name else idName(it) == name) }
        }
    }

    private fun tap(what: String): String? {
        val view = find(what) ?: return "error no visible view $what"
        var target: View? = view
        // Climbs to the nearest clickable ancestor, so tapping a text inside a list row clicks the
        // row. If no ancestor is clickable, the found view itself is clicked.
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        return null
    }

    private fun type(id: String, value: String): String? {
        val edit = find(id) as? EditText ?: return "error no edit box $id"
        edit.requestFocus()
        // setText fires the box's text watchers, and the IME done action reaches any editor-action
        // listener.
        edit.setText(value)
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        return null
    }

    private fun back(): String? {
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        // Back goes to the newest showing dialog if there is one; otherwise it goes to the
        // activity's dispatcher.
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressedDispatcher.onBackPressed()
        return null
    }

    private fun swipe(id: String, left: Boolean): String? {
        when (val view = find(id)) {
            is ViewPager2 -> {
                // The fake drag covers the pager's full width in ten moves, negative for left,
                // which goes to the next page. The 500 ms wait then lets the page settle.
                view.beginFakeDrag()
                val width = view.width.toFloat()
                repeat(10) { view.fakeDragBy((if (left) -width else width) / 10f) }
                view.endFakeDrag()
                waitFor(500)
            }
            is RecyclerView -> if (view.layoutManager!!.canScrollVertically()) {
                view.scrollBy(0, if (left) view.height else -view.height)
            } else {
                view.scrollBy(if (left) view.width else -view.width, 0)
            }
            else -> return "error no pager or list $id"
        }
        return null
    }

    private fun answerPermissions(granted: Boolean): String? {
        val request = shadowOf(activity).lastRequestedPermission
        // Only a request that has not been answered yet can be answered, so a second grant or deny
        // without a new request is an error.
        if (request == null || request === permissionsAnswered) return "error no pending permission request"
        permissionsAnswered = request
        val permissions = request.requestedPermissions
        if (granted) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (granted) android.content.pm.PackageManager.PERMISSION_GRANTED
        else android.content.pm.PackageManager.PERMISSION_DENIED
        // Answered as the system does, which also ends the pending request (else the next one is cancelled).
        val answer = Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result })
        // dispatchRequestPermissionsResult is Activity's private entry point for permission
        // results, so it is called by reflection with the request code and the answer intent.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "dispatchRequestPermissionsResult",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode),
            ReflectionHelpers.ClassParameter.from(Intent::class.java, answer))
        return null
    }

    private fun pick(path: String): String? {
        val file = File(path)
        if (!file.exists()) return "error no file $path"
        // Answers the activity started for result most recently, with RESULT_OK and the file's URI
        // as data.
        val pending = shadowOf(activity).nextStartedActivityForResult ?: return "error no pending pick"
        shadowOf(activity).receiveResult(pending.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
        return null
    }

    private fun sensor(values: List<Float>): String? {
        val manager = app.getSystemService(SensorManager::class.java)!!
        val sensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) ?: return "error no magnetometer"
        // The app times readings by the wall clock, which runs in real time here: a reading comes as
        // long after the last one on it as on the Android clock; then the app takes it in.
        Thread.sleep(maxOf(0, SystemClock.uptimeMillis() - lastReading.first - (System.currentTimeMillis() - lastReading.second)))
        // The sleep above makes the wall-clock gap at least as long as the uptime gap. For
        // example, 1000 ms of uptime against 300 ms of wall time since the last reading sleeps 700
        // ms.
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values.toFloatArray())
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build()
        )
        // Both clocks are recorded after sending, as the base for the next reading's delay.
        lastReading = SystemClock.uptimeMillis() to System.currentTimeMillis()
        // Gives the app 100 ms to take the reading in.
        waitFor(100)
        return null
    }

    private fun geocode(lat: Double, lon: Double, place: String): String? {
        // The key is lower-cased to match Geocoding's lookup, while featureName keeps the place as
        // typed.
        Geocoding.answers[place.lowercase(Locale.ROOT)] = Address(Locale.getDefault()).apply {
            latitude = lat
            longitude = lon
            featureName = place
        }
        return null
    }

    private fun screen(): String = buildString {
        val nav = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        val destination = nav.navController.currentDestination?.id
        // With no current destination, the first line reads "at null".
        append("at ").append(destination?.let { app.resources.getResourceEntryName(it) })
        val roots = windows()
        roots.forEachIndexed { index, root ->
            if (index < roots.size - 1) append("\ndialog")
            all(root).filter { it.isShown }.forEach { view ->
                val id = idName(view)
                val text = text(view)
                if (id != null || text != null) {
                    append("\n").append(if (index < roots.size - 1) "  " else "").append(id ?: "-")
                    // Newlines inside the text are escaped, so each view stays on one line. The
                    // tests' line-based regexes rely on this.
                    if (text != null) append(" \"").append(text.replace("\n", "\\n")).append('"')
                }
            }
        }
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { append("\ntoast \"").append(toastText(it)).append('"') }
        toastsSeen = toasts.size
        // Drains every activity started since the last screen. The line shows the package, else
        // the type, else the type of the EXTRA_INTENT intent inside it, else the data, else "-".
        while (true) {
            val intent = shadowOf(activity).nextStartedActivity ?: break
            val inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            append("\nintent ").append(intent.action).append(' ')
                .append(intent.`package` ?: intent.type ?: inner?.type ?: intent.data ?: "-")
        }
    }

    /**
     * Reads the text a shadowed toast was given through its shadow's "text" field. A toast built
     * with a custom TextView falls back to that view's text.
     */
    private fun toastText(toast: Toast): String? =
        ReflectionHelpers.getField<String?>(Shadow.extract(toast), "text")
            ?: (toast.view as? TextView)?.text?.toString()

    /**
     * Returns null until the decor view has been laid out. Windows are painted from the bottom up,
     * activity first and then dialogs from oldest to newest, each moved to its on-screen location.
     * jumpDrawablesToCurrentState ends running state transitions so that the frame shows their end
     * state.
     */
    private fun drawFrame(): Bitmap? {
        val decor = activity.window.decorView
        if (decor.width == 0 || decor.height == 0) return null
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().reversed().forEach { root ->
            root.jumpDrawablesToCurrentState()
            canvas.save()
            val location = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun shot(path: String): String? {
        val bitmap = drawFrame() ?: return "error nothing drawn yet"
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return null
    }

    companion object {
        /** Starts the stub server (once a JVM), the host's services and MainActivity. */
        fun launch(noMagnetometer: Boolean = false): Host {
            // Everything below is in place before the activity is created, so the activity's start
            // can use these services.
            Server.ensureStarted()
            val app: Application = ApplicationProvider.getApplicationContext()
            startProviders(app)
            addPermissionGroups(app)
            bindRoomInvalidationService(app)
            registerRawSounds(app)
            addBackCamera(app)
            Geocoding.install()
            if (!noMagnetometer) {
                shadowOf(app.getSystemService(SensorManager::class.java)!!)
                    .addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
            }
            // setup() takes the activity through create, start, resume and visible. One settle
            // then runs its first queued work and draws its first frame.
            return Host(Robolectric.buildActivity(MainActivity::class.java).setup()).also { it.settle() }
        }
    }
}

/**
 * The app's API server (stubs/server) on this machine, at the address the app's settings name;
 * starting it points the image and price page settings at it (a test may change them after that).
 */
object Server {
    /**
     * Set on the first start and never cleared, so later calls return at once.
     */
    private var server: StubServer? = null

    fun ensureStarted() {
        // Returning early also keeps the Constant URLs unchanged, so a test's change to them
        // survives later launches.
        if (server != null) return
        val url = StubServer.start(StubServer.DEFAULT_PORT).also { server = it }.baseUrl()
        Constant.MEDIA_URL = url + "media/"
        Constant.IMAGES_URL = url + "images/"
        Constant.ASSETS_URL = url + "assets/"
        Constant.GOLD_IMAGES_URL = url + "gold-images/"
        Constant.GOLD_PRICE_URL = url + StubServer.PRICE_PAGE_PATH.drop(1)
    }
}
