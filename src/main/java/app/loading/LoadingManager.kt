package app.loading

import android.app.Activity
import app.ui.dialog.LoadingDialog
import app.util.ActivityNavigator

/**
 * Shows one LoadingDialog at a time.
 */
class LoadingManager private constructor() {
    private var dialog: LoadingDialog? = null

    fun show(activity: Activity?, dismissIcon: Boolean = false, message: String? = null) {
        dismiss()
        if (activity == null || !ActivityNavigator.isAlive(activity)) return
        dialog = LoadingDialog.show2app(activity, dismissIcon, message)
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }

    companion object {
        private val instance = LoadingManager()

        @JvmStatic
        fun getInstance(): LoadingManager = instance
    }
}
