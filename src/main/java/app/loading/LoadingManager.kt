package app.loading

import android.app.Activity
import app.ui.dialog.LoadingDialog
import app.util.ActivityNavigator

/**
 * Shows one LoadingDialog at a time.
 */
class LoadingManager private constructor() {
    private var dialog: LoadingDialog? = null
    private var owner: Activity? = null

    fun show(activity: Activity?, dismissIcon: Boolean = false, message: String? = null) {
        dismiss()
        if (activity == null || !ActivityNavigator.isAlive(activity)) return
        owner = activity
        dialog = LoadingDialog.show2app(activity, dismissIcon, message)
    }

    /**
     * A dialog whose activity is gone went with its window, so only a live one is dismissed.
     */
    fun dismiss() {
        dialog?.let { if (it.isShowing && ActivityNavigator.isAlive(owner)) it.dismiss() }
        dialog = null
        owner = null
    }

    companion object {
        private val instance = LoadingManager()

        @JvmStatic
        fun getInstance(): LoadingManager = instance
    }
}
