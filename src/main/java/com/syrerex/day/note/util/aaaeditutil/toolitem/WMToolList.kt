package com.syrerex.day.note.util.aaaeditutil.toolitem

import android.text.Editable
import com.syrerex.day.note.ui.view.aawmview.WMEditText
import com.syrerex.day.note.util.aaaeditutil.span.WMListClickToSwitchSpan

/**
 * Check list or star list on the touched paragraphs; the same choice again turns them back to text.
 */
class WMToolList : WMTool() {
    override val label = "清单"
    override val options = listOf("勾选", "星标")

    override fun onOption(edit: WMEditText, text: Editable, start: Int, end: Int, index: Int) {
        WMSpans.toggleList(text, start, end, WMListClickToSwitchSpan.WMDrawableType.values()[index])
    }
}
