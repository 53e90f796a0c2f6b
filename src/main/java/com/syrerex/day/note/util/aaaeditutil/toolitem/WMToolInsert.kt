/*
 * Turns the two split-line options into a WMSplitLineSpan.LineType by index and inserts that line
 * at the selection through WMSpans, sized by the editor's splitLineWidth.
 */
package com.syrerex.day.note.util.aaaeditutil.toolitem

import android.text.Editable
import com.syrerex.day.note.ui.view.aawmview.WMEditText
import com.syrerex.day.note.util.aaaeditutil.span.WMSplitLineSpan

/**
 * Inserts a solid or dotted split line at the cursor.
 */
class WMToolInsert : WMTool() {
    override val label = "分割线"
    override val options = listOf("实线", "虚线")

    override fun onOption(edit: WMEditText, text: Editable, start: Int, end: Int, index: Int) {
        val cursor = WMSpans.insertSplitLine(text, start, end, edit.splitLineWidth(), WMSplitLineSpan.LineType.values()[index])
        // The cursor goes to the offset that insertSplitLine returns, not back to the old
        // selection.
        edit.setSelection(cursor)
    }
}
