package com.syrerex.day.note.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A note (row of note_detail). noteId is the id of its folder; sort -1 means not pinned; unlock 1 means locked.
 */
@Entity(tableName = "note_detail")
data class NoteDetailResponse(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "note_id") var noteId: String = "",
    var title: String? = null,
    var content: String = "",
    @ColumnInfo(name = "create_time") var createTime: Long = 0,
    @ColumnInfo(name = "update_time") var updateTime: Long = 0,
    @ColumnInfo(name = "theme_id") var themeId: Int = -1,
    var sort: Long = -1,
    var unlock: Int = 0,
    @ColumnInfo(name = "content_color") var contentColor: String = "#333333"
) : Serializable
