package com.syrerex.day.note.util.aaaeditutil.toolitem

/**
 * Repeats the change the last undo took back.
 */
class WMToolRedo : WMTool() {
    override val label = "重做"

    override fun onClick() {
        editText?.redo()
    }
}
