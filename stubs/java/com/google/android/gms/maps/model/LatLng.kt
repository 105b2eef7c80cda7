// Stand-in for the Google Maps SDK com.google.android.gms.maps (needs Google Play services and a map
// renderer): a position in degrees.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
