/*
 * Checks the rich-text editor's rules on a WMEditText under Robolectric. Styles set through
 * WMSpans are written by the editor as HTML, parsed back with WMHtml.fromHtml and written again
 * unchanged, and the spans found after parsing must cover the expected text. The html helper loads
 * plain text, lets a test change the editor's Editable and returns the editor's HTML. The spans
 * helper parses HTML and pairs each span of one type with the text it covers. Further tests check
 * toggling a style at the cursor, and how undo and redo move through the edit history.
 */
package com.syrerex.day.note.editor

import android.graphics.Color
import android.text.Layout
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import com.syrerex.day.note.ui.view.aawmview.WMEditText
import com.syrerex.day.note.ui.view.aawmview.WMHtml
import com.syrerex.day.note.util.aaaeditutil.span.WMListClickToSwitchSpan
import com.syrerex.day.note.util.aaaeditutil.span.WMSplitLineSpan
import com.syrerex.day.note.util.aaaeditutil.span.WMUnderlineSpan
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMSpans
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMSpans.Style
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditorRulesTest {
    /**
     * Built on the Robolectric application context; JUnit makes a new test object for each test,
     * so each test gets its own editor.
     */
    private val et = WMEditText(RuntimeEnvironment.getApplication())

    /**
     * setText replaces whatever an earlier call left, so each edit starts from unstyled plain
     * text.
     */
    private fun html(text: String, edit: (android.text.Editable) -> Unit): String {
        et.setText(text)
        edit(et.text!!)
        return et.html
    }

    /**
     * The reified T lets the span type's Java class go to getSpans. Each result pairs the covered
     * substring with the span, so a test can check both where a span sits and its properties. For
     * example, bold over 0..4 of "bold italic…" gives the pair ("bold", span).
     */
    private inline fun <reified T> spans(html: String) = WMHtml.fromHtml(html, 100).let { t -> t.getSpans(0, t.length, T::class.java).map { t.substring(t.getSpanStart(it), t.getSpanEnd(it)) to it } }

    /** Written as expected, read back with the same spans, written again unchanged. */
    private fun roundTrip(expected: String, actual: String) {
        assertEquals(expected, actual)
        // Parsing the output and writing it again catches HTML that reads back into different
        // spans, even when the first write matched.
        assertEquals(expected, WMHtml.toHtml(WMHtml.fromHtml(actual, 100)))
    }

    @Test
    fun characterStylesRoundTrip() {
        // The offsets pick out each word: 0..4 is "bold", 5..11 "italic", 12..17 "under", 18..24
        // "strike", 25..28 "red". The spaces between them stay unstyled.
        val out = html("bold italic under strike red") {
            WMSpans.toggle(it, 0, 4, Style.BOLD)
            WMSpans.toggle(it, 5, 11, Style.ITALIC)
            WMSpans.toggle(it, 12, 17, Style.UNDERLINE)
            WMSpans.toggle(it, 18, 24, Style.STRIKE)
            WMSpans.setColor(it, 25, 28, Color.RED)
        }
        roundTrip("<p><b>bold</b> <i>italic</i> <u>under</u> <s>strike</s> <font color=\"#FF0000\">red</font></p>", out)
        // Bold and italic both come back as StyleSpan, so each is picked by its style constant.
        // single fails if a style parses into more than one span.
        assertEquals("bold", spans<StyleSpan>(out).single { it.second.style == android.graphics.Typeface.BOLD }.first)
        assertEquals("italic", spans<StyleSpan>(out).single { it.second.style == android.graphics.Typeface.ITALIC }.first)
        // Underline is looked up as WMUnderlineSpan, the type the parser is expected to produce
        // for u tags.
        assertEquals("under", spans<WMUnderlineSpan>(out).single().first)
        assertEquals("strike", spans<StrikethroughSpan>(out).single().first)
        assertEquals(Color.RED, spans<ForegroundColorSpan>(out).single().second.foregroundColor)
    }

    @Test
    fun overlappingStylesAreJoinedBackIntoOneSpanEach() {
        // Bold covers "abcd" and italic covers "cdef", so they overlap on "cd". The HTML splits
        // this into three runs, and "cd" gets its own b tag.
        val out = html("abcdef") {
            WMSpans.toggle(it, 0, 4, Style.BOLD)
            WMSpans.toggle(it, 2, 6, Style.ITALIC)
        }
        roundTrip("<p><b>ab</b><b><i>cd</i></b><i>ef</i></p>", out)
        // After parsing, the two bold runs meet at index 2 and must become one span again. That is
        // why the sorted texts are exactly "abcd" and "cdef", not three pieces.
        assertEquals(listOf("abcd", "cdef"), spans<StyleSpan>(out).map { it.first }.sorted())
    }

    @Test
    fun alignmentListsAndSplitLinesRoundTrip() {
        val out = html("centre\nright\ntodo\nstar") {
            WMSpans.setAlignment(it, 0, 0, Layout.Alignment.ALIGN_CENTER)
            WMSpans.setAlignment(it, 8, 8, Layout.Alignment.ALIGN_OPPOSITE)
            WMSpans.toggleList(it, 14, 14, WMListClickToSwitchSpan.WMDrawableType.CHECK)
            // it.length is used because the check list before it has already made the text longer.
            WMSpans.toggleList(it, it.length, it.length, WMListClickToSwitchSpan.WMDrawableType.STAR)
            WMSpans.listSpan(it, 13)!!.checked = true
            WMSpans.insertSplitLine(it, it.length, it.length, 100, WMSplitLineSpan.LineType.SOLID)
        }
        roundTrip("<p style=\"text-align:center;\">centre</p><p style=\"text-align:right;\">right</p>" +
            "<p data-list=\"check\" data-checked=\"true\">todo</p><p data-list=\"star\">star</p><p><hr data-line=\"solid\"/></p><p></p>", out)
        assertEquals(listOf(Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE), spans<AlignmentSpan>(out).map { it.second.alignment })
        // Each list line reads back starting with a zero-width space and ending with its newline,
        // so the span texts include both. Only the check line keeps checked = true.
        assertEquals(listOf("\u200Btodo\n" to true, "\u200Bstar\n" to false), spans<WMListClickToSwitchSpan>(out).map { it.first to it.second.checked })
        assertEquals(100, spans<WMSplitLineSpan>(out).single().second.width)
    }

    @Test
    fun theSameListChoiceAgainMakesPlainTextAgain() {
        val out = html("a\nb") {
            // The range 0..3 covers all of "a\nb", so both lines become check items. The second
            // toggle uses it.length because the list markers have made the text longer.
            WMSpans.toggleList(it, 0, 3, WMListClickToSwitchSpan.WMDrawableType.CHECK)
            WMSpans.toggleList(it, 0, it.length, WMListClickToSwitchSpan.WMDrawableType.CHECK)
        }
        assertEquals("<p>a</p><p>b</p>", out)
        // Toggling the same list type again removes the lists and the characters they added,
        // leaving exactly "a\nb".
        assertEquals("a\nb", et.text.toString())
    }

    @Test
    fun plainTextAndMarkupCharactersSurvive() {
        // A bare "<" in the input stays as text, "&amp;" decodes to "&", and the newline is kept.
        assertEquals("a < b & c\nd", WMHtml.fromHtml("a < b &amp; c\nd", 100).toString())
        // On output, "<", "&" and double quotes are written as entities. The round trip must keep
        // them escaped once, not twice.
        roundTrip("<p>1 &lt; 2 &amp;&amp; &quot;x&quot;</p>", html("1 < 2 && \"x\"") {})
        // Empty text writes an empty string, not an empty paragraph.
        assertEquals("", html("") {})
    }

    @Test
    fun aStyleToggledAtTheCursorAppliesToWhatIsTypedNext() {
        et.setText("ab")
        val text = et.text!!
        // A collapsed toggle at the end of "ab" styles no existing text. It only makes bold active
        // at the cursor, which isActive then reports.
        WMSpans.toggle(text, 2, 2, Style.BOLD)
        assertTrue(WMSpans.isActive(text, 2, 2, Style.BOLD))
        text.append("cd")
        // Toggling again at 4, after "cd", turns bold off for what comes next. So "e" stays plain,
        // and only "cd" is bolded.
        WMSpans.toggle(text, 4, 4, Style.BOLD)
        assertFalse(WMSpans.isActive(text, 4, 4, Style.BOLD))
        text.append("e")
        assertEquals("<p>ab<b>cd</b>e</p>", et.html)
    }

    @Test
    fun undoAndRedoStepThroughEdits() {
        et.fromHtml("<p>a</p>")
        et.text!!.append("b")
        et.toolChange { WMSpans.insertSplitLine(et.text!!, 2, 2, 100, WMSplitLineSpan.LineType.SOLID) }
        // A tool's change is one step, though it inserted text and then spanned it.
        et.undo()
        // Undo removed only the split line; the appended "b" is still there.
        assertEquals("<p>ab</p>", et.html)
        et.toolChange { WMSpans.toggle(et.text!!, 0, 2, Style.BOLD) }
        et.undo()
        assertEquals("<p>ab</p>", et.html)
        et.undo()
        // The undos went back through the bold toggle and then the appended "b". Loading with
        // fromHtml is not an undoable step, so nothing remains to undo.
        assertEquals("<p>a</p>", et.html)
        assertFalse(et.canUndo())
        et.redo()
        et.redo()
        // The two redos replay "b" and the bold, but not the split line. Making the bold change
        // right after undoing the split line had already dropped that redo.
        assertEquals("<p><b>ab</b></p>", et.html)
        et.undo()
        et.text!!.append("c")
        // A new edit after an undo drops what could have been redone.
        assertFalse(et.canRedo())
        assertEquals("<p>abc</p>", et.html)
    }
}
