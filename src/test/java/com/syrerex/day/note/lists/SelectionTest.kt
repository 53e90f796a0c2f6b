/*
 * Covers selection mode on a folder page. A long press enters it and shows the function bar, and
 * select-all with a confirmed delete removes only that page's notes. Back leaves the mode, and a
 * selection holding a locked note is deleted only after the password. The second test also
 * recreates the activity while the deletion runs. A temporary default uncaught-exception handler
 * collects any thread's crash until the success toast has appeared.
 */
package com.syrerex.day.note.lists

import com.syrerex.day.note.waitUntil
import android.view.View
import android.widget.EditText
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.PasswordVerifyDialog
import app.util.TimedStatePrefs
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.frag.NoteMainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectionTest : ListsTestBase() {
    private fun view(id: Int) = main.findViewById<View>(id)

    @Test
    fun longPressSelectAllAndConfirmedDeleteRemoveTheNotes() {
        openMain()
        val work = titles.getAll()[1].noteTitleId
        notes.insertNotes(note(work, "a"), note(work, "b"), note(titles.getAll()[2].noteTitleId, "other"))
        val list = rows(showPage(1), R.id.recyclerView, 2)

        list.row(0).performLongClick()
        // isFunctionShown is read through the class, not this activity, so the wait also checks
        // that the bar on this activity is visible.
        waitUntil { NoteMainFragment.isFunctionShown && view(R.id.app_main_item_function).visibility == View.VISIBLE }
        // Selection mode shows a select marker on every row, not only the pressed one.
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.item_note_select_iv).visibility)
        view(R.id.app_main_item_select_tv).performClick()
        view(R.id.app_main_item_delete_iv).performClick()
        // The newest ConfirmDialog in the shown list is taken, since earlier dialogs may still be
        // listed.
        ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog>().last()
            .findViewById<View>(R.id.dialog_confirm_sure).performClick()

        // The note in folder 2 is on another page and was not selected, so it stays.
        waitUntil { notes.getAll().map { it.content } == listOf("other") }
        // Selection mode ends once the deletion has been shown (after its 2 s wait).
        waitUntil { !NoteMainFragment.isFunctionShown }
        assertEquals(View.GONE, view(R.id.app_main_item_bottom).visibility)
    }

    @Test
    fun backLeavesSelectionModeAndASelectionWithALockedNoteIsDeletedAfterThePassword() {
        openMain()
        val work = titles.getAll()[1].noteTitleId
        notes.insertNotes(note(work, "plain", time = 2), note(work, "locked", unlock = 1, time = 1))
        TimedStatePrefs.password = "1234"
        val list = rows(showPage(1), R.id.recyclerView, 2)
        list.row(0).performLongClick()
        waitUntil { NoteMainFragment.isFunctionShown }
        main.onBackPressed()
        waitUntil { !NoteMainFragment.isFunctionShown }
        // Leaving selection mode brings back the page's title info.
        assertEquals(View.VISIBLE, view(R.id.note_main_title_info).visibility)

        list.row(0).performLongClick()
        waitUntil { NoteMainFragment.isFunctionShown }
        // In selection mode a plain tap adds the locked note to the selection instead of opening
        // it.
        list.row(1).performClick()
        view(R.id.app_main_item_delete_iv).performClick()
        // Because a locked note is selected, delete asks for the password first.
        val dialog = ShadowDialog.getLatestDialog() as PasswordVerifyDialog
        dialog.findViewById<EditText>(R.id.dialog_pwd_old_et).setText("1234")
        dialog.findViewById<View>(R.id.dialog_pwd_sure).performClick()
        // Turned during the deletion's 2 s wait, the screen still shows it done, and nothing crashes.
        val crashes = ArrayList<Throwable>()
        // The previous handler is kept so it can be put back after the check.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        main.recreate()
        waitUntil { notes.getAll().isEmpty() }
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // A short pause lets work scheduled after the toast run while crashes are still being
        // collected.
        Thread.sleep(200)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), crashes)
    }
}
