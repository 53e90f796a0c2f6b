/*
 * Converts the editor's spanned text to a small HTML dialect and back. toHtml writes one <p> per
 * '\n'-separated paragraph, then cuts the paragraph at each boundary of a span it writes and wraps
 * each run in all the tags that cover it. fromHtml scans tags and text with one regex and appends
 * the text. It lays character spans only once the text is complete, merging them with like
 * neighbours, and then lays paragraph spans.
 */
package com.syrerex.day.note.ui.view.aawmview

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import com.syrerex.day.note.util.aaaeditutil.span.WMListClickToSwitchSpan
import com.syrerex.day.note.util.aaaeditutil.span.WMSplitLineSpan
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMSpans

/**
 * The editor's text as HTML and back. One <p> per paragraph (alignment as text-align, list items
 * as data-list/data-checked), <b> <i> <u> <s> <font color> inside, <hr data-line> for a split line.
 * Plain text without tags is read as it is. Standard tags, so android.text.Html also reads it.
 */
object WMHtml {
    /**
     * Each match is a tag (group 1 the slash, 2 the name, 3 the attributes) or, in group 4, a run
     * of text. A '<' that starts no tag matches alone as text, so "a < b" reads as "a ", "<", "
     * b".
     */
    private val TAG = Regex("<(/?)([a-zA-Z]+)([^>]*)>|([^<]+|<)")
    /**
     * Only double-quoted name="value" pairs are read.
     */
    private val ATTR = Regex("([a-zA-Z-]+)=\"([^\"]*)\"")

    fun toHtml(text: Spanned): String {
        if (text.isEmpty()) return ""
        val out = StringBuilder()
        var start = 0
        // The '<=' writes a last, empty paragraph after a trailing '\n', so "ab\n" becomes
        // <p>ab</p><p></p>. fromHtml reads that back as "ab" + '\n' + "". The '\n' itself is never
        // written.
        while (start <= text.length) {
            var end = text.indexOf('\n', start)
            if (end < 0) end = text.length
            paragraph(out, text, start, end)
            start = end + 1
        }
        return out.toString()
    }

    private fun paragraph(out: StringBuilder, text: Spanned, start: Int, end: Int) {
        out.append("<p")
        // ALIGN_NORMAL is written as left, and fromHtml reads left back as an explicit
        // ALIGN_NORMAL span.
        WMSpans.paragraphSpan(text, start, AlignmentSpan::class.java)?.let {
            val align = when (it.alignment) {
                Layout.Alignment.ALIGN_CENTER -> "center"
                Layout.Alignment.ALIGN_OPPOSITE -> "right"
                else -> "left"
            }
            out.append(" style=\"text-align:$align;\"")
        }
        var from = start
        WMSpans.listSpan(text, start)?.let {
            out.append(" data-list=\"").append(if (it.drawableType == WMListClickToSwitchSpan.WMDrawableType.STAR) "star" else "check").append('"')
            // A paragraph split off a list item has not got its own span yet: it starts unchecked.
            if (it.checked && text.getSpanStart(it) == start) out.append(" data-checked=\"true\"")
            // The list's leading zero-width space is not written; fromHtml inserts it again for
            // each data-list paragraph.
            if (start < end && text[start] == WMSpans.ZWSP) from++
        }
        out.append('>')
        // Runs between span boundaries, each written with all of its tags.
        val cuts = sortedSetOf(from, end)
        // Only written kinds of span cut runs; alignment, list and empty spans do not.
        for (span in text.getSpans(from, end, Any::class.java)) {
            if (!isWritten(span) || text.getSpanStart(span) == text.getSpanEnd(span)) continue
            cuts.add(text.getSpanStart(span).coerceIn(from, end))
            cuts.add(text.getSpanEnd(span).coerceIn(from, end))
        }
        val points = cuts.toList()
        for (i in 0 until points.size - 1) {
            val a = points[i]; val b = points[i + 1]
            // No written span starts or ends inside [a, b), so each one either covers the whole
            // run or misses it.
            val covering = text.getSpans(a, b, Any::class.java).filter { text.getSpanStart(it) <= a && text.getSpanEnd(it) >= b }
            val line = covering.filterIsInstance<WMSplitLineSpan>().firstOrNull()
            // A split line is written as <hr> in place of its character, with no other tags.
            if (line != null) {
                out.append("<hr data-line=\"").append(if (line.lineType == WMSplitLineSpan.LineType.DOTTED) "dotted" else "solid").append("\"/>")
                continue
            }
            val tags = ArrayList<String>()
            // Only the last colour span is written, and only its low 24 bits: 0xFFFF0000 gives
            // #FF0000.
            covering.filterIsInstance<ForegroundColorSpan>().lastOrNull()?.let {
                out.append("<font color=\"#").append(String.format("%06X", it.foregroundColor and 0xFFFFFF)).append("\">")
                tags.add("font")
            }
            // Tags open in the order font, b, i, u, s and close in reverse, so each run is well
            // nested. Adjacent runs repeat their tags: bold "ab" with red on "b" gives
            // <b>a</b><font color="#FF0000"><b>b</b></font>.
            for ((style, tag) in listOf(WMSpans.Style.BOLD to "b", WMSpans.Style.ITALIC to "i", WMSpans.Style.UNDERLINE to "u", WMSpans.Style.STRIKE to "s")) {
                if (covering.any { style.matches(it) }) {
                    out.append('<').append(tag).append('>')
                    tags.add(tag)
                }
            }
            escape(out, text, a, b)
            for (tag in tags.reversed()) out.append("</").append(tag).append('>')
        }
        out.append("</p>")
    }

    private fun isWritten(span: Any) = span is WMSplitLineSpan || span is ForegroundColorSpan || WMSpans.Style.values().any { it.matches(span) }

    private fun escape(out: StringBuilder, text: CharSequence, start: Int, end: Int) {
        for (i in start until end) {
            when (val c = text[i]) {
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '&' -> out.append("&amp;")
                '"' -> out.append("&quot;")
                else -> out.append(c)
            }
        }
    }

    /**
     * Decimal references such as &#65; become their code point; hex references and other named
     * entities stay as written.
     */
    private fun unescape(s: String): String = s.replace(Regex("&(#\\d+|lt|gt|amp|quot|nbsp|#39);")) {
        when (val e = it.groupValues[1]) {
            "lt" -> "<"; "gt" -> ">"; "amp" -> "&"; "quot" -> "\""; "nbsp" -> "\u00A0"; "#39" -> "'"
            else -> String(Character.toChars(e.substring(1).toInt()))
        }
    }

    /** Reads HTML written by toHtml; a split line gets the given width in pixels. */
    fun fromHtml(html: String, lineWidth: Int): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        // Open character tags: name, start, colour.
        val open = ArrayList<Triple<String, Int, Int>>()
        // Paragraphs: start and attributes; each ends where the next one starts.
        val paras = ArrayList<Pair<Int, Map<String, String>>>()
        // Character runs, spanned once the text is complete (inclusive ends would grow while appending).
        val styled = ArrayList<Pair<Triple<String, Int, Int>, Int>>()
        for (m in TAG.findAll(html)) {
            // Text is appended as it stands, so plain text without tags gets no paragraph spans.
            val raw = m.groups[4]?.value
            if (raw != null) {
                sb.append(unescape(raw))
                continue
            }
            val closing = m.groupValues[1] == "/"
            val name = m.groupValues[2].lowercase()
            val attrs = ATTR.findAll(m.groupValues[3]).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
            when {
                name == "p" && !closing -> {
                    // Every <p> but the first starts with the '\n' that ends the paragraph before
                    // it.
                    if (paras.isNotEmpty()) sb.append('\n')
                    paras.add(sb.length to attrs)
                    if (attrs.containsKey("data-list")) sb.append(WMSpans.ZWSP)
                }
                // The slash of <hr .../> falls into the attribute group, so the tag is read as an
                // opening tag.
                name == "hr" && !closing -> {
                    sb.append(WMSpans.SPLIT_CHAR)
                    val type = if (attrs["data-line"] == "dotted") WMSplitLineSpan.LineType.DOTTED else WMSplitLineSpan.LineType.SOLID
                    sb.setSpan(WMSplitLineSpan(lineWidth, type), sb.length - 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                name in listOf("b", "i", "u", "s", "font") && !closing -> {
                    val color = attrs["color"]?.let { android.graphics.Color.parseColor(it) } ?: 0
                    open.add(Triple(name, sb.length, color))
                }
                // A closing tag pairs with the last open tag of the same name. A closing tag with
                // nothing open, such as </p>, is skipped, and so are opening tags of other names.
                // Tags never closed and empty runs give no span.
                closing -> {
                    val index = open.indexOfLast { it.first == name }
                    if (index < 0) continue
                    val (tag, start, color) = open.removeAt(index)
                    if (start < sb.length) styled.add(Triple(tag, start, sb.length) to color)
                }
            }
        }
        // WMSpans.add joins a run with a like span that ends at its start. So <b>a</b><b>b</b>
        // becomes one bold span over [0, 2), and colours join only when equal.
        for ((run, color) in styled) {
            val (tag, start, end) = run
            if (tag == "font") {
                WMSpans.add(sb, ForegroundColorSpan(color), start, end) { it is ForegroundColorSpan && it.foregroundColor == color }
            } else {
                val style = when (tag) {
                    "b" -> WMSpans.Style.BOLD
                    "i" -> WMSpans.Style.ITALIC
                    "u" -> WMSpans.Style.UNDERLINE
                    else -> WMSpans.Style.STRIKE
                }
                WMSpans.add(sb, style.create(), start, end) { style.matches(it) }
            }
        }
        for ((i, para) in paras.withIndex()) {
            val (start, attrs) = para
            // Each paragraph ends at the next one's start, just past its '\n', so the span covers
            // that '\n'; the last one runs to the end.
            val end = if (i + 1 < paras.size) paras[i + 1].first else sb.length
            // style="text-align:center;" gives "center"; without that style the result is empty
            // and no alignment span is set.
            val align = attrs["style"]?.substringAfter("text-align:", "")?.substringBefore(';')?.trim()
            val alignment = when (align) {
                "center" -> Layout.Alignment.ALIGN_CENTER
                "right" -> Layout.Alignment.ALIGN_OPPOSITE
                "left" -> Layout.Alignment.ALIGN_NORMAL
                else -> null
            }
            if (alignment != null) sb.setSpan(AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            attrs["data-list"]?.let {
                val type = if (it == "star") WMListClickToSwitchSpan.WMDrawableType.STAR else WMListClickToSwitchSpan.WMDrawableType.CHECK
                sb.setSpan(WMListClickToSwitchSpan(type, attrs["data-checked"] == "true"), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        return sb
    }
}
