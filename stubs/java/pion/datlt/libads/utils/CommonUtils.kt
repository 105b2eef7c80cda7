// Stand-in for the maker's ad library pion.datlt.libads (not served, can't run here): helpers.
package pion.datlt.libads.utils

import android.content.Context

object CommonUtils {
    /** The whole text of the app asset at [path]. */
    @JvmStatic
    fun getStringAssetFile(path: String, context: Context): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
