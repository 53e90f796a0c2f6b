/*
 * Writes log lines under one tag; debug lines appear only in a debuggable build, error lines in
 * every build.
 */
package app.util

import android.util.Log
import com.syrerex.day.note.mgr.GlobalMgr

object LogUtils {
    private const val TAG = "NotePad"

    @JvmStatic
    fun d(message: Any?) {
        // A null message logs as the text "null", through Kotlin's toString on a nullable
        // receiver.
        if (DebugUtils.isDebug()) Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun e(message: Any?) {
        Log.e(TAG, message.toString())
    }

    object DebugUtils {
        /**
         * True for a debuggable build.
         */
        @JvmStatic
        fun isDebug(): Boolean =
            GlobalMgr.app.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
