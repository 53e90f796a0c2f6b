package com.syrerex.day.note.editor

import com.syrerex.day.note.waitUntil
import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import app.data.note.NoteTitleRepo
import app.util.LocalPrefs
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.db.DbManager
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.act.NoteEditActivity
import com.syrerex.day.note.ui.view.aawmview.WMEditText
import com.syrerex.day.note.ui.view.aawmview.WMToolContainer
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMTool
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Privacy agreed, the default folders on a fresh database; opens the editor the way callers do.
 */
abstract class EditorTestBase {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val notes get() = DbManager.getInstance().getNoteDao()
    val titles get() = DbManager.getInstance().getTitleDao()

    @Before
    fun freshApp() {
        LocalPrefs.agreePrivacy()
        GlobalMgr.init()
        DbManager.getInstance().replaceAll(listOf(), listOf())
        NoteTitleRepo().refresh()
    }

    fun folder(index: Int) = titles.getAll()[index]

    /** Starts the activity the last startActivity call on the application asked for. */
    fun started(): Intent = shadowOf(app).nextStartedActivity

    fun openNew(folderIndex: Int): ActivityController<NoteEditActivity> {
        NoteEditActivity.startWithNoteId(app, true, folder(folderIndex).noteTitleId)
        return Robolectric.buildActivity(NoteEditActivity::class.java, started()).setup()
    }

    /** Opens a stored note, as a tap in the list does, and waits until the editor shows it. */
    fun openNote(id: Int): NoteEditActivity = openNoteController(id).get()

    fun openNoteController(id: Int): ActivityController<NoteEditActivity> {
        val note = notes.getNoteById(id)
        NoteEditActivity.start(app, note, titles.findByNoteTitleId(note.noteId))
        val controller = Robolectric.buildActivity(NoteEditActivity::class.java, started()).setup()
        waitUntil { controller.get().mViewModel.noteDetailData.value != null }
        return controller
    }

    fun insert(folderIndex: Int, html: String, time: Long = 1): Int {
        notes.insertNotes(NoteDetailResponse(noteId = folder(folderIndex).noteTitleId, content = html, createTime = time, updateTime = time))
        return notes.getAll().maxOf { it.id }
    }

    fun editor(activity: NoteEditActivity): WMEditText = activity.findViewById(R.id.note_edit_content_et)

    /** Taps a tool of the bar, then its option at the index. */
    fun option(activity: NoteEditActivity, tool: Class<out WMTool>, index: Int) {
        val bar = activity.findViewById<WMToolContainer>(R.id.note_edit_input_tool_wm_container)
        bar.tools.first { tool.isInstance(it) }.view!!.performClick()
        // The option row sits above the tool row, each in its own scroll view.
        ((bar.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
    }
}
