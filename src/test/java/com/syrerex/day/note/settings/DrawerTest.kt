/*
 * Tests the main screen's navigation drawer and one related flow: setting then changing a password
 * while the item's title follows, the share and group-link intents, revoking privacy on a channel
 * that shows that item, and the rating dialog after the first save of a note. Each test starts
 * from a MainActivity built after privacy is agreed and GlobalMgr is initialised. Drawer items are
 * reached through select(), which asserts an item is visible before calling
 * performIdentifierAction, so a hidden item cannot be tapped. Started activities are read from
 * Robolectric's shadow queue and dialogs from ShadowDialog.
 */
package com.syrerex.day.note.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.ChangePasswordDialog
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.PrivacyDialog
import app.ui.dialog.ScoreDialog
import app.ui.dialog.SetPasswordDialog
import app.util.LocalPrefs
import app.util.TimedStatePrefs
import com.google.android.material.navigation.NavigationView
import com.syrerex.day.note.R
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.act.NoteEditActivity
import com.syrerex.day.note.ui.act.SplashActivity
import com.syrerex.day.note.waitUntil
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
    /**
     * Declared var because the privacy test rebuilds it after changing the channel meta-data.
     */
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        // Runs before MainActivity is built, so the screen starts with privacy already agreed and
        // the global setup done.
        LocalPrefs.agreePrivacy()
        GlobalMgr.init()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * A getter rather than a stored value, so it reads the menu of whichever main is current,
     * including after the rebuild in the privacy test.
     */
    private val menu get() = main.findViewById<NavigationView>(R.id.main_navigationView).menu

    /** Taps a drawer item as a user can: a shown one, through the NavigationView's menu and listener. */
    private fun select(id: Int) {
        assertTrue(menu.findItem(id).isVisible)
        // Flag 0 adds no extra behaviour; the action goes through the menu's listener as a real
        // tap would.
        menu.performIdentifierAction(id, 0)
    }

    @Test
    fun passwordItemSetsThenChangesThePasswordAndItsTitleFollows() {
        assertEquals("设置密码", menu.findItem(R.id.nav_manage_pwd).title.toString())
        select(R.id.nav_manage_pwd)
        (ShadowDialog.getLatestDialog() as SetPasswordDialog)
            .enter(R.id.dialog_pwd_new_et to "1234", R.id.dialog_pwd_again_et to "1234")
        // Once a password is set, the same item's title switches from set to change.
        assertEquals("修改密码", menu.findItem(R.id.nav_manage_pwd).title.toString())

        select(R.id.nav_manage_pwd)
        val change = ShadowDialog.getLatestDialog() as ChangePasswordDialog
        // The new password need not match the old one's length; the two-character "99" is
        // accepted.
        change.enter(R.id.dialog_pwd_old_et to "1234", R.id.dialog_pwd_new_et to "99", R.id.dialog_pwd_again_et to "99")
        assertFalse(change.isShowing)
        assertEquals("99", TimedStatePrefs.password)
    }

    @Test
    fun firstSaveOfANewNoteShowsTheRatingDialogOnceItMayShow() {
        // These eight calls plus the one in openMain make nine agreements, the count at which
        // ScoreTest shows canShowScoreDialog turning true.
        repeat(8) { LocalPrefs.agreePrivacy() }
        // Waits for the pager's adapter to report more than one page before pressing the add
        // button; a missing adapter counts as zero.
        waitUntil { (main.findViewById<ViewPager2>(R.id.view_pager).adapter?.itemCount ?: 0) > 1 }
        main.findViewById<View>(R.id.note_main_floatbtn).performClick()
        // Builds the editor from the intent the float button just started.
        val editor = Robolectric.buildActivity(NoteEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        editor.findViewById<EditText>(R.id.note_edit_content_et).setText("first note")
        editor.findViewById<View>(R.id.note_edit_fun_save).performClick()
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
        // The shared text must carry a web link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))

        main.findViewById<TextView>(R.id.main_nav_go_qq_qun).performClick()
        val qq = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, qq.action)
        // The group link is a view intent whose data uses the mqqopensdkapi scheme.
        assertEquals("mqqopensdkapi", qq.data!!.scheme)
    }

    @Test
    fun revokingPrivacyOnItsChannelMakesTheNextLaunchAskAgain() {
        // On the default channel the revoke item is hidden.
        assertFalse(menu.findItem(R.id.nav_cancel_privacy).isVisible)
        main.application.applicationInfo.metaData = Bundle().apply { putString("APP_CHANNEL", "xiaomi") }
        // Rebuilding recreates the menu under the xiaomi channel, where select() can find the
        // revoke item visible.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        select(R.id.nav_cancel_privacy)
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        confirm.findViewById<View>(R.id.dialog_confirm_sure).performClick()
        // Confirming finishes the main screen and clears the stored agreement.
        assertTrue(main.isFinishing)
        assertFalse(LocalPrefs.isPrivacyAgreed())

        // Reinitialising and launching the splash screen simulates a fresh start; with the
        // agreement cleared, the privacy dialog must appear again.
        GlobalMgr.init()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
    }
}
