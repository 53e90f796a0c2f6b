/*
 * Turns a reminder broadcast into a notification on a high-importance channel. It uses the title
 * and text extras from the intent, and the note id as the notification id.
 */
package com.syrerex.day.note.ui.dialog

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.syrerex.day.note.R

/**
 * Posts the reminder notification a RemindDialog alarm sends.
 */
class RemindReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8 onward. Creating a channel whose ID already
            // exists leaves the existing one in place, so repeating this on each broadcast changes
            // nothing.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "笔记提醒", NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_TEXT))
            .setAutoCancel(true)
            .build()
        // Using the note id means a second reminder for the same note replaces its earlier
        // notification. Without the extra, the id falls back to 0.
        manager.notify(intent.getIntExtra(EXTRA_ID, 0), notification)
    }

    companion object {
        const val CHANNEL = "note_remind"
        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TEXT = "text"
    }
}
