/*
 * Chains a date picker into a 24-hour time picker, both starting at the current time, and combines
 * the two choices into one Calendar. A time not later than now is refused with a toast. Otherwise,
 * schedule builds a broadcast intent for RemindReceiver carrying the note's id, title and plain
 * text, and sets a wake-up RTC alarm for it.
 */
package com.syrerex.day.note.ui.dialog

import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.text.HtmlCompat
import app.util.ToastUtils
import com.syrerex.day.note.bean.NoteDetailResponse
import java.util.Calendar

/**
 * Sets a reminder for a note: a date, then a time; at that time RemindReceiver posts a
 * notification with the note's title and text.
 */
object RemindDialog {
    fun show(activity: Activity, note: NoteDetailResponse) {
        val now = Calendar.getInstance()
        DatePickerDialog(activity, { _, year, month, day ->
            TimePickerDialog(activity, { _, hour, minute ->
                val at = Calendar.getInstance()
                // DatePicker months are 0-based like Calendar's, so month passes through
                // unchanged. Seconds are zeroed, so picking the current minute at 10:30:20 yields
                // 10:30:00 and is refused.
                at.set(year, month, day, hour, minute, 0)
                if (at.timeInMillis <= System.currentTimeMillis()) {
                    ToastUtils.show("提醒时间需要晚于现在")
                } else {
                    schedule(activity, note, at.timeInMillis)
                    ToastUtils.show("已设置提醒")
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** One alarm per note (a new time replaces the old one). */
    fun schedule(context: Context, note: NoteDetailResponse, time: Long) {
        // Markup is stripped and zero-width spaces are removed so the notification shows plain
        // text.
        val text = HtmlCompat.fromHtml(note.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().replace("\u200B", "").trim()
        val intent = Intent(context, RemindReceiver::class.java)
            .putExtra(RemindReceiver.EXTRA_ID, note.id)
            .putExtra(RemindReceiver.EXTRA_TITLE, if (TextUtils.isEmpty(note.title)) "笔记提醒" else note.title)
            .putExtra(RemindReceiver.EXTRA_TEXT, text)
        // Using the note id as the request code, together with FLAG_UPDATE_CURRENT, makes a later
        // call for the same note match the same PendingIntent. That call replaces the intent's
        // extras and its pending alarm.
        val pending = PendingIntent.getBroadcast(context, note.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, time, pending)
    }
}
