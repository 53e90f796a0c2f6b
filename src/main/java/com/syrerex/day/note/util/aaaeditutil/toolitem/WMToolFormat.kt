/*
 * Gives the format tool its own bar view, with the letter B above the label, and turns each of the
 * four option taps into a WMSpans style that is toggled on the selection.
 */
package com.syrerex.day.note.util.aaaeditutil.toolitem

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrerex.day.note.R
import com.syrerex.day.note.databinding.ViewNoteEditToolWordBinding
import com.syrerex.day.note.ui.view.aawmview.WMEditText

/**
 * Bold, italic, underline and strike-through, each toggled on the selection or for what is typed next.
 */
class WMToolFormat : WMTool() {
    override val label = "格式"
    override val options = listOf("B", "I", "U", "S")

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val root = ViewNoteEditToolWordBinding.inflate(inflater, parent, false).root
        // The sample letter is fixed, so choosing I, U or S still leaves B showing.
        root.findViewById<TextView>(R.id.view_note_edit_tool_tv_sc).text = "B"
        root.findViewById<TextView>(R.id.view_note_edit_tool_tv_title).text = label
        return root
    }

    override fun onOption(edit: WMEditText, text: Editable, start: Int, end: Int, index: Int) {
        // The index picks WMSpans.Style by declaration order, so option 3 ("S") uses the fourth
        // constant, and the options and the enum must stay in step.
        WMSpans.toggle(text, start, end, WMSpans.Style.values()[index])
    }
}
