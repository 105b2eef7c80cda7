/*
 * Keeps one process-wide loading dialog that can't be cancelled, built once from the first
 * activity passed to getInstance. show and hidden go through the isShow flag so repeated calls
 * don't show or dismiss twice. destroyLoadingDialog must be called when that activity goes away,
 * so that the next getInstance builds a new dialog for the current activity.
 */
package pion.tech.mibevik.framework.presentation.common

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import co.mibevik.R

class LoadingDialog private constructor(activity: Activity?) {

    private var mActivity: Activity? = activity
    private var isShow = false
    private lateinit var dialog: AlertDialog

    companion object {
        private var instance: LoadingDialog? = null

        /**
         * Later calls return the existing instance and ignore their activity argument until
         * destroyLoadingDialog clears it.
         */
        fun getInstance(mActivity: Activity): LoadingDialog {
            if (instance == null) {
                instance = LoadingDialog(mActivity)
            }
            return instance!!
        }
    }

    init {
        if (mActivity != null) {
            if (!isShow) {
                val builder = AlertDialog.Builder(mActivity!!)
                val inflater = LayoutInflater.from(mActivity)
                builder.setView(inflater.inflate(R.layout.layout_loading, null))
                builder.setCancelable(false)
                dialog = builder.create()
                // A transparent window background leaves only the inflated loading layout visible,
                // without the default dialog frame.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
            }
        }
    }

    fun show() {
        if (mActivity != null && !mActivity!!.isFinishing) {
            if (!isShow) {
                isShow = true
                dialog.show()
            }
        }
    }

    fun hidden() {
        if (isShow) {
            if (dialog.isShowing) {
                isShow = false
                dialog.dismiss()
            }
        }
    }

    fun destroyLoadingDialog() {
        mActivity = null
        instance?.dialog?.dismiss()
        instance = null
    }
}
