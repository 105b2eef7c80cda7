/*
 * View helpers: visibility toggles that accept null, a click throttle, keyboard hiding and an
 * image setter.
 */
package pion.tech.mibevik.util

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

private const val DOUBLE_CLICK_INTERVAL = 500L

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

/** Runs the action on click, ignoring a second click on this view within 500 ms. */
fun View.setPreventDoubleClick(action: () -> Unit) {
    // Starting at minus the interval lets the first click through even when elapsedRealtime is
    // still under 500 ms. Each call keeps its own timer.
    var lastClickTime = -DOUBLE_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Only accepted clicks move the timer. For example, a click at 1000 is accepted, 1400 is
        // ignored and 1500 is accepted.
        if (now - lastClickTime >= DOUBLE_CLICK_INTERVAL) {
            lastClickTime = now
            action()
        }
    }
}

/** As setPreventDoubleClick, and the view briefly shrinks as feedback. */
fun View.setPreventDoubleClickScaleView(action: () -> Unit) {
    setPreventDoubleClick {
        animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(80)
        }
        // The action runs at once, without waiting for the shrink animation to finish.
        action()
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun ImageView.setImage(resId: Int) {
    setImageResource(resId)
}
