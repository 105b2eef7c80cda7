// Stand-in for the CameraView library com.otaliastudios.cameraview (a device camera can't be opened
// here): a FrameLayout whose "lens" is an image file named by the static setting
// CameraView.lensImagePath (set by the host, e.g. the start command's `camera <image-file>`; read
// anew on every frame, so a change takes effect at once). Opened through setLifecycleOwner (open on
// resume, close on pause, destroy on destroy) or open(), and only with the CAMERA permission granted.
// While open and while the lens file can be decoded it
//  - shows the lens image as its preview (an ImageView child, centre-cropped to the view); as the
//    device's preview surface lies behind the window, the views added on top draw in a layer of
//    their own, so what they clear shows the preview;
//  - sends a frame about every FRAME_INTERVAL_MS ms, on its own background thread, to the added
//    frame processors: the image as NV21 bytes in sensor orientation (the upright image turned a
//    quarter turn anticlockwise, longer side at most FRAME_MAX_SIDE), frame.size that sensor size
//    and rotationToUser 90, as a back camera held upright gives them;
//  - answers takePictureSnapshot() with the preview as shown: the lens image centre-cropped to the
//    view's aspect ratio at the view's size (black without a lens image), given to each
//    CameraListener.onPictureTaken on the main thread.
// Facing, flash, mode, audio, engine, preview, picture size and auto-focus marker are plain state.
package com.otaliastudios.cameraview

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.markers.AutoFocusMarker
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlin.math.roundToInt

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var audio: Audio = Audio.ON
    var autoFocusMarker: AutoFocusMarker? = null
    var engine: Engine = Engine.CAMERA2
    var facing: Facing = Facing.BACK
    var flash: Flash = Flash.OFF
    var mode: Mode = Mode.PICTURE
    var preview: Preview = Preview.GL_SURFACE
    private var pictureSizeSelector: SizeSelector? = null
    private var experimental = false

    /** Only NV21 can be produced here. */
    var frameProcessingFormat: Int = ImageFormat.NV21
        set(value) {
            require(value == ImageFormat.NV21) { "Only NV21 frames are produced by this camera" }
            field = value
        }

    @Volatile
    var isOpened = false
        private set

    private val mainHandler = Handler(Looper.getMainLooper())
    private val previewView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val cameraListeners = CopyOnWriteArrayList<CameraListener>()
    private val frameProcessors = CopyOnWriteArrayList<FrameProcessor>()
    private var frameThread: FrameThread? = null
    private var lifecycle: Lifecycle? = null
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> open()
            Lifecycle.Event.ON_PAUSE -> close()
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> Unit
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        if (child === previewView) return super.drawChild(canvas, child, drawingTime)
        val layer = canvas.saveLayer(null, null)
        return super.drawChild(canvas, child, drawingTime).also { canvas.restoreToCount(layer) }
    }

    fun setExperimental(experimental: Boolean) {
        this.experimental = experimental
    }

    fun setPictureSize(selector: SizeSelector) {
        pictureSizeSelector = selector
    }

    /** Opens on the owner's resume, closes on its pause, is destroyed with it; null closes. */
    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = owner?.lifecycle
        if (lifecycle == null) close() else lifecycle?.addObserver(lifecycleObserver)
    }

    fun addCameraListener(listener: CameraListener) {
        cameraListeners.add(listener)
    }

    fun addFrameProcessor(processor: FrameProcessor?) {
        if (processor != null) frameProcessors.add(processor)
    }

    fun clearFrameProcessors() {
        frameProcessors.clear()
    }

    fun open() {
        if (isOpened) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Log.w(TAG, "open: CAMERA permission not granted, the camera stays closed")
            return
        }
        isOpened = true
        frameThread = FrameThread().also { it.start() }
    }

    fun close() {
        if (!isOpened) return
        isOpened = false
        frameThread?.finish()
        frameThread = null
        previewView.setImageDrawable(null)
    }

    fun destroy() {
        close()
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
        cameraListeners.clear()
        frameProcessors.clear()
    }

    /** The preview as shown, at the view's size; ignored while the camera is closed. */
    fun takePictureSnapshot() {
        if (!isOpened) {
            Log.w(TAG, "takePictureSnapshot: the camera is not open")
            return
        }
        val outWidth = if (width > 0) width else DEFAULT_SNAPSHOT_WIDTH
        val outHeight = if (height > 0) height else DEFAULT_SNAPSHOT_HEIGHT
        val picture = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        canvas.drawColor(Color.BLACK)
        decodeLens(lensImagePath)?.let { lens ->
            val scale = max(outWidth.toFloat() / lens.width, outHeight.toFloat() / lens.height)
            val matrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate((outWidth - lens.width * scale) / 2f, (outHeight - lens.height * scale) / 2f)
            }
            canvas.drawBitmap(lens, matrix, null)
        }
        mainHandler.post {
            val result = PictureResult(picture)
            cameraListeners.forEach { it.onPictureTaken(result) }
        }
    }

    /** The lens image as the sensor sees it, rebuilt whenever the lens file changes. */
    private class SensorImage(val upright: Bitmap, val nv21: ByteArray, val size: Size)

    private inner class FrameThread : Thread("CameraView-frames") {
        @Volatile
        private var running = true
        private var lensKey: String? = null
        private var image: SensorImage? = null

        init {
            isDaemon = true
        }

        fun finish() {
            running = false
            interrupt()
        }

        override fun run() {
            while (running) {
                try {
                    nextFrame()
                    Thread.sleep(FRAME_INTERVAL_MS)
                } catch (e: InterruptedException) {
                    return
                } catch (e: Exception) {
                    Log.e(TAG, "frame failed", e)
                }
            }
        }

        private fun nextFrame() {
            val path = lensImagePath
            val file = path?.let { File(it) }?.takeIf { it.isFile }
            val key = file?.let { "${it.absolutePath}:${it.lastModified()}:${it.length()}" }
            if (key != lensKey) {
                lensKey = key
                image = decodeLens(file?.path)?.let { toSensorImage(it) }
                val shown = image?.upright
                mainHandler.post { if (isOpened) previewView.setImageBitmap(shown) }
            }
            val current = image ?: return
            if (frameProcessors.isEmpty()) return
            val frame = Frame(
                current.nv21, current.size, ImageFormat.NV21, ROTATION_TO_USER,
                SystemClock.elapsedRealtime()
            )
            for (processor in frameProcessors) {
                if (!running) return
                try {
                    processor.process(frame)
                } catch (e: Exception) {
                    Log.e(TAG, "frame processor failed", e)
                }
            }
        }
    }

    companion object {
        private const val TAG = "CameraView"

        /** Path of the image file the camera "sees"; null: nothing (black preview, no frames). */
        @JvmField
        @Volatile
        var lensImagePath: String? = null

        const val FRAME_INTERVAL_MS = 200L
        const val FRAME_MAX_SIDE = 1280
        private const val ROTATION_TO_USER = 90
        private const val DEFAULT_SNAPSHOT_WIDTH = 1080
        private const val DEFAULT_SNAPSHOT_HEIGHT = 1440

        private fun decodeLens(path: String?): Bitmap? {
            if (path == null || !File(path).isFile) return null
            return BitmapFactory.decodeFile(path)
        }

        /** Scales to even sides (longer one at most FRAME_MAX_SIDE), then converts to NV21. */
        private fun toSensorImage(lens: Bitmap): SensorImage {
            val scale = minOf(1f, FRAME_MAX_SIDE.toFloat() / max(lens.width, lens.height))
            val uprightWidth = max(2, (lens.width * scale).roundToInt() and 1.inv())
            val uprightHeight = max(2, (lens.height * scale).roundToInt() and 1.inv())
            val upright = if (uprightWidth == lens.width && uprightHeight == lens.height) lens
            else Bitmap.createScaledBitmap(lens, uprightWidth, uprightHeight, true)
            // The sensor image is the upright one turned a quarter turn anticlockwise, so turning
            // it clockwise by ROTATION_TO_USER gives the upright image back.
            val sensorWidth = uprightHeight
            val sensorHeight = uprightWidth
            return SensorImage(
                lens,
                uprightToSensorNv21(upright, sensorWidth, sensorHeight),
                Size(sensorWidth, sensorHeight)
            )
        }

        private fun uprightToSensorNv21(upright: Bitmap, width: Int, height: Int): ByteArray {
            val uprightWidth = upright.width
            val pixels = IntArray(upright.width * upright.height)
            upright.getPixels(pixels, 0, uprightWidth, 0, 0, uprightWidth, upright.height)
            val frameSize = width * height
            val out = ByteArray(frameSize * 3 / 2)
            // Chroma sums per 2x2 block, averaged after the pass.
            val uSum = IntArray(frameSize / 4)
            val vSum = IntArray(frameSize / 4)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Sensor (x, y) is upright (uprightWidth - 1 - y, x).
                    val color = pixels[x * uprightWidth + (uprightWidth - 1 - y)]
                    val r = (color shr 16) and 0xff
                    val g = (color shr 8) and 0xff
                    val b = color and 0xff
                    out[y * width + x] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).toByte()
                    val block = (y / 2) * (width / 2) + x / 2
                    uSum[block] += ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                    vSum[block] += ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128
                }
            }
            // NV21: the Y plane, then interleaved V and U for each 2x2 block.
            for (block in uSum.indices) {
                out[frameSize + block * 2] = (vSum[block] / 4).toByte()
                out[frameSize + block * 2 + 1] = (uSum[block] / 4).toByte()
            }
            return out
        }
    }
}
