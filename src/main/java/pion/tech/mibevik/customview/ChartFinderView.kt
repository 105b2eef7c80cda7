/*
 * Custom view that plots a scrolling line of the last 40 readings against a fixed 0–600 scale.
 * updateChart pushes each new reading onto the front of a fixed-length list, drops the oldest,
 * clears the chart path and asks for a redraw. onDraw then rebuilds the path from the list, so the
 * newest reading sits on the left axis and older ones move rightward.
 */
package pion.tech.mibevik.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import pion.tech.mibevik.util.convertDpToPx

class ChartFinderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(
    context, attributeSet, defStyle
) {

    private val axisPaint = Paint()
    private val textPaint = Paint()
    private val chartPaint = Paint()
    private val axisPath = Path()
    private val chartPath = Path()

    private var alignWidth = 25f
    private var alignHeight = 5f
    private var xPerSecond = 10f

    /**
     * Axis labels; with seven of them each label step stands for 100 units, which onDraw uses to
     * scale the points.
     */
    private val listValue = listOf(0, 100, 200, 300, 400, 500, 600)

    /**
     * Seeded with 40 zeros in init so its size stays at 40: updateChart removes one element for
     * each one it adds.
     */
    private val listPointChart: MutableList<Float> = ArrayList()

    init {
        alignWidth = convertDpToPx(context, alignWidth.toInt()).toFloat()
        alignHeight = convertDpToPx(context, alignHeight.toInt()).toFloat()
        xPerSecond = convertDpToPx(context, xPerSecond.toInt()).toFloat()

        axisPaint.apply {
            color = Color.parseColor("#000000")
            style = Paint.Style.STROKE
            strokeWidth = convertDpToPx(context, 1).toFloat()
            isAntiAlias = true
        }

        textPaint.apply {
            color = Color.parseColor("#000000")
            textSize = convertDpToPx(context, 12).toFloat()
            isAntiAlias = true
        }

        chartPaint.apply {
            color = Color.parseColor("#C4765B")
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = convertDpToPx(context, 2).toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        for (i in 0..<40) {
            listPointChart.add(0F)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //Draw Axis
        axisPath.apply {
            moveTo(alignWidth, alignHeight)
            lineTo(alignWidth, height - alignHeight)
            lineTo(width.toFloat(), height - alignHeight)
        }
        canvas.drawPath(axisPath, axisPaint)
        // Draw Text
        val hText = (height - alignHeight * 2) / listValue.size
        for (i in listValue.indices) {
            canvas.drawText(
                "${listValue[i]}",
                0F,
                height - hText * i - alignHeight * 2,
                textPaint
            )
        }

        // Draw Chart Line
        for (i in listPointChart.size - 1 downTo 1) {
            // Each pass adds the segment from point i to point i-1, so 40 points give 39 segments;
            // x is alignWidth + i * xPerSecond, and y rises hText per 100 units above height - 3 *
            // alignHeight, e.g. a value of 300 sits 3 * hText above that line.
            chartPath.apply {
                moveTo(
                    alignWidth + i * xPerSecond,
                    height - alignHeight * 3 - hText * listPointChart[i] / 100
                )
                lineTo(
                    alignWidth + (i - 1) * xPerSecond,
                    height - alignHeight * 3 - hText * listPointChart[i - 1] / 100
                )
            }
        }
        canvas.drawPath(chartPath, chartPaint)
    }

    fun updateChart(value: Float) {
        listPointChart.removeLast()
        // Readings above 600 are clamped to the top label; lower values, including negatives, go
        // in unchanged.
        if (value > 600F) {
            listPointChart.add(0, 600F)
        } else {
            listPointChart.add(0, value)
        }
        // Needed because onDraw only appends to chartPath; without the reset, old segments would
        // pile up on each redraw.
        chartPath.reset()
        postInvalidate()
    }
}
