/*
 * Exercises the update check against the local server: which channel's config is picked, what the
 * update dialog shows for forced and optional updates, the up-to-date and network-failure toasts,
 * and the rule that gates background checks at launch. Update configs are JSON strings registered
 * on the server under a channel key. The app's channel comes from the APP_CHANNEL meta-data, and
 * the tests use a "nature" entry as the fallback. A check starts from the settings screen's
 * button, from MainActivity at launch, or directly through UpdateUtils.checkUpdate. Results are
 * read from the latest dialog, toasts, LocalPrefs and the log.
 */
package com.syrerex.day.note.network

import com.syrerex.day.note.waitUntil
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.dialog.UpdateDialog
import app.util.LocalPrefs
import app.util.update.UpdateCallback
import com.syrerex.day.note.R
import com.syrerex.day.note.datas.repository.request.SERVER_URL_KEY
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.act.SettingActivity
import com.syrerex.day.note.util.aaupdate.UpdateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateTest : ServerTestBase() {

    /**
     * The update text embeds the version, so a test can tell which entry was served; version 3
     * yields text ending in 3.
     */
    private fun config(version: Int, force: Boolean) =
        """{"versionCode":$version,"isForce":$force,"newApkUrl":"http://127.0.0.1/app.apk","updateText":"新版本 $version"}"""

    private fun checkFromSettings() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.setting_check_update).performClick()
    }

    /**
     * Returns null when no dialog has been shown yet or the latest one is another type, so
     * waitUntil can poll this without throwing.
     */
    private fun updateDialog() = ShadowDialog.getLatestDialog() as? UpdateDialog

    @Test
    fun newerVersionShowsTheUpdateDialogFromNatureWhenTheChannelHasNoEntry() {
        GlobalMgr.app.applicationInfo.metaData = Bundle().apply { putString("APP_CHANNEL", "huawei") }
        server.putUpdateConfig("nature", config(2, false))
        checkFromSettings()
        waitUntil { updateDialog()?.isShowing == true }
        // The channel is huawei but only a nature entry exists, so the text must come from
        // nature's version 2.
        assertEquals("新版本 2", updateDialog()!!.findViewById<TextView>(R.id.voice_dialog_update_app_content_tv).text.toString())
        // An optional update offers a not-now label on the cancel button.
        assertEquals("暂不更新", updateDialog()!!.cancelText.text.toString())
    }

    @Test
    fun forcedUpdateAtLaunchOffersExitWhichClosesMain() {
        server.putUpdateConfig("nature", config(2, true))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { updateDialog()?.isShowing == true }
        val dialog = updateDialog()!!
        // For a forced update the cancel button becomes an exit button, and clicking it must
        // finish MainActivity.
        assertEquals("退出app", dialog.cancelText.text.toString())
        dialog.cancelText.performClick()
        waitUntil { main.isFinishing }
    }

    @Test
    fun sameVersionSaysLatest() {
        // With the server reporting version 1, the test expects the latest-version toast and no
        // update dialog left showing.
        server.putUpdateConfig("nature", config(1, false))
        checkFromSettings()
        waitUntil { ShadowToast.getTextOfLatestToast() == "当前已经是最新版本哦!" }
        assertTrue(updateDialog() == null || !updateDialog()!!.isShowing)
    }

    @Test
    fun unreachableServerIsReported() {
        System.setProperty(SERVER_URL_KEY, "http://127.0.0.1:1/")
        checkFromSettings()
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接失败，请稍后再试" }
    }

    /** Whether a background (launch) check asks the server, by UpdateUtils' own log line. */
    private fun launchCheckAsks(entries: Int, hoursSinceLastCheck: Long?): Boolean {
        // Seeds the launch counter; a null hoursSinceLastCheck leaves the last-success time unset,
        // which models an install that has never checked.
        LocalPrefs.putInt("enter_main_count", entries)
        // Converts hours to milliseconds at 3 600 000 per hour and back-dates the last success; 25
        // hours gives a time 90 000 000 ms ago.
        hoursSinceLastCheck?.let { LocalPrefs.putLong("update_check_success_time", System.currentTimeMillis() - it * 3_600_000) }
        // Clears the log so that only lines from this call are searched.
        ShadowLog.clear()
        UpdateUtils.checkUpdate(object : UpdateCallback {
            override fun onFailed(errCode: Int, errorMsg: String?) {}
            override fun onSuccess() {}
        }, true)
        // Detects whether a request was started from UpdateUtils' own log line, so no server reply
        // is needed.
        return ShadowLog.getLogs().any { it.msg.contains("checkUpdate 发起请求") }
    }

    /**
     * The cases run in order and share LocalPrefs; the first relies on no check time having been
     * stored yet, so it must stay first.
     */
    @Test
    fun launchCheckRule() {
        assertTrue(launchCheckAsks(0, null))        // never checked before
        assertFalse(launchCheckAsks(5, 1))          // checked an hour ago
        assertFalse(launchCheckAsks(2, 25))         // a day ago, but fewer than 3 entries
        assertTrue(launchCheckAsks(3, 25))          // 3 entries and over 24 hours
    }

    @Test
    fun shownNonForcedUpdateRestartsTheCountButForcedDoesNot() {
        // Starts a SettingActivity before the direct checkUpdate calls below, which then show
        // their dialogs while it is open.
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        server.putUpdateConfig("nature", config(2, true))
        LocalPrefs.putInt("enter_main_count", 4)
        UpdateUtils.checkUpdate(null, false)
        waitUntil { updateDialog()?.isShowing == true }
        // After a forced dialog the count stays at 4 and no success time is written; -1 is the
        // default returned when the key is unset.
        assertEquals(4, LocalPrefs.getInt("enter_main_count", -1))
        assertEquals(-1L, LocalPrefs.getLong("update_check_success_time", -1))

        server.putUpdateConfig("nature", config(2, false))
        UpdateUtils.checkUpdate(null, false)
        // An optional dialog resets the count to 0 and stamps the success time, the two values the
        // launch rule above reads.
        waitUntil { LocalPrefs.getInt("enter_main_count", -1) == 0 }
        assertTrue(LocalPrefs.getLong("update_check_success_time", -1) > 0)
    }

    @Test
    fun theAppsChannelEntryWinsOverNature() {
        GlobalMgr.app.applicationInfo.metaData = Bundle().apply { putString("APP_CHANNEL", "xiaomi") }
        server.putUpdateConfig("nature", config(1, false))
        // Both entries exist, and the xiaomi channel's version 3 must win over nature's version 1.
        server.putUpdateConfig("xiaomi", config(3, false))
        checkFromSettings()
        waitUntil { updateDialog()?.isShowing == true }
        assertEquals("新版本 3", updateDialog()!!.findViewById<TextView>(R.id.voice_dialog_update_app_content_tv).text.toString())
    }
}
