/*
 * Shows a single-line text field prefilled with the current title, with the cursor at its end.
 * Confirming passes the trimmed text to the listener.
 */
package com.syrerex.day.note.ui.dialog

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Asks for a note's title (empty = no title).
 */
object TitleDialog {
    interface TitleListener {
        fun onConfirm(title: String)
        fun onCancel()
    }

    fun show(activity: Activity, title: String?, listener: TitleListener): AlertDialog {
        val input = EditText(activity)
        input.id = android.R.id.edit
        input.setSingleLine()
        input.hint = "请输入标题"
        input.setText(title ?: "")
        input.setSelection(input.text.length)
        // Only the cancel button calls onCancel. Dismissing the dialog with back or an outside
        // touch calls neither method.
        return AlertDialog.Builder(activity)
            .setTitle("设置标题")
            .setView(input)
            .setPositiveButton("确定") { _, _ -> listener.onConfirm(input.text.toString().trim()) }
            .setNegativeButton("取消") { _, _ -> listener.onCancel() }
            .show()
    }
}
