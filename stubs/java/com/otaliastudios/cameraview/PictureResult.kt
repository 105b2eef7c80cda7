// Stand-in for the CameraView library com.otaliastudios.cameraview (a device camera can't be opened
// here): a taken picture, holding the snapshot bitmap that CameraView made from its lens image.
package com.otaliastudios.cameraview

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

fun interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}

class PictureResult internal constructor(private val bitmap: Bitmap) {

    /** Gives the picture to [callback] on the main thread, after this call returns. */
    fun toBitmap(callback: BitmapCallback) {
        Handler(Looper.getMainLooper()).post { callback.onBitmapReady(bitmap) }
    }
}
