/*
 * Checks the note list pages of the main screen. Each folder's page lists its notes with the
 * pinned one first, then newest first, and a folder with no notes shows its own empty page.
 * Tapping a note starts NoteEditActivity. A locked note first asks for the password, and only then
 * is handed to the editor.
 */
package com.syrerex.day.note.lists

import com.syrerex.day.note.waitUntil
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.dialog.PasswordVerifyDialog
import app.util.TimedStatePrefs
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.ui.act.NoteEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotesListTest : ListsTestBase() {

    @Test
    fun eachFolderListsItsNotesPinnedFirstAndHasItsOwnEmptyPage() {
        openMain()
        val work = titles.getAll()[1].noteTitleId
        // "pinned" has the oldest time, but its sort value of 5 puts it first. The other two keep
        // the default sort and are ordered by time, 2 before 1.
        notes.insertNotes(note(work, "old", time = 1), note(work, "pinned", sort = 5, time = 0), note(work, "new", time = 2))
        val list = rows(showPage(1), R.id.recyclerView, 3)
        waitUntil { list.row(0).findViewById<TextView>(R.id.item_note_content).text == "pinned" }
        assertEquals(listOf("pinned", "new", "old"), (0..2).map { list.row(it).findViewById<TextView>(R.id.item_note_content).text.toString() })

        val life = showPage(2)
        // The empty page of "生活" is recognised by a text naming the folder in 「」 brackets.
        waitUntil { texts(life).any { it.contains("「生活」") } }
        // "全部" lists the notes of every folder.
        rows(showPage(0), R.id.recyclerView, 3)
    }

    @Test
    fun aTapOpensTheNoteAndALockedNoteAsksForThePasswordFirst() {
        openMain()
        val work = titles.getAll()[1].noteTitleId
        notes.insertNotes(note(work, "open", time = 2), note(work, "secret", unlock = 1, time = 1))
        TimedStatePrefs.password = "1234"
        val list = rows(showPage(1), R.id.recyclerView, 2)
        // The locked note shows "已加锁" instead of its content. It is row 1 because its time of 1 is
        // older.
        waitUntil { list.row(1).findViewById<TextView>(R.id.item_note_content).text == "已加锁" }

        list.row(0).performClick()
        assertEquals(NoteEditActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        list.row(1).performClick()
        val dialog = ShadowDialog.getLatestDialog() as PasswordVerifyDialog
        // While the password dialog is open, no activity has been started yet.
        assertNull(shadowOf(main).nextStartedActivity)
        dialog.findViewById<EditText>(R.id.dialog_pwd_old_et).setText("1234")
        dialog.findViewById<View>(R.id.dialog_pwd_sure).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NoteEditActivity::class.java.name, opened.component!!.className)
        // The opened note travels in the intent as the serializable extra "noteDetailData".
        assertEquals("secret", (opened.getSerializableExtra("noteDetailData") as NoteDetailResponse).content)
    }
}
