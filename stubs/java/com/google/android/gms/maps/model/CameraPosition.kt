// Stand-in for the Google Maps SDK com.google.android.gms.maps (needs Google Play services and a map
// renderer): where the map's camera looks.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float)
