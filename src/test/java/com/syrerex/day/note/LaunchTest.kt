/*
 * Robolectric tests of the privacy gate at start-up. On a first run SplashActivity shows
 * PrivacyDialog and goes on to MainActivity only after agreement; cancelling finishes it with no
 * next screen; stored agreement skips the dialog. Agreement is checked both in GlobalMgr and in
 * LocalPrefs.
 */
package com.syrerex.day.note

import android.view.View
import app.ui.dialog.PrivacyConfirmDialog
import app.ui.dialog.PrivacyDialog
import app.util.LocalPrefs
import com.google.android.material.navigation.NavigationView
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.act.SplashActivity
import com.syrerex.day.note.ui.frag.NoteMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Dialog.findViewById gives null when the id is not in its content, which here fails as a
     * NullPointerException on performClick.
     */
    private fun click(dialog: android.app.Dialog, id: Int) = dialog.findViewById<View>(id).performClick()

    @Test
    fun firstRunAsksForPrivacyThenOpensMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The cast pins which dialog the splash opens first; any other latest dialog fails with
        // ClassCastException.
        val privacy = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(privacy.isShowing)

        // Agreeing with the box unticked asks once more; confirming there counts as agreement.
        click(privacy, R.id.voice_dialog_voice_privacy_remind_sure_tv)
        // Agreeing with the box unticked made a PrivacyConfirmDialog the latest dialog, and its
        // sure button completes the agreement.
        val confirm = ShadowDialog.getLatestDialog() as PrivacyConfirmDialog
        click(confirm, R.id.voice_dialog_voice_privacy_tips_sure_tv)

        assertTrue(GlobalMgr.isPrivacyAgreed())
        assertTrue(LocalPrefs.isPrivacyAgreed())
        // The splash finishes itself, and its started intent names MainActivity, which is then
        // built from that same intent.
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
        // NoteMainFragment must be the primary navigation fragment in host_fragment's child
        // manager.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is NoteMainFragment)
        val header = main.findViewById<NavigationView>(R.id.main_navigationView).getHeaderView(0)
        // Nobody is signed in on a fresh run, so the header shows the not-logged-in block and
        // hides the logged-in one.
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.nav_not_login_root).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.nav_login_root).visibility)
    }

    @Test
    fun cancellingPrivacyFinishesWithoutEnteringTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(ShadowDialog.getLatestDialog(), R.id.voice_dialog_voice_privacy_remind_cancel_tv)
        assertTrue(splash.isFinishing)
        // Cancelling starts nothing and stores nothing.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(LocalPrefs.isPrivacyAgreed())
    }

    @Test
    fun laterRunsSkipTheDialog() {
        LocalPrefs.agreePrivacy()
        // Agreement is stored and GlobalMgr initialised before the splash exists, matching a
        // launch after an earlier agreement.
        GlobalMgr.init()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Null means no dialog was created at all during setup, not merely one that was dismissed.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
