package pion.tech.mibevik.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import co.mibevik.R
import pion.tech.commonRes.R as CommonR

/**
 * Builds and shows a dialog from the layout; it is dismissed when the given lifecycle is
 * destroyed, and not shown at all if it already is.
 */
private fun Context.showDialog(layoutId: Int, lifecycle: Lifecycle, cancelable: Boolean = true): Dialog {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(layoutId)
    dialog.setCancelable(cancelable)
    dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 90% of the screen width, so every card keeps a margin on both sides.
        setLayout((resources.displayMetrics.widthPixels * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
    }
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        lifecycle.addObserver(observer)
        dialog.show()
    }
    return dialog
}

/** Sets a click on the dialog's view that closes the dialog, then runs the action. */
private fun Dialog.onClick(id: Int, action: () -> Unit = {}) {
    requireViewById<View>(id).setPreventDoubleClick {
        dismiss()
        action()
    }
}

fun Context.loadingDialog(lifecycle: Lifecycle): Dialog =
    showDialog(R.layout.dialog_loading, lifecycle, false)

fun loadingMapDialog(context: Context, lifecycle: Lifecycle): Dialog =
    context.loadingDialog(lifecycle).apply {
        requireViewById<TextView>(R.id.tvDes).setText(CommonR.string.loading_data)
    }

/** Exit confirmation: Exit runs onExit, Cancel closes it. Nothing is shown once the fragment left. */
fun showExitAppDialog(context: Context, lifecycle: Lifecycle, fragment: Fragment, onExit: () -> Unit) {
    if (!fragment.isAdded) return
    context.showDialog(R.layout.dialog_exit_app, lifecycle).apply {
        onClick(R.id.btnExit, onExit)
        onClick(R.id.btnCancel)
    }
}

fun showDeveloperDialog(context: Context, lifecycle: Lifecycle, onClose: () -> Unit) {
    context.showDialog(R.layout.dialog_developer, lifecycle).onClick(R.id.btnClose, onClose)
}

fun showAdvertisementDialog(context: Context, lifecycle: Lifecycle, onClose: () -> Unit) {
    context.showDialog(R.layout.dialog_advertisement, lifecycle).onClick(R.id.btnClose, onClose)
}

/** Watch runs onWatchAds (the reward ad and what follows); close does nothing more. */
fun showRewardHomeDialog(context: Context, lifecycle: Lifecycle, onWatchAds: () -> Unit) {
    context.showDialog(R.layout.dialog_reward_home, lifecycle).apply {
        onClick(R.id.btnWatchAds, onWatchAds)
        onClick(R.id.ivClose)
    }
}

fun Context.showDialogHomeRewardVideo(
    lifecycle: Lifecycle,
    actionRewarded: () -> Unit,
    actionPremiumClick: () -> Unit
) {
    showDialog(R.layout.dialog_reward_home_video, lifecycle).apply {
        onClick(R.id.btnWatchAds, actionRewarded)
        onClick(R.id.btnBuyIap, actionPremiumClick)
        onClick(R.id.ivClose)
    }
}

fun showRewardSearchDialog(
    context: Context,
    lifecycle: Lifecycle,
    onWatchAds: () -> Unit,
    onBuyVip: () -> Unit
) {
    context.showDialog(R.layout.dialog_reward_search, lifecycle).apply {
        onClick(R.id.btnWatchAds, onWatchAds)
        onClick(R.id.btnBuyIap, onBuyVip)
        onClick(R.id.ivClose)
    }
}
