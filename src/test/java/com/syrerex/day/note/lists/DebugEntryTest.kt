package com.syrerex.day.note.lists

import android.view.View
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.act.AppTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugEntryTest : ListsTestBase() {
    @Test
    fun debugEntryInsertsTwentyFoldersAndFiftyNotesInThem() {
        val activity = Robolectric.buildActivity(AppTestActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.insert_detail_title).performClick()
        assertEquals(20, titles.getAll().size)
        activity.findViewById<View>(R.id.insert_detail_data).performClick()
        val ids = titles.getAll().map { it.noteTitleId }.toSet()
        assertEquals(50, notes.getAll().size)
        assertTrue(notes.getAll().all { it.noteId in ids })
    }
}
