/*
 * Checks the gold rate screen that home's layoutGoldRate tile opens: its rows of daily prices and
 * its chart. Both tests reach home through newUserAtHome and drive the app through Host commands.
 * The first test reads the text dump from "screen" and scans the chart's pixels. The second draws
 * the chart onto a recording Canvas and checks that the price labels and the price line's path fit
 * one linear scale.
 */
package pion.tech.mibevik.framework.presentation.gold_rate

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import co.mibevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pion.tech.mibevik.framework.presentation.library.newUserAtHome

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class GoldRateTest {

    @Test
    fun theGoldRateTileShowsTheChartAndOneRowPerDay() {
        val host = newUserAtHome()
        host.command("tap layoutGoldRate")
        val screen = host.command("screen")!!
        assertTrue(screen, screen.startsWith("at goldRateFragment") && screen.contains("layoutChart"))
        // Each row is three dump lines in a row, tvDate, tvPrice and tvChange, each with quoted
        // text. drop(1) removes the whole match, so a row is [date, price, change]. A row whose
        // views are missing or come in another order is not matched at all. This relies on screen
        // escaping newlines inside texts, so each view stays on one line.
        val rows = Regex("tvDate \"(.*)\"\ntvPrice \"(.*)\"\ntvChange \"(.*)\"").findAll(screen).map { it.groupValues.drop(1) }.toList()
        assertEquals(10, rows.size) // the data set's days, newest first
        assertEquals(listOf("12/4/2024", "2344.39", "-0.65%"), rows.first())
        // The first row's -0.65% agrees with this row's price: (2344.39 − 2359.7) / 2359.7 ≈
        // −0.649%.
        assertEquals(listOf("11/4/2024", "2359.7", "+1.13%"), rows[1])
        assertEquals(listOf("1/4/2024", "2251.38", "+0.83%"), rows.last())
        val chart = host.activity.findViewById<View>(R.id.layoutChart)!!
        // Draws the chart offscreen at its laid-out size. createBitmap throws on a zero width or
        // height, so this needs the settle that follows the tap to have laid out the chart.
        val drawn = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }
        val pixels = IntArray(chart.width * chart.height).also { drawn.getPixels(it, 0, chart.width, 0, 0, chart.width, chart.height) }
        // Only an exact match with the line's opaque stroke color counts. Antialiased edge pixels
        // are blends, so at least one pixel must lie fully on the line.
        assertTrue("the price line is drawn", pixels.any { it == 0xFFE7B70B.toInt() })
    }

    @Test
    fun thePriceLabelsAndTheLineShareOneScale() {
        val host = newUserAtHome()
        host.command("tap layoutGoldRate")
        val chart = host.activity.findViewById<View>(R.id.layoutChart)!!
        val labels = mutableListOf<Pair<Float, Float>>() // price label: value, baseline y
        val lines = mutableListOf<Path>()
        // This Canvas records instead of painting. drawText keeps only texts that parse as numbers
        // above 1000, which leaves out dates and small values, along with their baseline y.
        // drawPath keeps only stroked paths in the line's color.
        val canvas = object : Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                text.toFloatOrNull()?.takeIf { it > 1000 }?.let { labels += it to y }
            }
            override fun drawPath(path: Path, paint: Paint) {
                if (paint.style == Paint.Style.STROKE && paint.color == 0xFFE7B70B.toInt()) lines += path
            }
        }
        chart.draw(canvas)
        // Four price labels are expected, in drawing order. The first and last labels fix the
        // scale that the others must fit.
        assertEquals(4, labels.size)
        // Below, lines.single() throws unless exactly one stroked path used the line color.
        // Path.approximate returns (fraction, x, y) triples, so index 2 is the y of the path's
        // first point.
        val (low, lowY) = labels.first()
        val (high, highY) = labels.last()
        // A linear map from y to price through the two outer labels. For example, with 2200 at y
        // 500 and 2400 at y 100, y 300 gives 2200 + (−200 × 200) / (−400) = 2300.
        val priceAt = { y: Float -> low + (y - lowY) * (high - low) / (highY - lowY) }
        // Each label must sit within 1 price unit of where the scale puts its own value, so the
        // inner labels are spaced on the same scale as the outer two.
        labels.forEach { (value, y) -> assertEquals("label $value", value, priceAt(y), 1f) }
        // The newest day (2344.39) starts the line at the price axis.
        assertEquals(2344.39f, priceAt(lines.single().approximate(0.5f)[2]), 1f)
    }
}
