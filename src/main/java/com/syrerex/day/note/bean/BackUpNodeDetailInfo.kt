package com.syrerex.day.note.bean

/**
 * One cloud backup of a user: its id on the server and when it was made.
 */
data class BackUpNodeDetailInfo(val backUpId: String = "", val createTime: Long = 0)

/**
 * The user's backups, newest first.
 */
data class BackUpNodeRecord(val fixRecordList: ArrayList<BackUpNodeDetailInfo> = arrayListOf())
