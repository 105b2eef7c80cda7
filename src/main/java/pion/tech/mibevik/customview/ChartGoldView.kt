/*
 * Custom view drawing a price line chart with a filled area under it, with its axes on the right
 * and bottom. loadData appends each model's day and price to two parallel lists and requests a
 * redraw. onDraw lays the points out right to left from the vertical axis, with the first entry at
 * the axis, and scales prices between labels padded 25 below the lowest and 25 above the highest
 * price. The two lists always grow together, so a non-empty day list means a price exists at every
 * index.
 */
package pion.tech.mibevik.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import pion.tech.mibevik.framework.model.GoldPriceModel
import pion.tech.mibevik.util.convertDpToPx

class ChartGoldView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(
    context, attributeSet, defStyle
) {

    private val axisPaint = Paint()
    private val lineChartPaint = Paint()
    private val textPaint = Paint()
    private val lineFillColorPaint = Paint()

    private val axisPath = Path()
    private val lineChartPath = Path()
    private val lineFillColorPath = Path()

    private var alignWidth = 25f
    private var alignHeight = 5f
    private var alignHeightPrice = 8f

    private val listDay: MutableList<String> = ArrayList()
    private val listPrice: MutableList<Float> = ArrayList()

    init {
        alignWidth = convertDpToPx(context, alignWidth.toInt()).toFloat()
        alignHeight = convertDpToPx(context, alignHeight.toInt()).toFloat()
        alignHeightPrice = convertDpToPx(context, alignHeightPrice.toInt()).toFloat()

        axisPaint.apply {
            color = Color.parseColor("#000000")
            style = Paint.Style.STROKE
            strokeWidth = convertDpToPx(context, 1).toFloat()
            isAntiAlias = true
        }

        lineChartPaint.apply {
            color = Color.parseColor("#E7B70B")
            style = Paint.Style.STROKE
            strokeWidth = convertDpToPx(context, 2).toFloat()
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

        textPaint.apply {
            color = Color.parseColor("#000000")
            textSize = convertDpToPx(context, 12).toFloat()
            isAntiAlias = true
        }

        lineFillColorPaint.apply {
            color = Color.parseColor("#4DE7B70B")
            style = Paint.Style.FILL
            isAntiAlias = true
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //Draw Axis
        axisPath.apply {
            // The vertical axis sits two alignWidth in from the right edge to leave room for the
            // price labels, and the horizontal one sits alignWidth above the bottom for the day
            // labels.
            moveTo(width - alignWidth * 2, alignHeight)
            lineTo(width - alignWidth * 2, height - alignWidth)
            lineTo(0F, height - alignWidth)
        }
        canvas.drawPath(axisPath, axisPaint)

        // Draw text day
        val startX = width - alignWidth * 2
        val startY = height - alignWidth
        val maxHeightString = height - alignHeight - alignWidth
        val maxWidthString = width - alignWidth * 2
        // Horizontal step between points; with an empty list this float division gives Infinity
        // instead of throwing, and the guard below keeps that value unused.
        val wDay = maxWidthString / listDay.size
        if (listDay.size > 0) {
            // Only every other day is labelled, and label i is drawn one step further left than
            // point i, shifted right by 8 px.
            for (i in 0..<listDay.size step 2) {
                canvas.drawText(
                    listDay[i],
                    width - alignWidth * 2 + 8F - wDay * (i + 1),
                    height - alignWidth * 0.25F,
                    textPaint
                )
            }

            //Draw text price
            var minPrice = listPrice[0]
            var maxPrice = listPrice[0]
            listPrice.forEach {
                if (it < minPrice)
                    minPrice = it
                if (it > maxPrice)
                    maxPrice = it
            }
            val priceText = MutableList(4) { "" }
            // The range is padded by 25 on each side and the four labels sit at thirds of it; e.g.
            // min 2310, max 2350 gives 2285..2375 and a step of 30.
            val hPrice = ((maxPrice.toInt() + 25) - (minPrice.toInt() - 25)) / 3
            priceText[0] = (minPrice.toInt() - 25).toString()
            priceText[1] = (minPrice.toInt() - 25 + hPrice).toString()
            // Top two labels are counted down from the max, so with integer division they may be
            // one off from an even spacing with the bottom ones.
            priceText[2] = (maxPrice.toInt() + 25 - hPrice).toString()
            priceText[3] = (maxPrice.toInt() + 25).toString()
            // Vertical gap between the four price labels: the bottom one sits alignHeightPrice
            // above the x-axis, and the top one ends up alignHeight + alignHeightPrice below the
            // view's top.
            val hP = (maxHeightString - 2 * alignHeightPrice) / 3
            for (i in priceText.indices) {
                canvas.drawText(
                    priceText[i],
                    startX + alignWidth * 0.5f,
                    startY - alignHeightPrice - i * hP,
                    textPaint
                )
            }

            val hPA = maxHeightString - 2 * alignHeightPrice
            val priceRange = (maxPrice.toInt() + 25) - (minPrice.toInt() - 25)
            // Pixels per price unit; priceRange is at least 50, so this never divides by zero.
            // Prices are measured up from the lowest label's baseline, as the labels are.
            val pxPerPrice = hPA / priceRange
            // Point y values use the same baseline and floor as the labels, so with a floor of
            // 2285 and a pxPerPrice of 3, a price of 2330 lands 135 px above the lowest label.
            lineChartPath.apply {
                moveTo(
                    startX,
                    startY - alignHeightPrice - (listPrice[0] - (minPrice.toInt() - 25)) * pxPerPrice
                )
            }
            lineFillColorPath.moveTo(
                startX,
                startY - alignHeightPrice - (listPrice[0] - (minPrice.toInt() - 25)) * pxPerPrice
            )
            for (i in 1 ..< listPrice.size) {
                lineChartPath.lineTo(
                    startX - wDay * (i),
                    startY - alignHeightPrice - (listPrice[i] - (minPrice.toInt() - 25)) * pxPerPrice
                )
                lineFillColorPath.lineTo(
                    startX - wDay * (i),
                    startY - alignHeightPrice - (listPrice[i] - (minPrice.toInt() - 25)) * pxPerPrice
                )
            }
            // After the price points, the fill path drops to the x-axis under the last point, runs
            // back along it to the vertical axis and climbs to the first point, closing the area
            // under the line.
            lineFillColorPath.lineTo(startX - wDay * (listPrice.size - 1), startY)
            lineFillColorPath.lineTo(startX,startY)
            lineFillColorPath.lineTo(startX,startY - alignHeightPrice - (listPrice[0] - (minPrice.toInt() - 25)) * pxPerPrice)
            lineFillColorPath.close()
            canvas.drawPath(lineChartPath, lineChartPaint)
            // The fill is drawn after the line, so it covers the line where they overlap.
            canvas.drawPath(lineFillColorPath, lineFillColorPaint)
        }
    }
    /**
     * Each call appends to the data from earlier calls rather than replacing it; nothing here
     * clears the lists.
     */
    fun loadData(list: List<GoldPriceModel>) {
        list.forEach {
            listDay.add(it.day)
            listPrice.add(it.price)
        }
        postInvalidate()
    }

}
