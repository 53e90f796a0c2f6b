/*
 * Builds and shows a two-button confirm dialog from the dialog_confirm layout. The three show
 * overloads all lead to the full one: the shortest supplies the default button labels, and the
 * middle one passes zero backgrounds, the shared button colour and cancelable true. Each button
 * dismisses the dialog before calling back, so the dialog is already closed when the callback
 * runs.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.syrerex.day.note.R

/**
 * A question with two buttons: cancel (left) and confirm (right). Each button closes the dialog
 * and calls its callback; when cancelable, back closes it without a callback.
 */
class ConfirmDialog(activity: Activity) : Dialog(activity, R.style.remind_dialog_style) {

    interface ConfirmCallback {
        fun onConfirm()

        fun onCancel()
    }

    companion object {
        /** The same show, for callers that write `ConfirmDialog.builder.show(...)`. */
        val builder = this

        /** The text colour dialog_confirm.xml gives both buttons. */
        private val buttonTextColor = Color.parseColor("#5A49CF")

        fun show(activity: Activity, title: String, message: String, callback: ConfirmCallback): ConfirmDialog =
            show(activity, title, message, "取消", "确定", callback)

        fun show(
            activity: Activity, title: String, message: String, cancelText: String, confirmText: String,
            callback: ConfirmCallback
        ): ConfirmDialog =
            show(activity, title, message, cancelText, confirmText, 0, 0, buttonTextColor, buttonTextColor, true, callback)

        fun show(
            activity: Activity, title: String, message: String, cancelText: String, confirmText: String,
            cancelBackground: Int, confirmBackground: Int, cancelTextColor: Int, confirmTextColor: Int,
            cancelable: Boolean, callback: ConfirmCallback
        ): ConfirmDialog {
            val dialog = ConfirmDialog(activity)
            // Inflated without a parent; setContentView later attaches it as the whole dialog
            // content.
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null)
            view.findViewById<TextView>(R.id.dialog_confirm_title).text = title
            view.findViewById<TextView>(R.id.dialog_confirm_message).text = message
            val cancel = view.findViewById<TextView>(R.id.dialog_confirm_cancel)
            cancel.text = cancelText
            // A background of 0 clears any background the layout set; both shorter overloads pass
            // 0.
            cancel.setBackgroundResource(cancelBackground)
            cancel.setTextColor(cancelTextColor)
            cancel.setOnClickListener {
                dialog.dismiss()
                callback.onCancel()
            }
            val confirm = view.findViewById<TextView>(R.id.dialog_confirm_sure)
            confirm.text = confirmText
            confirm.setBackgroundResource(confirmBackground)
            confirm.setTextColor(confirmTextColor)
            confirm.setOnClickListener {
                dialog.dismiss()
                callback.onConfirm()
            }
            // Set before show so it holds from the start; with false, back does not close the
            // dialog.
            dialog.setCancelable(cancelable)
            dialog.setContentView(view)
            // Returns the shown dialog so a caller can dismiss it from code.
            dialog.show()
            return dialog
        }
    }
}
