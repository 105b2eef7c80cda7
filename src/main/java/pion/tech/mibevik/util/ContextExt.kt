package pion.tech.mibevik.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun Fragment.displayToast(message: String) {
    Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.displayToast(messageRes: Int) {
    displayToast(getString(messageRes))
}

fun convertDpToPx(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun haveInternet(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/**
 * Decodes the image at a content or file uri, or at a bare file path (saved results keep their
 * image as a path); null when it can't be read.
 */
fun Context.uriToBitmap(uri: Uri): Bitmap? = try {
    val stream = if (uri.scheme == null) FileInputStream(uri.path) else contentResolver.openInputStream(uri)
    stream?.use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    Log.e("uriToBitmap", e.toString())
    null
}

/**
 * Writes the bitmap as a PNG into the cache's images folder (shared through the file provider)
 * and returns its path; null when there is no bitmap or the write fails.
 */
fun Context.saveBitmapToCache(bitmap: Bitmap?): String? {
    if (bitmap == null) return null
    return try {
        val dir = File(cacheDir, "images").apply { mkdirs() }
        val file = File.createTempFile("image_", ".png", dir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    } catch (e: Exception) {
        Log.e("saveBitmapToCache", e.toString())
        null
    }
}
