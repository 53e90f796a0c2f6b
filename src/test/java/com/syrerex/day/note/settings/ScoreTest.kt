/*
 * Tests ScoreDialog's rules. It may show only once privacy has been agreed enough times and until
 * a score is committed. Showings are spaced by a two-day wait kept under the score_dialog pref.
 * The tests also check how stars and advice are validated and recorded through EventTracker, the
 * five-star path to the app store for VIP users, and the close icon appearing after five seconds.
 * Each test uses a lazily built bare Activity and counts shown dialogs through ShadowDialog.
 */
package com.syrerex.day.note.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.ui.dialog.ScoreDialog
import app.util.EventTracker
import app.util.LocalPrefs
import base.util.UserStatus
import com.syrerex.day.note.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScoreTest {
    /**
     * Lazy, so the activity is built only on first use inside a test.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Throws ClassCastException if the latest dialog is not a ScoreDialog, failing the test at
     * once.
     */
    private fun latest() = ShadowDialog.getLatestDialog() as ScoreDialog

    @Test
    fun scoreDialogIsOfferedFromTheNinthAgreementUntilAScoreIsCommitted() {
        // Eight agreements are not enough; the ninth is what makes the dialog allowed.
        repeat(8) { LocalPrefs.agreePrivacy() }
        assertFalse(ScoreDialog.canShowScoreDialog())
        LocalPrefs.agreePrivacy()
        assertTrue(ScoreDialog.canShowScoreDialog())
        // A committed score blocks the dialog even though the agreement count is met.
        LocalPrefs.markScoreCommitted()
        assertFalse(ScoreDialog.canShowScoreDialog())
    }

    @Test
    fun scoreDialogWaitsTwoDaysBeforeShowingAgain() {
        ScoreDialog.showIfNeeded(activity)
        latest().dismiss()
        // The first showing was moments ago, so this call shows nothing and the count stays at 1.
        ScoreDialog.showIfNeeded(activity)
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // Back-dates the last showing by two days plus 1 ms: 2 × 24 × 3600 × 1000 = 172 800 000
        // ms, so the wait has just passed.
        LocalPrefs.putLong("score_dialog", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L - 1)
        ScoreDialog.showIfNeeded(activity)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun starsAndAdviceAreRecorded() {
        ScoreDialog.showIfNeeded(activity)
        val dialog = latest()
        dialog.findViewById<View>(R.id.voice_dialog_free_use_btn).performClick()
        // Pressing without choosing stars shows a toast and commits nothing.
        assertEquals("您还没有选择分数，期待您得选择哦~", ShadowToast.getTextOfLatestToast())
        assertFalse(LocalPrefs.isScoreCommitted())

        dialog.findViewById<View>(R.id.voice_dialog_star_four).performClick()
        // Stars without advice stay open and uncommitted, so closing the dialog there keeps it for later.
        dialog.findViewById<View>(R.id.voice_dialog_free_use_btn).performClick()
        // Stars without advice bring a toast asking for advice.
        assertEquals("请您给出宝贵得建议哦~", ShadowToast.getTextOfLatestToast())
        assertFalse(LocalPrefs.isScoreCommitted())
        dialog.findViewById<EditText>(R.id.free_user_text).setText("nice")
        dialog.findViewById<View>(R.id.voice_dialog_free_use_btn).performClick()
        assertEquals(4, dialog.score)
        assertTrue(LocalPrefs.isScoreCommitted())
        // The event encodes the star count and the advice as "advice=4->nice".
        assertEquals("scoring_page/page_commit/advice=4->nice", EventTracker.events.last())
        assertFalse(dialog.isShowing)

        // A committed score stops the dialog for good, also once the two-day wait has passed.
        LocalPrefs.putLong("score_dialog", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L - 1)
        ScoreDialog.showIfNeeded(activity)
        // Still a single shown dialog, so no new showing happened.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun fiveStarsFromAPayingUserOpenTheAppStore() {
        // try/finally puts the VIP flag back, so later tests see false even if a step here fails.
        UserStatus.vip = true
        try {
            ScoreDialog.showIfNeeded(activity)
            val dialog = latest()
            // VIP users get no advice field.
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.free_user_text).visibility)
            dialog.findViewById<View>(R.id.voice_dialog_star_five).performClick()
            dialog.findViewById<View>(R.id.voice_dialog_free_use_btn).performClick()
        } finally {
            UserStatus.vip = false
        }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("market://details"))
        // The advice part is empty on the five-star path.
        assertEquals("scoring_page/page_commit/advice=5->", EventTracker.events.last())
    }

    @Test
    fun closeIconAppearsAfterFiveSeconds() {
        ScoreDialog.showIfNeeded(activity)
        val close = latest().findViewById<View>(R.id.score_dialog_close)
        // INVISIBLE at first; five seconds of main-looper time must make it visible.
        assertEquals(View.INVISIBLE, close.visibility)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        // After the close tap, the latest dialog is no longer showing.
        assertNull(ShadowDialog.getLatestDialog().takeIf { it.isShowing })
    }
}
