package com.syrerex.day.note.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.config.AppCodes
import app.ui.dialog.ChangePasswordDialog
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.PrivacyDialog
import app.ui.dialog.ScoreDialog
import app.ui.dialog.SetPasswordDialog
import app.util.LocalPrefs
import com.google.android.material.navigation.NavigationView
import com.syrerex.day.note.R
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.act.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        LocalPrefs.agreePrivacy()
        GlobalMgr.init()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val menu get() = main.findViewById<NavigationView>(R.id.main_navigationView).menu

    private fun select(id: Int) = main.onNavigationItemSelected(menu.findItem(id))

    @Test
    fun passwordItemSetsThenChangesThePasswordAndItsTitleFollows() {
        assertEquals("设置密码", menu.findItem(R.id.nav_manage_pwd).title.toString())
        select(R.id.nav_manage_pwd)
        (ShadowDialog.getLatestDialog() as SetPasswordDialog)
            .enter(R.id.dialog_pwd_new_et to "1234", R.id.dialog_pwd_again_et to "1234")
        assertEquals("修改密码", menu.findItem(R.id.nav_manage_pwd).title.toString())

        select(R.id.nav_manage_pwd)
        val change = ShadowDialog.getLatestDialog() as ChangePasswordDialog
        change.enter(R.id.dialog_pwd_old_et to "1234", R.id.dialog_pwd_new_et to "99", R.id.dialog_pwd_again_et to "99")
        assertFalse(change.isShowing)
        assertEquals("修改密码", menu.findItem(R.id.nav_manage_pwd).title.toString())
    }

    @Test
    fun scoreEventShowsTheRatingDialog() {
        GlobalMgr.appEvent.value = AppCodes.codeOne
        assertTrue(ShadowDialog.getLatestDialog() is ScoreDialog)
    }

    @Test
    fun shareAndQqSendTheirIntents() {
        select(R.id.nav_share_app)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))

        main.findViewById<TextView>(R.id.main_nav_go_qq_qun).performClick()
        val qq = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, qq.action)
        assertEquals("mqqopensdkapi", qq.data!!.scheme)
    }

    @Test
    fun revokingPrivacyMakesTheNextLaunchAskAgain() {
        select(R.id.nav_cancel_privacy)
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        confirm.findViewById<View>(R.id.dialog_confirm_sure).performClick()
        assertTrue(main.isFinishing)
        assertFalse(LocalPrefs.isPrivacyAgreed())

        GlobalMgr.init()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
    }
}
