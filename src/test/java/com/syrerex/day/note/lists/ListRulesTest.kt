package com.syrerex.day.note.lists

import com.syrerex.day.note.waitUntil
import app.data.note.NoteTitleRepo
import com.syrerex.day.note.ui.frag.TitleSettingFragment
import com.syrerex.day.note.viewmodel.state.NoteTitleSettingModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListRulesTest : ListsTestBase() {
    private val model by lazy { NoteTitleSettingModel().apply { refreshTitles() } }

    private fun names() = model.getTitles().map { it.name }

    @Test
    fun defaultFoldersGoInOnlyWhenThereIsNone() {
        model.refreshTitles()
        assertEquals(listOf("全部", "工作", "生活", "学习"), names())
    }

    @Test
    fun keptNotesMoveToTheFirstFolderAndDeletedOnesGoWithTheirFolder() {
        val (all, work, life) = model.getTitles()
        notes.insertNotes(note(work.noteTitleId, "kept"), note(life.noteTitleId, "gone"), note(all.noteTitleId, "stays"))
        model.deleteTitle(work, false)
        model.deleteTitle(life, true)
        assertEquals(listOf("全部", "学习"), names())
        assertEquals(listOf("kept", "stays"), notes.getAll().map { it.content }.sorted())
        assertEquals(setOf(all.noteTitleId), notes.getAll().map { it.noteId }.toSet())
    }

    @Test
    fun movingRenumbersTheFoldersAndANewOneGoesLast() {
        model.moveTitle(3, 0)
        assertEquals(listOf("学习", "全部", "工作", "生活"), names())
        assertEquals(listOf(0L, 1L, 2L, 3L), model.getTitles().map { it.sort })
        model.addTitle(app.util.IdUtils.createTitle("新", "#5269e2", 0))
        assertEquals("新", names().last())
    }

    @Test
    fun pinnedNotesComeFirstThenTheLatestChanged() {
        val id = model.getTitles()[1].noteTitleId
        notes.insertNotes(note(id, "old", time = 1), note(id, "pin1", sort = 10), note(id, "new", time = 3), note(id, "pin2", sort = 20))
        assertEquals(listOf("pin2", "pin1", "new", "old"), notes.getNotesByTitle(id).map { it.content })
    }

    @Test
    fun afterAWipeTheMainPageGetsTheDefaultFoldersBack() {
        openMain()
        titles.insertAll(arrayOf(app.util.IdUtils.createTitle("x", "#5269e2", 9)))
        waitUntil { tabNames().size == 6 }
        TitleSettingFragment.setDeleteFlag(true)
        notes.clearAll()
        NoteTitleRepo().clearAll()
        waitUntil { tabNames() == listOf("全部", "工作", "生活", "学习", "+") }
    }
}
