package pion.tech.mibevik.utils

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hands each image to [detectInImage] and, on the main thread, replaces the overlay's graphics
 * with what [onSuccess] adds for the results, or calls [onFailure]. One image is in work at a time;
 * images arriving meanwhile (and after [stop]) are dropped.
 */
abstract class VisionProcessorBase<T>(context: Context) : VisionImageProcessor {

    private val busy = AtomicBoolean(false)

    @Volatile
    private var isShutdown = false

    override fun processInputImage(image: InputImage, graphicOverlay: GraphicOverlay?) {
        if (graphicOverlay == null || isShutdown || !busy.compareAndSet(false, true)) return
        detectInImage(image)
            .addOnSuccessListener { results ->
                busy.set(false)
                if (isShutdown) return@addOnSuccessListener
                graphicOverlay.clear()
                onSuccess(results, graphicOverlay)
                graphicOverlay.postInvalidate()
            }
            .addOnFailureListener { e ->
                busy.set(false)
                if (isShutdown) return@addOnFailureListener
                graphicOverlay.clear()
                onFailure(e)
            }
    }

    override fun stop() {
        isShutdown = true
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)
}
