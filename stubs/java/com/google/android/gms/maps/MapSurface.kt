// Stand-in for the Google Maps SDK com.google.android.gms.maps (needs Google Play services and a map
// renderer): what SupportMapFragment shows instead of map tiles. A plain background, a text with the
// camera position, and each marker as a small clickable TextView (its icon above the text
// "<latitude>, <longitude>") placed by the Web Mercator projection of the camera (256 dp world at
// zoom 0); markers outside the view are invisible. Tapping a marker reaches the map's listener.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.Locale
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

internal class MapSurface(context: Context) : FrameLayout(context) {

    private var map: GoogleMap? = null
    private val cameraText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTextColor(Color.DKGRAY)
    }
    private val markerViews = ArrayList<TextView>()

    init {
        setBackgroundColor(Color.rgb(0xAA, 0xD3, 0xDF))
        addView(cameraText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.START))
    }

    fun show(map: GoogleMap, markers: List<Marker>) {
        this.map = map
        while (markerViews.size < markers.size) {
            val view = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER_HORIZONTAL
                isClickable = true
            }
            markerViews.add(view)
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        markers.forEachIndexed { index, marker ->
            val view = markerViews[index]
            view.tag = marker
            view.text = "${marker.position.latitude}, ${marker.position.longitude}"
            view.setCompoundDrawablesWithIntrinsicBounds(null, marker.icon?.let {
                BitmapDrawable(resources, it.bitmap)
            } ?: defaultPin(), null, null)
            view.setOnClickListener { map.onMarkerTapped(marker) }
        }
        val camera = map.cameraPosition
        cameraText.text = String.format(
            Locale.US, "camera %.4f, %.4f zoom %.1f",
            camera.target.latitude, camera.target.longitude, camera.zoom
        )
        requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val camera = map?.cameraPosition ?: return
        val worldSize = 256f * resources.displayMetrics.density * 2f.pow(camera.zoom)
        val (cameraX, cameraY) = project(camera.target, worldSize)
        for (view in markerViews) {
            val marker = view.tag as? Marker ?: continue
            val (x, y) = project(marker.position, worldSize)
            val pointX = (width / 2f + x - cameraX).roundToInt()
            val pointY = (height / 2f + y - cameraY).roundToInt()
            val iconHeight = view.compoundDrawables[1]?.bounds?.height() ?: 0
            val viewLeft = pointX - view.measuredWidth / 2
            val viewTop = pointY - iconHeight - view.paddingTop
            view.layout(viewLeft, viewTop, viewLeft + view.measuredWidth, viewTop + view.measuredHeight)
            val onScreen = viewLeft + view.measuredWidth > 0 && viewLeft < width &&
                viewTop + view.measuredHeight > 0 && viewTop < height
            view.visibility = if (onScreen) VISIBLE else INVISIBLE
        }
    }

    /** Web Mercator: world pixel of a position for a world [worldSize] pixels wide. */
    private fun project(position: LatLng, worldSize: Float): Pair<Float, Float> {
        val sinLatitude = sin(position.latitude.coerceIn(-85.0511, 85.0511) * PI / 180)
        val x = (position.longitude + 180) / 360 * worldSize
        val y = (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * worldSize
        return x.toFloat() to y.toFloat()
    }

    private fun defaultPin() = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.RED)
        val size = (16 * resources.displayMetrics.density).roundToInt()
        setSize(size, size)
    }
}
