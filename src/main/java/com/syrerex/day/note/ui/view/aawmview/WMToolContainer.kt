/*
 * Builds the editor's tool bar from two horizontally scrolling rows: the option row sits above the
 * tool row and stays hidden until a tool shows its options. Each added tool gets this container
 * and a view whose clicks go to its onClick. showOptions and restore show and hide the option row.
 */
package com.syrerex.day.note.ui.view.aawmview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMTool

/**
 * The editor's tool bar: a row of tools and, above it, the option row of the active tool.
 */
class WMToolContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * WMEditText.setupWithToolContainer reads this list, so tools must be added before that call
     * to get their editor.
     */
    val tools = ArrayList<WMTool>()
    private val optionRow = LinearLayout(context)
    private val toolRow = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(HorizontalScrollView(context).apply { addView(optionRow) })
        addView(HorizontalScrollView(context).apply { addView(toolRow) })
        optionRow.visibility = View.GONE
        optionRow.gravity = Gravity.CENTER_VERTICAL
    }

    fun addTool(tool: WMTool) {
        tools.add(tool)
        tool.container = this
        val view = tool.createView(LayoutInflater.from(context), toolRow)
        tool.view = view
        view.setOnClickListener { tool.onClick() }
        toolRow.addView(view)
        tool.setActive(false)
    }

    fun showOptions(tool: WMTool) {
        optionRow.removeAllViews()
        // 12dp in pixels: on a density-2 screen that is 24 px left and right and 12 px top and
        // bottom.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        for (i in tool.options.indices) {
            val option = TextView(context)
            option.setPadding(pad, pad / 2, pad, pad / 2)
            option.textSize = 16f
            tool.bindOption(option, i)
            // Each option passes its index to the tool. The row is rebuilt on every call, so no
            // option of an earlier tool is left behind.
            option.setOnClickListener { tool.clickOption(i) }
            optionRow.addView(option)
        }
        optionRow.visibility = View.VISIBLE
    }

    /** Every tool inactive and the option row hidden. */
    fun restore() {
        for (tool in tools) tool.setActive(false)
        optionRow.removeAllViews()
        optionRow.visibility = View.GONE
    }
}
