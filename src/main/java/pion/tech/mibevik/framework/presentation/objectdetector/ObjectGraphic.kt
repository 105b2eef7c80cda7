package pion.tech.mibevik.framework.presentation.objectdetector

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.google.mlkit.vision.objects.DetectedObject
import pion.tech.mibevik.utils.GraphicOverlay

/** Draw the detected object info in preview. */
class ObjectGraphic(
    overlay: GraphicOverlay,
    private val detectedObject: DetectedObject,
    private val onNoticeRectF: (RectF) -> Unit,
    private val backgroundBitmap: Bitmap,
) : GraphicOverlay.Graphic(overlay) {
    private val paintBound: Paint = Paint()

    init {
        paintBound.color = Color.WHITE
        paintBound.style = Paint.Style.STROKE
        paintBound.strokeWidth = 5.0f
    }

    private val cutPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    /**
     * Draw order matters: the border goes down first, then the dim layer over the whole canvas,
     * then the SRC_OUT cut clears the box area.
     */
    override fun draw(canvas: Canvas) {
        val rect = RectF(detectedObject.boundingBox)
        // Translated x values may swap order when the preview is mirrored.
        val translatedLeft = translateX(rect.left)
        val translatedRight = translateX(rect.right)
        // min/max keep left at or below right, so the width used for the cut bitmap stays
        // non-negative.
        rect.left = Math.min(translatedLeft, translatedRight)
        rect.right = Math.max(translatedLeft, translatedRight)
        rect.top = translateY(rect.top)
        rect.bottom = translateY(rect.bottom)
        // Reports the box in overlay coordinates, after translation, not in image coordinates.
        onNoticeRectF(rect)
        //draw boundingBox(frame scan)
        canvas.drawRect(rect, paintBound)

        // Draw the dimmed background bitmap.
        canvas.drawBitmap(backgroundBitmap, 0f, 0f, null)

        // Create a transparent bitmap to cut the detected area out of the background.
        val cutOutBitmap = Bitmap.createBitmap(
            rect.width().toInt(),
            rect.height().toInt(),
            Bitmap.Config.ARGB_8888
        )
        // With SRC_OUT and a fully transparent source, the destination pixels under the box are
        // cleared, punching a hole in the dim layer. A box under one pixel wide or tall makes
        // createBitmap throw.
        canvas.drawBitmap(cutOutBitmap, rect.left, rect.top, cutPaint)
    }
}
