package pion.tech.mibevik.util

import android.content.Context

/** Size of the display in pixels. */
object DeviceDimensionsHelper {
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
