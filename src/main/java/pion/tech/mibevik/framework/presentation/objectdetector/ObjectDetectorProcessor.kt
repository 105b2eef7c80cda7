/*
 * Runs ML Kit object detection on the images handed in by VisionProcessorBase and turns each
 * detection into an ObjectGraphic on the overlay. The detector is built once from the given
 * options and closed in stop(). One display-sized bitmap is filled in init and passed to every
 * graphic as its background. onSuccess reports the result count before it adds any graphics.
 */
package pion.tech.mibevik.framework.presentation.objectdetector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.ObjectDetectorOptionsBase
import java.io.IOException
import pion.tech.mibevik.util.DeviceDimensionsHelper
import pion.tech.mibevik.utils.GraphicOverlay
import pion.tech.mibevik.utils.VisionProcessorBase

/**
 * Forwards each ML Kit object detection result as a cut-out overlay; onDetectedCount receives
 * the raw result count, which is zero when nothing was found.
 */
class ObjectDetectorProcessor(
    context: Context,
    options: ObjectDetectorOptionsBase,
    private val onResultRectF: (RectF) -> Unit,
    private val onDetectedCount: (Int) -> Unit
) :
    VisionProcessorBase<List<DetectedObject>>(context) {

    private val detector: ObjectDetector = ObjectDetection.getClient(options)
    /**
     * Allocated once per processor at full display width and height, and the same instance is
     * handed to every ObjectGraphic, so it is filled only once rather than per frame.
     */
    private val bitmap =
        Bitmap.createBitmap(
            DeviceDimensionsHelper.getDisplayWidth(context),
            DeviceDimensionsHelper.getDisplayHeight(context),
            Bitmap.Config.ARGB_8888
        )

    init {
        val canvas = Canvas(bitmap)
        // The fill runs once in the constructor, before any result can reach onSuccess.
        canvas.drawColor(Color.parseColor("#99252525"))
    }

    override fun stop() {
        super.stop()
        // The base class is stopped first. Any IOException from closing the detector is caught and
        // logged, so stop() still returns normally.
        try {
            detector.close()
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown while trying to close object detector!", e)
        }
    }

    override fun detectInImage(image: InputImage): Task<List<DetectedObject>> {
        return detector.process(image)
    }

    override fun onSuccess(
        results: List<DetectedObject>,
        graphicOverlay: GraphicOverlay
    ) {
        // Called for every result list, including an empty one, and before any graphic is added.
        onDetectedCount(results.size)
        for (detectedObject in results) {
            // Each object gets its own graphic sharing the same callback and bitmap. For example,
            // three objects add three graphics, and each one reports its own translated box when
            // drawn.
            graphicOverlay.add(ObjectGraphic(graphicOverlay, detectedObject, onResultRectF, bitmap))
        }
    }

    override fun onFailure(e: Exception) {
        Log.e(TAG, "Object detection failed!", e)
    }

    companion object {
        private const val TAG = "ObjectDetectorProcessor"
    }
}
