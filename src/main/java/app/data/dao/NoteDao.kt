/*
 * Room DAO for notes in note_detail: the batch writes take varargs, and reads come either once or
 * as LiveData that refreshes when the table changes. The folder-scoped queries and the folder
 * delete match note_id against a folder id. Every list query uses the same two-key order.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syrerex.day.note.bean.NoteDetailResponse

/**
 * Notes (note_detail); implemented by NoteDetailDaoImpl. Lists come pinned first (sort holds the
 * pin time, -1 when not pinned), then the latest changed.
 */
@Dao
interface NoteDao {
    @Insert
    fun insertNotes(vararg notes: NoteDetailResponse)

    @Update
    fun updateNoteDetail(vararg notes: NoteDetailResponse)

    @Delete
    fun deleteNotes(vararg notes: NoteDetailResponse)

    /**
     * Looks a note up by its row id, the same key that updates and deletes match on.
     */
    @Query("SELECT * FROM note_detail WHERE id = :id")
    fun getNoteById(id: Int): NoteDetailResponse

    @Query("SELECT * FROM note_detail WHERE id = :id")
    fun getNoteLiveData(id: Int): LiveData<NoteDetailResponse>

    @Query("SELECT * FROM note_detail ORDER BY sort DESC, update_time DESC")
    fun observeAll(): LiveData<List<NoteDetailResponse>>

    /**
     * Example: a pinned note with a pin time in sort comes before any note with -1, and two notes
     * with -1 come newest update_time first.
     */
    @Query("SELECT * FROM note_detail WHERE note_id = :titleId ORDER BY sort DESC, update_time DESC")
    fun observeByTitle(titleId: String): LiveData<List<NoteDetailResponse>>

    @Query("SELECT * FROM note_detail ORDER BY sort DESC, update_time DESC")
    fun getAll(): List<NoteDetailResponse>

    @Query("SELECT * FROM note_detail WHERE note_id = :titleId ORDER BY sort DESC, update_time DESC")
    fun getNotesByTitle(titleId: String): List<NoteDetailResponse>

    @Query("DELETE FROM note_detail WHERE note_id = :titleId")
    fun deleteNotesByTitle(titleId: String)

    @Query("DELETE FROM note_detail")
    fun clearAll()
}
