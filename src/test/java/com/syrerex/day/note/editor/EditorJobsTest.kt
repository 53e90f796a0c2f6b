/*
 * End-to-end Robolectric tests of the note editor, covering: writing and formatting through the
 * tool bar, saving and reloading, title, colour and theme, moving between folders, pinning,
 * locking, deleting, saving on leave, skipping empty notes, and reminders. Setup comes from
 * EditorTestBase, and waitUntil runs the main looper while the database and other work finish on
 * real threads.
 */
package com.syrerex.day.note.editor

import com.syrerex.day.note.waitUntil
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.ColorSelectDialog
import app.ui.dialog.SetPasswordDialog
import app.util.TimedStatePrefs
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.act.NavCenterActivity
import com.syrerex.day.note.ui.act.NoteEditActivity
import com.syrerex.day.note.ui.adapter.NoteSelectColorAdapter
import com.syrerex.day.note.ui.adapter.NoteThemeAdapter
import com.syrerex.day.note.util.aaaeditutil.span.WMListClickToSwitchSpan
import com.syrerex.day.note.util.aaaeditutil.span.WMSplitLineSpan
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolFormat
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolInsert
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EditorJobsTest : EditorTestBase() {

    @Test
    fun newNoteFromTheFloatButtonIsSavedFormattedAndComesBackFormatted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // More than one page means the folder tabs have loaded, so the float button can be used.
        waitUntil { (main.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount ?: 0) > 1 }
        main.findViewById<View>(R.id.note_main_floatbtn).performClick()
        val edit = Robolectric.buildActivity(NoteEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val et = editor(edit)
        et.setText("Hello world")
        // Selects Hello, characters 0 to 5, so option 0 of WMToolFormat (B) bolds just that word.
        et.setSelection(0, 5)
        option(edit, WMToolFormat::class.java, 0)
        et.text!!.append("\nbuy milk")
        // The cursor is at the end, inside the buy milk paragraph. Option 0 of WMToolList makes it
        // a check list, and option 1 of WMToolInsert adds a dotted line there.
        et.setSelection(et.length())
        option(edit, WMToolList::class.java, 0)
        option(edit, WMToolInsert::class.java, 1)
        edit.findViewById<View>(R.id.note_edit_fun_save).performClick()

        val saved = notes.getAll().single()
        // A note made from the float button is filed under the first folder.
        assertEquals(folder(0).noteTitleId, saved.noteId)
        // The note is stored as HTML: bold as b, the list paragraph tagged data-list="check", the
        // dotted line as an hr in its own paragraph, then an empty paragraph at the end.
        assertEquals("<p><b>Hello</b> world</p><p data-list=\"check\">buy milk</p><p><hr data-line=\"dotted\"/></p><p></p>", saved.content)

        // Reopening must turn the HTML back into spans: one StyleSpan over exactly Hello, one list
        // span and one dotted split line.
        val text = editor(openNote(saved.id)).text!!
        assertEquals("Hello", text.getSpans(0, text.length, StyleSpan::class.java).single().let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertEquals(1, text.getSpans(0, text.length, WMListClickToSwitchSpan::class.java).size)
        assertEquals(WMSplitLineSpan.LineType.DOTTED, text.getSpans(0, text.length, WMSplitLineSpan::class.java).single().lineType)
    }

    @Test
    fun titleTextColourAndBackgroundChangeAndStay() {
        val id = insert(1, "<p>note</p>")
        val edit = openNote(id)
        // A tap on the toolbar opens an AlertDialog whose android.R.id.edit field takes the title.
        edit.findViewById<View>(R.id.toolbar).performClick()
        val titleDialog = ShadowDialog.getLatestDialog() as AlertDialog
        titleDialog.findViewById<EditText>(android.R.id.edit)!!.setText("购物")
        titleDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        edit.findViewById<View>(R.id.note_edit_fun_tv_color).performClick()
        val colors = (ShadowDialog.getLatestDialog() as ColorSelectDialog).findViewById<RecyclerView>(R.id.note_word_select_rlv)
        val colorAdapter = colors.adapter as NoteSelectColorAdapter
        // Picks colour position 8; the stored contentColor below is expected to be #F16576.
        colorAdapter.getOnItemClickListener()!!.onItemClick(colorAdapter, colors, 8)

        edit.findViewById<View>(R.id.note_edit_fun_theme).performClick()
        // Turned like a rotated device, the screen keeps the one theme page it restores.
        val nav = Robolectric.buildActivity(NavCenterActivity::class.java, started()).setup().recreate().get()
        waitUntil { nav.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals(1, nav.supportFragmentManager.fragments.size)
        val themes = nav.findViewById<RecyclerView>(R.id.frag_note_theme_rlv)
        val themeAdapter = themes.adapter as NoteThemeAdapter
        // Theme position 3 finishes the theme screen, and the note's themeId is expected to become
        // 10013.
        themeAdapter.getOnItemClickListener()!!.onItemClick(themeAdapter, themes, 3)
        assertTrue(nav.isFinishing)

        // Polled because the database is written on another thread; title and colour are read only
        // after the theme, the last change, has landed.
        waitUntil { notes.getNoteById(id).themeId == 10013 }
        val stored = notes.getNoteById(id)
        assertEquals("购物", stored.title)
        assertEquals("#F16576", stored.contentColor)
        // A fresh editor must apply all three from storage: toolbar title, editor text colour and
        // root background colour.
        val again = openNote(id)
        assertEquals("购物", again.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(Color.parseColor("#F16576"), editor(again).currentTextColor)
        assertEquals(Color.parseColor("#E3F2FD"), (again.findViewById<View>(R.id.note_edit_root_view).background as ColorDrawable).color)
    }

    @Test
    fun noteMovesToAnotherFolder() {
        val id = insert(1, "<p>note</p>")
        openNote(id).findViewById<View>(R.id.note_edit_fun_move).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The note's own folder ("工作") is not offered: 全部, 生活, 学习.
        assertEquals(3, dialog.listView.adapter.count)
        // Item 1 of that list is expected to move the note to folder(2), one past its own folder
        // 1, which was skipped.
        dialog.listView.performItemClick(null, 1, 0)
        waitUntil { notes.getNoteById(id).noteId == folder(2).noteTitleId }
    }

    @Test
    fun pinAndUnpinChangeItsPlace() {
        // The time values order the folder's list newest first, so new leads until old is pinned.
        val old = insert(1, "<p>old</p>", time = 1)
        val new = insert(1, "<p>new</p>", time = 2)
        val first = { notes.getNotesByTitle(folder(1).noteTitleId).first().id }
        assertEquals(new, first())
        val edit = openNote(old)
        shadowOf(edit).clickMenuItem(R.id.action_note_edit_fix_top)
        waitUntil { first() == old }
        // Opened again, the pinned note's menu offers unpinning.
        val pinned = openNote(old).findViewById<Toolbar>(R.id.toolbar)
        // The item is waited for, since the reopened screen may not have built its menu yet.
        waitUntil { pinned.menu.findItem(R.id.action_note_edit_fix_top) != null }
        assertEquals("取消固定", pinned.menu.findItem(R.id.action_note_edit_fix_top).title)
        // The unpin click goes to the first editor screen; the reopened one only serves to read
        // the title.
        shadowOf(edit).clickMenuItem(R.id.action_note_edit_fix_top)
        waitUntil { first() == new }
    }

    @Test
    fun lockAsksForAPasswordFirstThenLocksAndUnlocks() {
        // With no password stored, the lock item must first ask for one.
        TimedStatePrefs.clearPassword()
        val id = insert(1, "<p>secret</p>")
        val edit = openNote(id)
        shadowOf(edit).clickMenuItem(R.id.action_note_unlock_group)
        val dialog = ShadowDialog.getLatestDialog() as SetPasswordDialog
        dialog.findViewById<EditText>(R.id.dialog_pwd_new_et).setText("1234")
        dialog.findViewById<EditText>(R.id.dialog_pwd_again_et).setText("1234")
        dialog.findViewById<View>(R.id.dialog_pwd_sure).performClick()
        // Once the password is confirmed, unlock becomes 1 and the password is kept in
        // TimedStatePrefs.
        waitUntil { notes.getNoteById(id).unlock == 1 }
        assertEquals("1234", TimedStatePrefs.password)

        // With a password set, the same item takes unlock back to 0.
        shadowOf(edit).clickMenuItem(R.id.action_note_unlock_group)
        waitUntil { notes.getNoteById(id).unlock == 0 }
    }

    @Test
    fun deleteRemovesTheNote() {
        val id = insert(1, "<p>gone</p>")
        val edit = openNote(id)
        shadowOf(edit).clickMenuItem(R.id.action_note_edit_delete)
        // No wait is needed: the screen finishes and the note is gone right after the click.
        assertTrue(edit.isFinishing)
        assertTrue(notes.getAll().isEmpty())
    }

    @Test
    fun leavingWithoutSaveKeepsTheEdit() {
        // Gives a controller for a new note in folder(2), so the test drives pause, stop and
        // destroy by hand.
        val created = openNew(2)
        editor(created.get()).setText("draft")
        // Leaving without the save button still stores the text, wrapped as one paragraph.
        created.pause().stop().destroy()
        assertEquals(listOf("<p>draft</p>"), notes.getAll().map { it.content })
        assertEquals(folder(2).noteTitleId, notes.getAll().single().noteId)

        val id = notes.getAll().single().id
        val edit = openNoteController(id)
        // The text is appended to the stored draft, and on leaving the same note row is updated
        // rather than a new one added.
        editor(edit.get()).text!!.append(" more")
        edit.pause().stop().destroy()
        assertEquals("<p>draft more</p>", notes.getNoteById(id).content)
    }

    @Test
    fun anEmptyNoteIsNotSaved() {
        // Two empty cases: save tapped on a blank editor, and text typed then cleared before
        // leaving. The table must stay empty after both.
        val edit = openNew(1)
        edit.get().findViewById<View>(R.id.note_edit_fun_save).performClick()
        val typed = openNew(1)
        editor(typed.get()).setText("x")
        editor(typed.get()).setText("")
        typed.pause().stop().destroy()
        edit.pause().stop().destroy()
        assertTrue(notes.getAll().isEmpty())
    }

    @Test
    fun aReminderSetForTheChosenDateAndTimeFiresAsANotificationOfTheNote() {
        // The body holds a bold span, but the notification text is expected as the plain call mum.
        val edit = openNote(insert(1, "<p><b>call</b> mum</p>"))
        edit.findViewById<View>(R.id.note_edit_fun_remind).performClick()
        // Tomorrow, so 9:30 is in the future whenever the test runs.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The time picker appears only after the date is confirmed, so the test waits for it.
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm() != null }
        // The milliseconds stay those of now, so the comparison below is in whole seconds; for
        // example, 09:30:00.417 and 09:30:00.000 give the same second.
        day.set(Calendar.HOUR_OF_DAY, 9)
        day.set(Calendar.MINUTE, 30)
        day.set(Calendar.SECOND, 0)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(day.timeInMillis / 1000, alarm.triggerAtTime / 1000)

        // Sends the alarm's PendingIntent by hand and idles the looper so that the notification is
        // posted.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("笔记提醒", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("call mum", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
