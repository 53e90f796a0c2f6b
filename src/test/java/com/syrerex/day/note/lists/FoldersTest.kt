/*
 * Drives folder management on the main screen. The tab strip lists the folders followed by "+",
 * and that last page holds the TitleSettingFragment where folders are added, moved and deleted.
 * Each change is checked through the tab names. The tests wait on those names because the strip
 * updates only after the database has changed.
 */
package com.syrerex.day.note.lists

import com.syrerex.day.note.waitUntil
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.frag.TitleSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FoldersTest : ListsTestBase() {
    /**
     * The four folders a fresh database gets, in tab order.
     */
    private val defaults = listOf("全部", "工作", "生活", "学习")

    @Test
    fun firstRunShowsTheDefaultFoldersWithTheAddTabLast() {
        val frag = openMain()
        assertEquals(defaults + "+", tabNames())
        showPage(4)
        assertTrue(frag.childFragmentManager.fragments.any { it is TitleSettingFragment && it.isResumed })
    }

    @Test
    fun aFolderIsAddedMovedUpAndDeletedKeepingItsNotes() {
        openMain()
        var page = showPage(4)
        page.findViewById<EditText>(R.id.title_setting_name_et).setText("旅行")
        page.findViewById<View>(R.id.title_setting_add_btn).performClick()
        waitUntil { tabNames() == defaults + "旅行" + "+" }
        // The new folder takes index 4, pushing the settings page from 4 to 5, and the pager
        // follows the settings page there.
        assertEquals(5, pager().currentItem)

        page = showPage(5)
        var list = rows(page, R.id.title_setting_rv, 5)
        // Row 4 is the new folder; its up arrow swaps it with "学习" above it.
        list.row(4).findViewById<View>(R.id.item_title_up_iv).performClick()
        waitUntil { tabNames() == listOf("全部", "工作", "生活", "旅行", "学习", "+") }

        // After the move, the new folder is fourth in stored order, at index 3.
        val trip = titles.getAll()[3]
        notes.insertNotes(note(trip.noteTitleId, "trip note"))
        list = rows(showPage(5), R.id.title_setting_rv, 5)
        waitUntil { list.row(3).findViewById<TextView>(R.id.item_title_name).text == "旅行" }
        // The delete asks for confirmation, and the negative button is taken. The last assertion
        // shows the note was moved into the first folder, not deleted.
        list.row(3).findViewById<View>(R.id.item_title_delete_iv).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { tabNames() == defaults + "+" }
        assertEquals(titles.getAll()[0].noteTitleId, notes.getAll().single().noteId)
    }
}
