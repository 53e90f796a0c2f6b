package com.syrerex.day.note.util.aaaeditutil.toolitem

import android.graphics.Typeface
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.ParagraphStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.syrerex.day.note.util.aaaeditutil.span.WMListClickToSwitchSpan
import com.syrerex.day.note.util.aaaeditutil.span.WMSplitLineSpan
import com.syrerex.day.note.util.aaaeditutil.span.WMUnderlineSpan

/**
 * Span editing behind the tools. Character styles are kept EXCLUSIVE_INCLUSIVE, so typing at the
 * end of a styled run continues it; paragraph spans (alignment, list) cover their paragraph and
 * its trailing '\n'.
 */
object WMSpans {
    const val ZWSP = '\u200B'
    const val SPLIT_CHAR = '\uFFFC'

    /** Character styles the format tool toggles. */
    enum class Style {
        BOLD, ITALIC, UNDERLINE, STRIKE;

        fun matches(span: Any): Boolean = when (this) {
            BOLD -> span is StyleSpan && (span.style and Typeface.BOLD) != 0
            ITALIC -> span is StyleSpan && (span.style and Typeface.ITALIC) != 0
            UNDERLINE -> span is UnderlineSpan
            STRIKE -> span is StrikethroughSpan
        }

        fun create(): Any = when (this) {
            BOLD -> StyleSpan(Typeface.BOLD)
            ITALIC -> StyleSpan(Typeface.ITALIC)
            UNDERLINE -> WMUnderlineSpan()
            STRIKE -> StrikethroughSpan()
        }
    }

    /** A new span of the same kind (a span object can sit on one range only). */
    fun copy(span: Any): Any = when (span) {
        is StyleSpan -> StyleSpan(span.style)
        is UnderlineSpan -> WMUnderlineSpan()
        is ForegroundColorSpan -> ForegroundColorSpan(span.foregroundColor)
        is AlignmentSpan -> AlignmentSpan.Standard(span.alignment)
        else -> StrikethroughSpan()
    }

    /** Whether every character of [start, end) carries the style; at a cursor, whether typing there gets it. */
    fun isActive(text: Spanned, start: Int, end: Int, style: Style): Boolean {
        val spans = text.getSpans(start, end, Any::class.java).filter { style.matches(it) }
        if (start == end) {
            return spans.any {
                val s = text.getSpanStart(it); val e = text.getSpanEnd(it)
                // A span reaches typed text when it runs past the cursor or its end is inclusive.
                (s < start && (e > start || e == start && (text.getSpanFlags(it) and 0x0F) == 2)) || (s == start && e == start)
            }
        }
        var pos = start
        while (pos < end) {
            val next = spans.filter { text.getSpanStart(it) <= pos && text.getSpanEnd(it) > pos }
                .maxOfOrNull { text.getSpanEnd(it) } ?: return false
            pos = next
        }
        return true
    }

    /** Turns the style on or off for the selection, or for what is typed next at a cursor. */
    fun toggle(text: Editable, start: Int, end: Int, style: Style) {
        val on = !isActive(text, start, end, style)
        if (start == end) {
            stopAtCursor(text, start) { style.matches(it) }
            if (on) text.setSpan(style.create(), start, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            trim(text, start, end) { style.matches(it) }
            if (on) add(text, style.create(), start, end) { style.matches(it) }
        }
    }

    /** Colours the selection, or what is typed next at a cursor. */
    fun setColor(text: Editable, start: Int, end: Int, color: Int) {
        val isColor = { span: Any -> span is ForegroundColorSpan }
        if (start == end) {
            stopAtCursor(text, start, isColor)
            text.setSpan(ForegroundColorSpan(color), start, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            trim(text, start, end, isColor)
            add(text, ForegroundColorSpan(color), start, end) { it is ForegroundColorSpan && it.foregroundColor == color }
        }
    }

    /** Sets the alignment of every paragraph the selection touches; NORMAL just drops the span. */
    fun setAlignment(text: Editable, start: Int, end: Int, alignment: Layout.Alignment) {
        for (p in paragraphs(text, start, end)) {
            trim(text, p[0], p[1]) { it is AlignmentSpan }
            if (alignment != Layout.Alignment.ALIGN_NORMAL) {
                text.setSpan(AlignmentSpan.Standard(alignment), p[0], p[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * Makes the touched paragraphs list items of the given type, or plain paragraphs again when they
     * all are such items already. A list paragraph starts with a zero-width space (see
     * WMListClickToSwitchSpan).
     */
    fun toggleList(text: Editable, start: Int, end: Int, type: WMListClickToSwitchSpan.WMDrawableType) {
        val paras = paragraphs(text, start, end)
        val remove = paras.all { listSpan(text, it[0])?.drawableType == type }
        for (p in paras.reversed()) {
            text.getSpans(p[0], p[1], WMListClickToSwitchSpan::class.java)
                .filter { text.getSpanStart(it) <= p[0] }.forEach { text.removeSpan(it) }
            val hasZwsp = p[0] < text.length && text[p[0]] == ZWSP
            if (remove) {
                if (hasZwsp) text.delete(p[0], p[0] + 1)
            } else {
                if (!hasZwsp) insertAt(text, p[0], ZWSP.toString(), p[0])
                text.setSpan(WMListClickToSwitchSpan(type, false), p[0], p[1] + if (hasZwsp) 0 else 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    /** Puts a split line on its own line at the cursor (replacing a selection). Returns the new cursor. */
    fun insertSplitLine(text: Editable, start: Int, end: Int, width: Int, type: WMSplitLineSpan.LineType): Int {
        text.delete(start, end)
        val before = if (start > 0 && text[start - 1] != '\n') "\n" else ""
        val at = start + before.length
        insertAt(text, start, "$before$SPLIT_CHAR\n", at)
        text.setSpan(WMSplitLineSpan(width, type), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return at + 2
    }

    /** The list span of the paragraph starting at [start], if any. */
    fun listSpan(text: Spanned, start: Int): WMListClickToSwitchSpan? = paragraphSpan(text, start, WMListClickToSwitchSpan::class.java)

    fun <T> paragraphSpan(text: Spanned, start: Int, type: Class<T>): T? =
        text.getSpans(start, start, type).lastOrNull {
            val s = text.getSpanStart(it); val e = text.getSpanEnd(it)
            s <= start && (start < e || s == e)
        }

    /** Paragraph ranges [start, end incl. its '\n') that [start, end] touches. */
    fun paragraphs(text: CharSequence, start: Int, end: Int): List<IntArray> {
        val result = ArrayList<IntArray>()
        var s = if (start == 0) 0 else text.lastIndexOf('\n', start - 1) + 1
        while (true) {
            val nl = text.indexOf('\n', s)
            val e = if (nl < 0) text.length else nl + 1
            result.add(intArrayOf(s, e))
            if (nl < 0 || e > end || (e == end && end > start)) break
            s = e
        }
        return result
    }

    /** Adds a span over [start, end), joined with a like span that ends at start or begins at end. */
    fun add(text: Spannable, span: Any, start: Int, end: Int, like: (Any) -> Boolean) {
        var s = start
        var e = end
        // One wider than the range: getSpans leaves out spans that only touch it.
        for (old in text.getSpans(maxOf(start - 1, 0), minOf(end + 1, text.length), Any::class.java).filter(like)) {
            val os = text.getSpanStart(old); val oe = text.getSpanEnd(old)
            if (os < oe && (oe == start || os == end)) {
                s = minOf(s, os); e = maxOf(e, oe)
                text.removeSpan(old)
            }
        }
        text.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /**
     * Inserts without letting the paragraph spans that end at [at] (inclusive ends) run on over the
     * new text: they end at [end] instead.
     */
    private fun insertAt(text: Editable, at: Int, insert: String, end: Int) {
        val ending = text.getSpans(at, at, ParagraphStyle::class.java).filter { text.getSpanEnd(it) == at && text.getSpanStart(it) < at }
        text.insert(at, insert)
        for (span in ending) text.setSpan(span, text.getSpanStart(span), end, text.getSpanFlags(span))
    }

    /** Removes the matching spans from [start, end), keeping their parts outside it. */
    private fun trim(text: Spannable, start: Int, end: Int, matches: (Any) -> Boolean) {
        for (span in text.getSpans(start, end, Any::class.java).filter(matches)) {
            val s = text.getSpanStart(span); val e = text.getSpanEnd(span)
            if (e <= start && s < e || s >= end && s < e) continue
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            if (s < start) text.setSpan(copy(span), s, start, flags)
            if (e > end) text.setSpan(copy(span), end, e, flags)
        }
    }

    /** Stops the matching spans from reaching what is typed at the cursor. */
    private fun stopAtCursor(text: Spannable, at: Int, matches: (Any) -> Boolean) {
        for (span in text.getSpans(at, at, Any::class.java).filter(matches)) {
            val s = text.getSpanStart(span); val e = text.getSpanEnd(span)
            when {
                s == e -> text.removeSpan(span)
                e == at -> text.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s < at -> {
                    text.setSpan(span, s, at, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text.setSpan(copy(span), at, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }
    }
}
