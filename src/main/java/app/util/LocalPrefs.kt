package app.util

import android.content.Context
import android.content.SharedPreferences
import com.syrerex.day.note.mgr.GlobalMgr

/**
 * The app's local settings.
 */
object LocalPrefs {
    private const val PRIVACY_AGREE = "privacy_agree"
    private const val PRIVACY_AGREE_COUNT = "privacy_agree_count"
    private const val SCORE_COMMITTED = "score_committed"

    private val prefs: SharedPreferences
        get() = GlobalMgr.app.getSharedPreferences("local_prefs", Context.MODE_PRIVATE)

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun isPrivacyAgreed(): Boolean = prefs.getBoolean(PRIVACY_AGREE, false)

    /**
     * Records the agreement and counts it: each launch that starts with the agreement counts once.
     */
    fun agreePrivacy() {
        prefs.edit().putBoolean(PRIVACY_AGREE, true).putInt(PRIVACY_AGREE_COUNT, getPrivacyAgreeCount() + 1).apply()
    }

    fun getPrivacyAgreeCount(): Int = prefs.getInt(PRIVACY_AGREE_COUNT, 0)

    fun resetPrivacyAgree() = prefs.edit().remove(PRIVACY_AGREE).apply()

    fun isScoreCommitted(): Boolean = prefs.getBoolean(SCORE_COMMITTED, false)

    fun markScoreCommitted() = prefs.edit().putBoolean(SCORE_COMMITTED, true).apply()

    /**
     * Stores when a note was last saved for the first time.
     */
    fun refreshPersonalScoreStamp() = putLong("personal_score_stamp", System.currentTimeMillis())

    fun markCoolDown(key: String) = putLong(key, System.currentTimeMillis())

    /**
     * True while fewer than the given seconds have passed since markCoolDown(key).
     */
    fun isInCoolDown(key: String, seconds: Int): Boolean {
        val stamp = getLong(key, 0L)
        return stamp != 0L && System.currentTimeMillis() - stamp < seconds * 1000L
    }
}
