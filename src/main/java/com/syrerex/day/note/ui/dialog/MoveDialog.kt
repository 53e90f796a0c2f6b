/*
 * Reads all folders from the database on the calling thread, drops the current one by name, and
 * lists the rest in an AlertDialog.
 */
package com.syrerex.day.note.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.db.DbManager

/**
 * Lists the other folders; picking one hands it to the listener.
 */
object MoveDialog {
    interface MoveListener {
        fun onSelected(titleData: NoteTitleResponse)
    }

    fun show(activity: Activity, listener: MoveListener, currentFolderName: String): AlertDialog {
        // Folders are filtered by name, so every folder with that name is left out. which indexes
        // this filtered list, keeping the picked row and folder in step.
        val folders = DbManager.getInstance().getTitleDao().getAll().filter { it.name != currentFolderName }
        return AlertDialog.Builder(activity)
            .setTitle("移动到")
            .setItems(folders.map { it.name }.toTypedArray()) { _, which -> listener.onSelected(folders[which]) }
            .setNegativeButton("取消", null)
            .show()
    }
}
