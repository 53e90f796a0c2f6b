/*
 * Checks that the settings screen shows its test entry only when the application is flagged
 * debuggable. Clicking the entry starts AppTestActivity, whose two buttons fill the database with
 * 20 folders and 50 notes. Every one of those notes must belong to one of the stored folders.
 */
package com.syrerex.day.note.lists

import android.content.pm.ApplicationInfo
import android.view.View
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.act.AppTestActivity
import com.syrerex.day.note.ui.act.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugEntryTest : ListsTestBase() {
    /**
     * Builds a new SettingActivity on each call, so visibility follows the application flags at
     * the time of the call.
     */
    private fun testEntry() =
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().findViewById<View>(R.id.activity_app_test)

    @Test
    fun debugBuildsShowTheTestEntryThatInsertsTwentyFoldersAndFiftyNotes() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(View.GONE, testEntry().visibility)
        // The first activity was built before FLAG_DEBUGGABLE was added to the shared application
        // info. Only activities built after this line see it.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val entry = testEntry()
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AppTestActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(AppTestActivity::class.java, started).setup().get()
        activity.findViewById<View>(R.id.insert_detail_title).performClick()
        assertEquals(20, titles.getAll().size)
        activity.findViewById<View>(R.id.insert_detail_data).performClick()
        // Each note refers to its folder by noteId, which must equal some folder's noteTitleId.
        val ids = titles.getAll().map { it.noteTitleId }.toSet()
        assertEquals(50, notes.getAll().size)
        assertTrue(notes.getAll().all { it.noteId in ids })
    }
}
