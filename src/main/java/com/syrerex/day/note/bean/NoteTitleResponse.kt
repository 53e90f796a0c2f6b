package com.syrerex.day.note.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A folder (row of note_title). type is not stored: 0 is a folder, anything else the trailing "add" tab.
 */
@Entity(tableName = "note_title")
data class NoteTitleResponse(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var sort: Long = 0,
    @ColumnInfo(name = "note_title_id") var noteTitleId: String = "",
    @ColumnInfo(name = "bg_color") var bgColor: String = "",
    var name: String = "",
    @Ignore var type: Int = 0
) : Serializable
