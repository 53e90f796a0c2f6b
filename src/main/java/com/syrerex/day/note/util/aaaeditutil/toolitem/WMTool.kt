package com.syrerex.day.note.util.aaaeditutil.toolitem

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrerex.day.note.R
import com.syrerex.day.note.databinding.ViewNoteEditToolBinding
import com.syrerex.day.note.ui.view.aawmview.WMEditText
import com.syrerex.day.note.ui.view.aawmview.WMToolContainer

/**
 * One item of the editor's tool bar. A tool with options opens them in the container's option row
 * when tapped (active) and closes them on a second tap; the listener hears both.
 */
abstract class WMTool {
    interface ToolListener {
        fun onToggle(active: Boolean)
    }

    var editText: WMEditText? = null
    var container: WMToolContainer? = null
    var view: View? = null
    var active = false
        private set
    private var toolListener: ToolListener? = null

    abstract val label: String

    /** Labels of the option row; empty for tools that act at once. */
    open val options: List<String> = emptyList()

    fun setListener(listener: ToolListener) {
        toolListener = listener
    }

    open fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val root = ViewNoteEditToolBinding.inflate(inflater, parent, false).root
        root.findViewById<TextView>(R.id.view_note_edit_tool_tv).text = label
        return root
    }

    open fun onClick() {
        if (options.isEmpty()) return
        val open = !active
        container?.restore()
        if (open) {
            setActive(true)
            container?.showOptions(this)
        }
        toolListener?.onToggle(open)
    }

    fun setActive(active: Boolean) {
        this.active = active
        view?.findViewById<View>(R.id.note_edit_tool_line)?.visibility = if (active) View.VISIBLE else View.INVISIBLE
    }

    /** Shapes the option view; the default shows the label. */
    open fun bindOption(view: TextView, index: Int) {
        view.text = options[index]
        view.setTextColor(Color.parseColor("#333333"))
    }

    /** Runs an option on the editor's selection as one change of the editor. */
    fun clickOption(index: Int) {
        val edit = editText ?: return
        val text = edit.text ?: return
        edit.toolChange { onOption(edit, text, edit.selectionStart.coerceAtLeast(0), edit.selectionEnd.coerceAtLeast(0), index) }
    }

    open fun onOption(edit: WMEditText, text: android.text.Editable, start: Int, end: Int, index: Int) {}
}
