/*
 * Room DAO for folders in the note_title table: writes take whole arrays, and both full reads
 * return rows by ascending sort, observeAll as LiveData and getAll at once. clearAll empties the
 * table, and findByNoteTitleId matches the note_title_id column.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syrerex.day.note.bean.NoteTitleResponse

/**
 * Folders (note_title); implemented by the generated NoteTitleDaoImpl.
 */
@Dao
interface FolderDao {
    @Insert
    fun insertAll(folders: Array<NoteTitleResponse>)

    @Delete
    fun deleteAll(folders: Array<NoteTitleResponse>)

    @Query("SELECT * FROM note_title ORDER BY sort ASC")
    fun observeAll(): LiveData<List<NoteTitleResponse>>

    @Update
    fun updateAll(folders: Array<NoteTitleResponse>)

    @Query("DELETE FROM note_title")
    fun clearAll()

    /**
     * Same rows and order as observeAll, read once instead of observed.
     */
    @Query("SELECT * FROM note_title ORDER BY sort ASC")
    fun getAll(): List<NoteTitleResponse>

    @Query("SELECT * FROM note_title WHERE note_title_id = :id")
    fun findByNoteTitleId(id: String): NoteTitleResponse
}
