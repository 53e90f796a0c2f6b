/*
 * Writes debug log lines that carry a timestamp. This only happens when a marker directory exists
 * in external storage, and that check runs once when the object is first used. Sprint messages go
 * through logLongMessage, which splits long text into 3000-character pieces to fit per-line logcat
 * limits. HTTP messages are logged in one call.
 */
package common.util

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat

object LogUtils {
    /**
     * Evaluated once at object initialisation, so creating or removing the marker afterwards has
     * no effect until the process restarts.
     */
    val debugEnabled = isDebugFileExists()

    fun logSprint(msg: String) {
        if (debugEnabled) {
            logLongMessage("CommonSdk", "[Sprint]" + formatMessage(msg))
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatMessage(message: Any?): String {
        // A new formatter is built per call, producing a prefix such as "[2000-01-01
        // 12:00:00.000]".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val dateNow = simpleDateFormat.format(System.currentTimeMillis())
        if (TextUtils.isEmpty(TAG)) {
            return "[$dateNow] $message"
        }
        return "[$dateNow] [$TAG] $message"
    }

    fun isDebugFileExists(): Boolean {
        try {
            // Any exception, such as a security or storage error, is printed and treated as the
            // marker being absent.
            return File(Environment.getExternalStorageDirectory(), "inrCommon").exists()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private val TAG get() = "?"

    fun logHttp(msg: String) {
        if (debugEnabled) {
            Log.d("CommonHttpLog", formatMessage(msg))
        }
    }

    fun logLongMessage(tag: String, message: String) {
        val chunkSize = 3000
        val messageLen = message.length
        var chunkBegin = 0
        var chunkEndEx = chunkSize
        // At most 100 chunks are emitted, so only the first 300000 characters are logged.
        for (chunkIndex in 0..99) {
            var allChunkComplete = false
            // Example with 7000 characters: [0,3000) goes under tag0, [3000,6000) under tag1, and
            // [6000,7000) under the plain tag. An empty message logs one empty line.
            if (messageLen <= chunkEndEx) {
                allChunkComplete = true
                chunkEndEx = messageLen
            }
            // The last chunk is logged under the plain tag, earlier ones get the chunk index appended
            Log.d(if (allChunkComplete) tag else tag + chunkIndex, message.substring(chunkBegin, chunkEndEx))
            if (allChunkComplete) {
                break
            }
            chunkBegin = chunkEndEx
            chunkEndEx += chunkSize
        }
    }
}
