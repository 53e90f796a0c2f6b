package app.util

import android.content.Context
import android.content.SharedPreferences
import com.syrerex.day.note.mgr.GlobalMgr

/**
 * The note password and the "verified" state: once the password has been entered right, locked
 * notes open without asking again until resetState() (the app coming back to the foreground, or
 * the main screen being entered).
 */
object TimedStatePrefs {
    private const val PASSWORD = "password"
    private const val VERIFIED = "verified"

    private val prefs: SharedPreferences
        get() = GlobalMgr.app.getSharedPreferences("timed_state_prefs", Context.MODE_PRIVATE)

    var password: String?
        get() = prefs.getString(PASSWORD, null)
        set(value) = prefs.edit().putString(PASSWORD, value).apply()

    fun clearPassword() = prefs.edit().remove(PASSWORD).remove(VERIFIED).apply()

    fun isVerified(): Boolean = prefs.getBoolean(VERIFIED, false)

    fun markVerified() = prefs.edit().putBoolean(VERIFIED, true).apply()

    fun resetState() = prefs.edit().remove(VERIFIED).apply()
}
