package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import com.syrerex.day.note.R

/**
 * A question with two buttons: cancel (left) and confirm (right). Each button closes the dialog
 * and calls its callback; back closes it without a callback.
 */
class ConfirmDialog(activity: Activity) : Dialog(activity, R.style.remind_dialog_style) {

    interface ConfirmCallback {
        fun onConfirm()

        fun onCancel()
    }

    companion object {
        fun show(activity: Activity, title: String, message: String, callback: ConfirmCallback): ConfirmDialog =
            show(activity, title, message, "取消", "确定", callback)

        fun show(
            activity: Activity, title: String, message: String, cancelText: String, confirmText: String,
            callback: ConfirmCallback
        ): ConfirmDialog {
            val dialog = ConfirmDialog(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null)
            view.findViewById<TextView>(R.id.dialog_confirm_title).text = title
            view.findViewById<TextView>(R.id.dialog_confirm_message).text = message
            val cancel = view.findViewById<TextView>(R.id.dialog_confirm_cancel)
            cancel.text = cancelText
            cancel.setOnClickListener {
                dialog.dismiss()
                callback.onCancel()
            }
            val confirm = view.findViewById<TextView>(R.id.dialog_confirm_sure)
            confirm.text = confirmText
            confirm.setOnClickListener {
                dialog.dismiss()
                callback.onConfirm()
            }
            dialog.setContentView(view)
            dialog.show()
            return dialog
        }
    }
}
