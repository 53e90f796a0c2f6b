package app.data.note

import androidx.lifecycle.LiveData
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.db.DbManager

/**
 * Notes of one folder (or of all folders when isAll), and the changes made to a selection of notes.
 */
class NoteSelectionState(titleId: String = "", private val isAll: Boolean = false) {
    private val dao get() = DbManager.getInstance().getNoteDao()

    fun loadNoteDetails(titleId: String, firstLoad: Boolean): LiveData<List<NoteDetailResponse>> =
        if (isAll) dao.observeAll() else dao.observeByTitle(titleId)

    /**
     * Deletes the selected notes.
     */
    fun deleteNotes(vararg notes: NoteDetailResponse) {
        dao.deleteNotes(*notes)
    }

    fun getNotesByTitle(titleId: String): List<NoteDetailResponse> = dao.getNotesByTitle(titleId)

    fun deleteNotesByTitle(titleId: String) {
        dao.deleteNotesByTitle(titleId)
    }

    fun updateNotes(vararg notes: NoteDetailResponse) {
        dao.updateNoteDetail(*notes)
    }
}
