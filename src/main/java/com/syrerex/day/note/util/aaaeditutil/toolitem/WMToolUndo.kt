package com.syrerex.day.note.util.aaaeditutil.toolitem

/**
 * Steps the editor back one change.
 */
class WMToolUndo : WMTool() {
    override val label = "撤销"

    override fun onClick() {
        editText?.undo()
    }
}
