// Stand-in for the Google Maps SDK com.google.android.gms.maps (needs Google Play services and a map
// renderer): a marker on the map.
package com.google.android.gms.maps.model

class Marker internal constructor(val position: LatLng, internal val icon: BitmapDescriptor?)
