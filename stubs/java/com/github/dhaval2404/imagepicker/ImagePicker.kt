// Stand-in for the image picker library com.github.dhaval2404.imagepicker (not served): a small
// replacement for the members the app calls. with(fragment).galleryOnly().createIntent { } gives
// the system gallery pick intent (ACTION_GET_CONTENT for image/*); the caller launches it and gets
// the picked image's uri as the result data. getError reads the error text a result carries.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    /** Only the gallery can be had here, so every builder picks from the gallery. */
    class Builder internal constructor() {
        fun galleryOnly(): Builder = this

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
            )
        }
    }

    companion object {
        /** Result code of a pick that failed; the data then carries [EXTRA_ERROR]. */
        const val RESULT_ERROR = 64

        const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder()

        @JvmStatic
        fun getError(data: Intent?): String =
            data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
