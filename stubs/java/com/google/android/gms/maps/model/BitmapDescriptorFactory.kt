// Stand-in for the Google Maps SDK com.google.android.gms.maps (needs Google Play services and a map
// renderer): marker icons, kept as the bitmap they are made from.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}
