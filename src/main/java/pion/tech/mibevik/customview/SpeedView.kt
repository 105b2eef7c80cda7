/*
 * Custom view drawing a gauge arc whose length follows the latest reading. updateProgressValue
 * picks a colour pair by band, then animates sweepAngle over 300 ms from the previous target to
 * the new one, redrawing on each frame. onDraw paints the arc with a left-to-right gradient
 * between the chosen colours.
 */
package pion.tech.mibevik.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import pion.tech.mibevik.util.convertDpToPx

class SpeedView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(
    context, attributeSet, defStyle
) {

    private val speedPaint = Paint()
    private var strokeWidthSpeed = 40
    /**
     * Latest target angle in degrees, unclamped; the next animation starts from here, so after a
     * reading of 700 (280°) it starts at 280 although 240 was shown.
     */
    private var progressNewValue = 0F
    private var progressOldValue = 0F
    private var sweepAngle = 0F
    private var startColor = Color.parseColor("#00FEDB49")
    private var endColor = Color.parseColor("#FEDB49")

    init {
        strokeWidthSpeed = convertDpToPx(context, strokeWidthSpeed)
        speedPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthSpeed.toFloat()
            isAntiAlias = true
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val gradient = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        speedPaint.shader = gradient

        // The oval is inset by half the stroke so the stroke stays inside the view; starting at
        // 150° and sweeping at most 240° clockwise, the arc ends at 30°, leaving a gap at the
        // bottom.
        canvas.drawArc(
            strokeWidthSpeed / 2f,
            strokeWidthSpeed / 2f,
            width - strokeWidthSpeed / 2f,
            height - strokeWidthSpeed / 2f,
            150f,
            sweepAngle,
            false,
            speedPaint
        )
    }

    fun updateProgressValue(value: Float) {
        progressOldValue = progressNewValue
        // Same divide-by-2.5 banding as NeedleView; the quotient is also the sweep in degrees, so
        // a reading of 600 fills the whole 240° arc.
        val v = value / 2.5f
        progressNewValue = v
        if (v <= 60) {
            startColor = Color.parseColor("#00FEDB49")
            endColor = Color.parseColor("#FEDB49")
        } else if (v > 60 && v < 180) {
            startColor = Color.parseColor("#00F88702")
            endColor = Color.parseColor("#F88702")
        } else {
            startColor = Color.parseColor("#00D03200")
            endColor = Color.parseColor("#D03200")
        }
        val animator = ValueAnimator.ofFloat(progressOldValue, progressNewValue).apply {
            addUpdateListener { animation ->
                sweepAngle = animation.animatedValue as Float
                if (sweepAngle > 240f) sweepAngle = 240f
                postInvalidate()
            }
        }
        animator.duration = 300
        animator.start()
    }
}
