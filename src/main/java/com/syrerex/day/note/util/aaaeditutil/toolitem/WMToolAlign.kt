/*
 * Maps a tap on one of the three alignment options to a Layout.Alignment and applies it through
 * WMSpans to the paragraphs the selection touches.
 */
package com.syrerex.day.note.util.aaaeditutil.toolitem

import android.text.Editable
import android.text.Layout
import com.syrerex.day.note.ui.view.aawmview.WMEditText

/**
 * Left, centre or right alignment of the touched paragraphs.
 */
class WMToolAlign : WMTool() {
    override val label = "对齐"
    override val options = listOf("居左", "居中", "居右")

    override fun onOption(edit: WMEditText, text: Editable, start: Int, end: Int, index: Int) {
        // The list order must match the options: index 2 ("居右") gives ALIGN_OPPOSITE.
        val alignment = listOf(Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE)[index]
        WMSpans.setAlignment(text, start, end, alignment)
    }
}
