package com.syrerex.day.note.ui.view.aawmview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.syrerex.day.note.util.aaaeditutil.span.WMListClickToSwitchSpan
import com.syrerex.day.note.util.aaaeditutil.toolitem.ColorTool

/**
 * Rich text editor of a note. Its text goes in and out as HTML (WMHtml); it keeps an undo/redo
 * history of HTML states, draws ruled lines in the theme's line colour and lets a tap toggle a
 * list item's check icon.
 */
class WMEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private val contentWatchers = ArrayList<TextWatcher>()
    private val history = ArrayList<String>()
    private var historyIndex = -1
    /** Set while fromHtml loads a note: not an edit, so content watchers stay quiet. */
    private var loading = false
    /** Set while undo/redo restores a state or a tool changes the text: not recorded (again). */
    private var restoring = false
    private val linePaint = Paint()

    init {
        WMListClickToSwitchSpan.context = context.applicationContext
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (historyIndex < 0 && !loading) record()
                if (!loading) contentWatchers.forEach { it.beforeTextChanged(s, start, count, after) }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!loading) contentWatchers.forEach { it.onTextChanged(s, start, before, count) }
            }

            override fun afterTextChanged(s: Editable?) {
                if (!loading && !restoring) record()
                if (!loading) contentWatchers.forEach { it.afterTextChanged(s) }
            }
        })
    }

    /** The text as HTML ("" when empty). */
    val html: String
        get() = text?.let { WMHtml.toHtml(it) } ?: ""

    /** Shows the note's HTML; the undo history starts from here. */
    fun fromHtml(html: String) {
        loading = true
        setText(WMHtml.fromHtml(html, splitLineWidth()))
        loading = false
        history.clear()
        historyIndex = -1
        record()
    }

    fun addContentWatcher(watcher: TextWatcher) {
        contentWatchers.add(watcher)
    }

    /** Editor background and the colour of its ruled lines, both "#RRGGBB". */
    fun setThemeColors(bgColor: String, lineColor: String) {
        setBackgroundColor(Color.parseColor(bgColor))
        linePaint.color = Color.parseColor(lineColor)
        invalidate()
    }

    fun setupWithToolContainer(container: WMToolContainer) {
        for (tool in container.tools) {
            tool.editText = this
            if (tool is ColorTool) ColorTool.bind(this)
        }
        if (historyIndex < 0) record()
    }

    /** Width a split line takes: the text area. */
    fun splitLineWidth(): Int {
        val w = if (width > 0) width else resources.displayMetrics.widthPixels
        return (w - totalPaddingLeft - totalPaddingRight).coerceAtLeast(1)
    }

    /** A tool's change (text and spans) as one step: one history entry, then told to the content watchers. */
    fun toolChange(change: () -> Unit) {
        restoring = true
        change()
        restoring = false
        onSpansChanged()
    }

    /** After a change of spans only: recorded and told to the content watchers like an edit. */
    fun onSpansChanged() {
        record()
        contentWatchers.forEach {
            it.beforeTextChanged(text, 0, 0, 0)
            it.onTextChanged(text, 0, 0, 0)
            it.afterTextChanged(text)
        }
        invalidate()
    }

    fun canUndo() = historyIndex > 0

    fun canRedo() = historyIndex < history.size - 1

    fun undo() {
        if (canUndo()) restore(--historyIndex)
    }

    fun redo() {
        if (canRedo()) restore(++historyIndex)
    }

    private fun restore(index: Int) {
        restoring = true
        setText(WMHtml.fromHtml(history[index], splitLineWidth()))
        setSelection(length())
        restoring = false
    }

    private fun record() {
        val now = html
        if (historyIndex >= 0 && history[historyIndex] == now) return
        while (history.size > historyIndex + 1) history.removeAt(history.size - 1)
        history.add(now)
        historyIndex = history.size - 1
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout != null && linePaint.color != 0) {
            for (i in 0 until layout.lineCount) {
                val y = (totalPaddingTop + layout.getLineBottom(i)).toFloat()
                canvas.drawLine(paddingLeft.toFloat() + scrollX, y, (width - paddingRight + scrollX).toFloat(), y, linePaint)
            }
        }
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val text = text
        if (text != null && layout != null) {
            val x = event.x - totalPaddingLeft + scrollX
            val y = event.y - totalPaddingTop + scrollY
            for (span in text.getSpans(0, text.length, WMListClickToSwitchSpan::class.java)) {
                val checked = span.checked
                if (span.onTouch(event, x, y)) {
                    if (span.checked != checked) onSpansChanged()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
