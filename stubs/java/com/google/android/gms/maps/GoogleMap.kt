// Stand-in for the Google Maps SDK com.google.android.gms.maps (needs Google Play services and a map
// renderer): the map's state (markers, camera position, marker-click listener), shown by MapSurface.
// Camera moves are immediate (no animation). A marker tap goes to the listener; when there is none,
// or it returns false, the camera centres on the marker.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val surface: MapSurface) {

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    private val markers = ArrayList<Marker>()
    private var markerClickListener: OnMarkerClickListener? = null

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    init {
        surface.show(this, markers)
    }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(requireNotNull(options.position) { "A marker needs a position" }, options.icon)
        markers.add(marker)
        surface.show(this, markers)
        return marker
    }

    fun animateCamera(update: CameraUpdate) {
        cameraPosition = update.position
        surface.show(this, markers)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    internal fun onMarkerTapped(marker: Marker) {
        if (markerClickListener?.onMarkerClick(marker) != true) {
            animateCamera(CameraUpdate(CameraPosition(marker.position, cameraPosition.zoom)))
        }
    }
}
