/*
 * Custom view showing a vertical needle from the centre to the top edge, with a hub circle at the
 * centre. updateColor recolours both to one of three colours by reading band and redraws. Nothing
 * here rotates the needle.
 */
package pion.tech.mibevik.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import pion.tech.mibevik.util.convertDpToPx

class NeedleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(
    context, attributeSet, defStyle
) {

    private val needlePaint = Paint()
    private var widthNeedle = 10

    private val circlePaint = Paint()
    private var circleRadius = 20

    init {
        widthNeedle = convertDpToPx(context, widthNeedle)
        needlePaint.apply {
            color = Color.parseColor("#FEDB49")
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = widthNeedle.toFloat()
        }

        circleRadius = convertDpToPx(context, circleRadius)
        circlePaint.apply {
            color = Color.parseColor("#FEDB49")
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The needle ends half its width below the top, so the round cap just reaches the view's
        // edge.
        canvas.drawLine(width / 2f, height / 2f, width / 2f, widthNeedle / 2f, needlePaint)
        canvas.drawCircle(width / 2f, height / 2f, circleRadius.toFloat(), circlePaint)
    }

    fun updateColor(valueSensor: Float) {
        // Readings are divided by 2.5 before banding, so up to 150 gives the first colour, below
        // 450 the second, and 450 or more the third; e.g. a reading of 300 gives 120, the middle
        // band.
        val v = valueSensor / 2.5f
        if (v <= 60) {
            circlePaint.color = Color.parseColor("#FEDB49")
            needlePaint.color = Color.parseColor("#FEDB49")
        } else if (v > 60 && v < 180) {
            circlePaint.color = Color.parseColor("#F88702")
            needlePaint.color = Color.parseColor("#F88702")
        } else {
            circlePaint.color = Color.parseColor("#D03200")
            needlePaint.color = Color.parseColor("#D03200")
        }
        postInvalidate()
    }
}
