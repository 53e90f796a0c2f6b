/*
 * Exercises SettingActivity's rows and the feedback screen. Each agreement row starts
 * WebViewActivity, which, built from that intent, shows the matching title and loads the matching
 * page. Feedback rejects blank text, records accepted text at once, and after a delay reports
 * success and finishes. The unregister confirm dialog's sure button backs out, leaving the user
 * signed in.
 */
package com.syrerex.day.note.settings

import account.AccountManager
import account.callback.LogoutCallback
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.dialog.ConfirmDialog
import app.util.EventTracker
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.act.FeedBackActivity
import com.syrerex.day.note.ui.act.SettingActivity
import com.syrerex.day.note.ui.act.WebViewActivity
import com.syrerex.day.note.ui.view.web.ActivityWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Builds a new SettingActivity on each call.
     */
    private fun setting() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun agreementPagesOpenInTheWebScreenWithTheirTitles() {
        val setting = setting()
        val pages = "https://privacy.example/web/privacy/user_privacy/"
        // Each triple holds the row id, the expected title and the expected page address.
        for ((row, title, url) in listOf(
            Triple(R.id.setting_app_privacy, "隐私协议", pages + "app_privacy.html"),
            Triple(R.id.setting_user_privacy, "用户协议", pages + "user_privacy.html")
        )) {
            setting.findViewById<View>(row).performClick()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            // Builds the web screen from the captured intent, as the system would on start.
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(title, web.findViewById<TextView>(R.id.voice_activity_web_title_iv).text.toString())
            val webView = web.findViewById<ActivityWebView>(R.id.voice_default_wb)
            // Reads the last URL the shadow WebView was asked to load.
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun feedbackRefusesEmptyTextAndAcceptsRealText() {
        val feedBack = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val text = feedBack.findViewById<EditText>(R.id.feed_back_fb_text)
        val commit = feedBack.findViewById<View>(R.id.feed_back_btn_commit)
        // Whitespace-only text counts as empty.
        text.setText("   ")
        commit.performClick()
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast())

        text.setText("很好用")
        commit.performClick()
        // The event is recorded on the commit click, before the delayed result.
        assertEquals("feed_back/commit/content=很好用", EventTracker.events.last())
        // Advances the main looper by 3 seconds so the delayed success toast and finish run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        assertTrue(feedBack.isFinishing)
    }

    @Test
    fun unregisterCanBeCalledOffWithItsSecondButton() {
        AccountManager.login("user-1")
        setting().findViewById<View>(R.id.setting_unregister_account).performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        // Here the sure button carries the let-me-think label, so pressing it cancels the
        // unregister.
        assertEquals("我再想想", confirm.findViewById<TextView>(R.id.dialog_confirm_sure).text.toString())
        confirm.findViewById<View>(R.id.dialog_confirm_sure).performClick()
        assertNotNull(AccountManager.getUserInfo())
        // Signs out so the signed-in user does not carry into other tests.
        AccountManager.logout(object : LogoutCallback {
            override fun onSuccess() {}
            override fun onFailure(message: String?) {}
        })
    }
}
