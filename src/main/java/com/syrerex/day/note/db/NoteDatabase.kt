/*
 * Room database over the folder and note entities, handing out one DAO for each; DbManager builds
 * it. Because exportSchema is false, no schema file is written for version 2.
 */
package com.syrerex.day.note.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.FolderDao
import app.data.dao.NoteDao
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse

/**
 * The notes database; NoteDatabase_Impl is its generated implementation.
 */
@Database(entities = [NoteTitleResponse::class, NoteDetailResponse::class], version = 2, exportSchema = false)
abstract class NoteDatabase : RoomDatabase() {
    abstract fun getNoteDetailDao(): NoteDao

    abstract fun getNoteTitleDao(): FolderDao
}
