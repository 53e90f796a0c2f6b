/*
 * Shows the privacy reminder from dialog_privacy_tips as a dialog that back cannot close, so it
 * ends through one of its two buttons.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.syrerex.day.note.R

/**
 * Asks again when the privacy box was left unticked: confirm counts as agreement, cancel hands the
 * dialog back to the listener.
 */
class PrivacyConfirmDialog(activity: Activity) : Dialog(activity, R.style.remind_dialog_style) {

    interface Listener {
        fun onCancel(dialog: PrivacyConfirmDialog?)

        fun onConfirm()
    }

    companion object {
        fun show(activity: Activity, listener: Listener) {
            val dialog = PrivacyConfirmDialog(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_tips, null)
            // Cancel does not dismiss; the listener gets the dialog and decides whether and when
            // to close it.
            view.findViewById<View>(R.id.voice_dialog_voice_privacy_tips_cancel_tv).setOnClickListener { listener.onCancel(dialog) }
            view.findViewById<View>(R.id.voice_dialog_voice_privacy_tips_sure_tv).setOnClickListener {
                dialog.dismiss()
                listener.onConfirm()
            }
            dialog.setContentView(view)
            // Without this, back would close the dialog with neither listener method called.
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
