package pion.tech.mibevik.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A view drawn over the camera preview that holds [Graphic]s. Graphics give their coordinates in
 * the upright source image (set by [setImageSourceInfo]); [Graphic.translateX] and
 * [Graphic.translateY] map them onto this view the way a centre-cropped preview shows the image,
 * mirrored horizontally for a flipped (front camera) source.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val lock = Any()
    private val graphics = ArrayList<Graphic>()
    private var imageWidth = 0
    private var imageHeight = 0
    private var isImageFlipped = false
    private var scaleFactor = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var needUpdateTransformation = true

    /** Something drawn on the overlay, in source image coordinates. */
    abstract class Graphic(private val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun translateX(x: Float): Float {
            val viewX = x * overlay.scaleFactor - overlay.offsetX
            return if (overlay.isImageFlipped) overlay.width - viewX else viewX
        }

        fun translateY(y: Float): Float = y * overlay.scaleFactor - overlay.offsetY
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    /** Size of the upright source image and whether it is shown mirrored. */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        require(imageWidth > 0 && imageHeight > 0) { "Image size must be positive" }
        synchronized(lock) {
            if (imageWidth != this.imageWidth || imageHeight != this.imageHeight ||
                isFlipped != isImageFlipped
            ) {
                this.imageWidth = imageWidth
                this.imageHeight = imageHeight
                isImageFlipped = isFlipped
                needUpdateTransformation = true
            }
        }
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        synchronized(lock) { needUpdateTransformation = true }
    }

    private fun updateTransformationIfNeeded() {
        if (!needUpdateTransformation || imageWidth <= 0 || imageHeight <= 0 || width <= 0 ||
            height <= 0
        ) return
        // Centre crop: the image fills the view and its overflow is cut equally on both sides.
        scaleFactor = maxOf(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
        offsetX = (imageWidth * scaleFactor - width) / 2
        offsetY = (imageHeight * scaleFactor - height) / 2
        needUpdateTransformation = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            updateTransformationIfNeeded()
            graphics.forEach { it.draw(canvas) }
        }
    }
}
