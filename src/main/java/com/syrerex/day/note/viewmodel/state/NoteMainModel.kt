/*
 * Backs the main note screen by delegating: refreshNotes reloads noteRepo, and deleteNotes hands
 * the caller's selected notes to selectState as an array.
 */
package com.syrerex.day.note.viewmodel.state

import com.syrerex.day.note.bean.NoteDetailResponse
import app.data.note.NoteSelectionState
import app.data.note.NoteTitleRepo
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class NoteMainModel : BaseViewModel() {
    val noteRepo: NoteTitleRepo = NoteTitleRepo()
    val selectState: NoteSelectionState = NoteSelectionState()

    fun refreshNotes() {
        noteRepo.refresh()
    }

    fun deleteNotes(selectItem: ArrayList<NoteDetailResponse>) {
        selectState.deleteNotes(*selectItem.toTypedArray())
    }
}
