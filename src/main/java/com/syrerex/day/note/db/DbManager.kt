package com.syrerex.day.note.db

import android.app.Application
import androidx.room.Room
import app.data.dao.FolderDao
import app.data.dao.NoteDao
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.mgr.GlobalMgr

/**
 * The one way to the notes database, one per application. The app reads and writes it from the main thread.
 */
class DbManager private constructor(private val app: Application) {
    val database: NoteDatabase = Room.databaseBuilder(app, NoteDatabase::class.java, "note_database")
        .allowMainThreadQueries()
        .build()

    fun getNoteDao(): NoteDao = database.getNoteDetailDao()

    fun getTitleDao(): FolderDao = database.getNoteTitleDao()

    /**
     * Replaces every folder and note in one transaction (restore), so observers never see the tables empty.
     */
    fun replaceAll(titles: List<NoteTitleResponse>, notes: List<NoteDetailResponse>) {
        database.runInTransaction {
            getTitleDao().clearAll()
            getNoteDao().clearAll()
            getTitleDao().insertAll(titles.toTypedArray())
            getNoteDao().insertNotes(*notes.toTypedArray())
        }
    }

    companion object {
        @Volatile
        private var instance: DbManager? = null

        @JvmStatic
        fun getInstance(): DbManager = instance?.takeIf { it.app === GlobalMgr.app } ?: synchronized(this) {
            instance?.takeIf { it.app === GlobalMgr.app } ?: DbManager(GlobalMgr.app).also { instance = it }
        }
    }
}
