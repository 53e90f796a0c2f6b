package com.syrerex.day.note.bean

/**
 * A text colour the colour dialog offers ("#RRGGBB").
 */
data class NoteSelectColorBean(val colors: String)
