package com.syrerex.day.note.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AndroidUtils {
    /** A note's time (epoch millis) as shown in the editor, e.g. 2026年12月16日 15:56. */
    @JvmStatic
    fun formatNoteDate(time: Long): String = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(Date(time))
}
