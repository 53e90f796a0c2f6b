package com.syrerex.day.note.util.aaaeditutil.toolitem

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * First item of the bar: closes an open option row, or else hides the keyboard.
 */
class WMToolManagerBack : WMTool() {
    override val label = "收起"

    override fun onClick() {
        if (container?.tools?.any { it.active } == true) {
            restore()
        } else {
            editText?.let {
                (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    /** Back to the plain bar: every tool inactive, no option row. */
    fun restore() {
        container?.restore()
    }
}
