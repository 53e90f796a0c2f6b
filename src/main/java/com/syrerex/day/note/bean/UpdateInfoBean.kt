package com.syrerex.day.note.bean

/**
 * A channel's update config: the newest version, whether it must be installed, where to get it.
 */
data class UpdateInfoBean(
    val versionCode: Long = 0,
    val isForce: Boolean = false,
    val newApkUrl: String? = null,
    val updateText: String? = null
)
