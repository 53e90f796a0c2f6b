package com.syrerex.day.note.bean

/**
 * A note background theme: page colour, ruled-line colour and a corner image (imgId -1 = none).
 */
data class NoteThemeBgBean(val themeId: Int, val name: String, val bgColors: String, val lineColor: String, val imgId: Int = -1)
