package pion.tech.mibevik.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image address or a drawable id into this view with Glide. */
fun ImageView.loadImage(model: Any?) {
    Glide.with(this).load(model).into(this)
}
