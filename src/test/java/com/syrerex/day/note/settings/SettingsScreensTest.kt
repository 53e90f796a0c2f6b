package com.syrerex.day.note.settings

import account.AccountManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.loading.LoadingManager
import app.ui.dialog.ConfirmDialog
import app.util.EventTracker
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.act.FeedBackActivity
import com.syrerex.day.note.ui.act.SettingActivity
import com.syrerex.day.note.ui.act.WebViewActivity
import com.syrerex.day.note.ui.view.web.ActivityWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
    private fun setting() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun agreementPagesOpenInTheWebScreenWithTheirTitles() {
        val setting = setting()
        for ((row, title) in listOf(R.id.setting_app_privacy to "隐私协议", R.id.setting_user_privacy to "用户协议")) {
            setting.findViewById<View>(row).performClick()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(title, web.findViewById<TextView>(R.id.voice_activity_web_title_iv).text.toString())
            val webView = web.findViewById<ActivityWebView>(R.id.voice_default_wb)
            assertEquals(intent.getStringExtra("web_url"), shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun feedbackRefusesEmptyTextAndAcceptsRealText() {
        val feedBack = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val text = feedBack.findViewById<EditText>(R.id.feed_back_fb_text)
        val commit = feedBack.findViewById<View>(R.id.feed_back_btn_commit)
        text.setText("   ")
        commit.performClick()
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast())

        text.setText("很好用")
        commit.performClick()
        assertEquals("feed_back/commit/content=很好用", EventTracker.events.last())
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        assertTrue(feedBack.isFinishing)
    }

    @Test
    fun logoutIsTheFirstButtonAndUnregisterCanBeCalledOff() {
        AccountManager.login("user-1")
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        setting.findViewById<View>(R.id.setting_unregister_account).performClick()
        var confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("我再想想", confirm.findViewById<TextView>(R.id.dialog_confirm_sure).text.toString())
        confirm.findViewById<View>(R.id.dialog_confirm_sure).performClick()
        assertNotNull(AccountManager.getUserInfo())

        setting.findViewById<View>(R.id.activity_setting_exit_login).performClick()
        confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("已备份数据", confirm.findViewById<TextView>(R.id.dialog_confirm_cancel).text.toString())
        confirm.findViewById<View>(R.id.dialog_confirm_cancel).performClick()
        assertNull(AccountManager.getUserInfo())
        assertFalse(confirm.isShowing)
        // Stops the wipe the logout started and closes its loading dialog before the next test.
        LoadingManager.getInstance().dismiss()
        controller.pause().stop().destroy()
    }
}
