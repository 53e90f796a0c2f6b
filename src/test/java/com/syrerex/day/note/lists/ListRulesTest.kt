/*
 * Checks NoteTitleSettingModel's folder rules directly. Default folders are added only to an empty
 * table, and deleting a folder together with its notes removes just that folder's notes. After
 * notes and folders are wiped, the main screen's tabs return to the defaults.
 */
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
    /**
     * Lazy, so the model is created and refreshed at first use inside a test, after the base's
     * setup has run.
     */
    private val model by lazy { NoteTitleSettingModel().apply { refreshTitles() } }

    private fun names() = model.getTitles().map { it.name }

    @Test
    fun defaultFoldersGoInOnlyWhenThereIsNone() {
        model.refreshTitles()
        assertEquals(listOf("全部", "工作", "生活", "学习"), names())
    }

    @Test
    fun deletingAFolderWithItsNotesDeletesOnlyThose() {
        // Destructuring takes the first and third folders, "全部" and "生活".
        val (all, _, life) = model.getTitles()
        notes.insertNotes(note(life.noteTitleId, "gone"), note(all.noteTitleId, "stays"))
        model.deleteTitle(life, true)
        assertEquals(listOf("全部", "工作", "学习"), names())
        assertEquals(listOf("stays"), notes.getAll().map { it.content })
    }

    @Test
    fun afterAWipeTheMainPageGetsTheDefaultFoldersBack() {
        openMain()
        titles.insertAll(arrayOf(app.util.IdUtils.createTitle("x", "#5269e2", 9)))
        // Six tab texts are the four defaults, "x" and "+".
        waitUntil { tabNames().size == 6 }
        TitleSettingFragment.setDeleteFlag(true)
        notes.clearAll()
        NoteTitleRepo().clearAll()
        waitUntil { tabNames() == listOf("全部", "工作", "生活", "学习", "+") }
    }
}
