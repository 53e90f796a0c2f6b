package com.syrerex.day.note.util.aaaeditutil.toolitem

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.widget.TextView
import com.syrerex.day.note.ui.view.aawmview.WMEditText
import com.syrerex.day.note.util.aaaeditutil.util.WMTextColor
import java.lang.ref.WeakReference

/**
 * Text colour. Its options colour the selection with a WMTextColor; setColor sets the note's base
 * text colour ("#RRGGBB") on the editor the bar is bound to, from any instance.
 */
class ColorTool : WMTool() {
    override val label = "颜色"
    override val options = WMTextColor.values().map { "●" }

    override fun bindOption(view: TextView, index: Int) {
        view.text = options[index]
        view.setTextColor(WMTextColor.values()[index].value)
    }

    override fun onOption(edit: WMEditText, text: Editable, start: Int, end: Int, index: Int) {
        WMSpans.setColor(text, start, end, WMTextColor.values()[index].value)
    }

    fun setColor(color: String?) {
        // A note without its own colour gets the default one.
        val c = if (TextUtils.isEmpty(color)) DEFAULT_COLOR else color!!
        baseColor = c
        editor?.get()?.setTextColor(Color.parseColor(c))
    }

    companion object {
        private var editor: WeakReference<WMEditText>? = null
        const val DEFAULT_COLOR = "#333333"
        private var baseColor = DEFAULT_COLOR

        /** Called when a bar is bound to an editor: that editor takes the base colour. */
        fun bind(editText: WMEditText) {
            editor = WeakReference(editText)
            editText.setTextColor(Color.parseColor(baseColor))
        }
    }
}
