/*
 * Manages title folders through titleRepo and the notes filed under them through noteSelectState,
 * for listing, reordering, adding and deleting.
 */
package com.syrerex.day.note.viewmodel.state

import com.syrerex.day.note.bean.NoteTitleResponse
import app.data.note.NoteSelectionState
import app.data.note.NoteTitleRepo
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class NoteTitleSettingModel : BaseViewModel() {
    val titleRepo: NoteTitleRepo = NoteTitleRepo()
    private val noteSelectState: NoteSelectionState = NoteSelectionState()

    fun getTitles(): List<NoteTitleResponse> {
        return titleRepo.titleData()
    }

    fun refreshTitles() {
        titleRepo.refresh()
    }

    fun moveTitle(fromIndex: Int, toIndex: Int) {
        titleRepo.moveTitle(fromIndex, toIndex)
    }

    /**
     * The folder row is removed first. Unless deleteRecord is true, every note whose noteId
     * matched it is then given the noteTitleId of the first title getTitles() returns, and all are
     * saved in one updateNotes call.
     */
    fun deleteTitle(title: NoteTitleResponse, deleteRecord: Boolean) {
        titleRepo.deleteTitle(title)
        if (deleteRecord) {
            // 删除笔记记录
            noteSelectState.deleteNotesByTitle(title.noteTitleId)
        } else {
            // 剪切数据
            val sourceId = title.noteTitleId
            // 目标Id
            val targetId = getTitles()[0].noteTitleId
            val originList = noteSelectState.getNotesByTitle(sourceId)
            for (note in originList) {
                note.noteId = targetId
            }
            noteSelectState.updateNotes(*originList.toTypedArray())
        }
    }

    fun addTitle(title: NoteTitleResponse) {
        titleRepo.addTitle(title)
    }
}
