/*
 * Covers the password dialogs on a bare Activity: setting a password with a repeat field, changing
 * it behind the old one, and verifying before a locked note opens. It also covers TimedStatePrefs'
 * recent-verification state and its reset when the app returns to the foreground. The enter
 * extension fills fields by id and presses the shared sure button, so any field not passed keeps
 * its text from the previous call. Results are read from TimedStatePrefs.password, toasts, and
 * whether the dialog is still showing.
 */
package com.syrerex.day.note.settings

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import app.ui.dialog.ChangePasswordDialog
import app.ui.dialog.PasswordVerifyDialog
import app.ui.dialog.SetPasswordDialog
import app.util.TimedStatePrefs
import com.syrerex.day.note.R
import com.syrerex.day.note.mgr.GlobalMgr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Fills the password dialogs' fields and presses ok. */
fun Dialog.enter(vararg fields: Pair<Int, String>) {
    // Sets every given field before a single press; ids not listed keep whatever they held.
    for ((id, text) in fields) findViewById<EditText>(id).setText(text)
    findViewById<View>(R.id.dialog_pwd_sure).performClick()
}

@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    /**
     * Lazy, so the activity is built only on first use inside a test.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun setPasswordRefusesMismatch() {
        val dialog = SetPasswordDialog.show(activity)
        dialog.enter(R.id.dialog_pwd_new_et to "1234", R.id.dialog_pwd_again_et to "1243")
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        // A mismatch stores nothing and keeps the dialog open for another try.
        assertNull(TimedStatePrefs.password)
        assertTrue(dialog.isShowing)

        // Only the repeat field is re-entered; the new field still holds "1234" from the first
        // call, so the two now match.
        dialog.enter(R.id.dialog_pwd_again_et to "1234")
        assertEquals("1234", TimedStatePrefs.password)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun changePasswordChecksTheOldOneAndRefusesMismatch() {
        TimedStatePrefs.password = "1234"
        val dialog = ChangePasswordDialog.show(activity)
        dialog.enter(R.id.dialog_pwd_old_et to "0000", R.id.dialog_pwd_new_et to "5678", R.id.dialog_pwd_again_et to "5678")
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        // The old password is now correct and the new field still holds "5678", but the repeat
        // "8765" mismatches.
        dialog.enter(R.id.dialog_pwd_old_et to "1234", R.id.dialog_pwd_again_et to "8765")
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertEquals("1234", TimedStatePrefs.password)

        // All three fields now agree, so the change is saved and the dialog closes.
        dialog.enter(R.id.dialog_pwd_again_et to "5678")
        assertEquals("5678", TimedStatePrefs.password)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun lockedNoteOpensOnlyWithTheRightPasswordUntilTheStateIsReset() {
        TimedStatePrefs.password = "1234"
        var opened = 0
        val callback = object : PasswordVerifyDialog.VerifyCallback {
            override fun onVerified() {
                opened++
            }
        }
        // show returns the dialog when verification is needed; the `!!` relies on a fresh state
        // requiring it.
        val dialog = PasswordVerifyDialog.show(activity, callback)!!
        dialog.enter(R.id.dialog_pwd_old_et to "4321")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(0, opened)
        dialog.enter(R.id.dialog_pwd_old_et to "1234")
        // A correct password calls onVerified exactly once.
        assertEquals(1, opened)

        // Verified recently: the next locked note opens without asking.
        assertNull(PasswordVerifyDialog.show(activity, callback))
        // Skipping the dialog still counts as an open, so the count rises to 2 with no dialog
        // returned.
        assertEquals(2, opened)
        TimedStatePrefs.resetState()
        // After the reset the dialog is shown again, and no callback fires until a password is
        // entered.
        assertNotNull(PasswordVerifyDialog.show(activity, callback))
        assertEquals(2, opened)
    }

    @Test
    fun returningToTheForegroundResetsTheTimedState() {
        // Called before the lifecycle steps, so the foreground handling this test checks is set
        // up.
        GlobalMgr.initAfterPrivacy()
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        TimedStatePrefs.markVerified()
        controller.pause().stop()
        // Going to the background keeps the verification.
        assertTrue(TimedStatePrefs.isVerified())
        controller.start()
        // Coming back from stopped to started clears it.
        assertFalse(TimedStatePrefs.isVerified())
    }
}
