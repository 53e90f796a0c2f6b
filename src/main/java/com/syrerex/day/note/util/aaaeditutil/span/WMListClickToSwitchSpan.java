/*
 * Draws a checkbox or star icon in the leading margin of a paragraph in editable text, and flips
 * its checked state when the icon is touched. While it draws the first line, it keeps the span
 * matched to its paragraph. When they drift apart, it re-creates the span over the paragraph or
 * over a newly inserted zero-width space. It also records where the icon landed. onTouch hit-tests
 * against that recorded box, so the icon must be drawn before touches reach it. The static context
 * must be set before drawing, because the icon drawable is loaded from it.
 */
package com.syrerex.day.note.util.aaaeditutil.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MotionEvent;

import com.syrerex.day.note.R;

import app.util.text.span.WMLeadingMarginSpan;

public class WMListClickToSwitchSpan implements WMLeadingMarginSpan {
    /**
     * 用于加载图标的上下文
     */
    public static Context context;
    /**
     * 选中状态
     */
    public boolean checked;
    /**
     * 图标类型
     */
    public WMDrawableType drawableType;

    /**
     * Icon position as last drawn, in the coordinates drawLeadingMargin received; onTouch compares
     * touches against these.
     */
    public float iconLeft=0;
    public float iconTop=0;

    /**
     * Icon width and height in pixels, used both for the drawable bounds and for the touch box.
     */
    public int iconSize=36;

    public WMListClickToSwitchSpan(WMDrawableType drawableType, boolean checked){
        this.drawableType=drawableType;
        this.checked=checked;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // A fixed 70-pixel indent leaves room for the icon at x+14 with width 36.
        return 70;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

        // Only the paragraph's first line draws the icon and repairs the span.
        if (first) {
            // The text must be a SpannableStringBuilder, or this cast throws ClassCastException.
            SpannableStringBuilder spannable = (SpannableStringBuilder) text;
            int thisSpanStart = spannable.getSpanStart(this);
            int thisSpanEnd = spannable.getSpanEnd(this);
            int lineStart = this.getParagraphStart(layout, text, this.getLineIndex(layout, start));
            int lineEnd = this.getParagraphEnd(layout, text, this.getLineIndex(layout, start));
            // Example: a span over 0–10 with a paragraph over 0–6; the span is removed and a copy
            // is placed on this paragraph.
            if (lineStart != thisSpanStart || lineEnd != thisSpanEnd) {
                spannable.removeSpan(this);
                // A paragraph that starts after the old span start counts as a new item, so it
                // starts unchecked.
                if (lineStart != thisSpanStart){
                    checked=false;
                }
                WMListClickToSwitchSpan span = new WMListClickToSwitchSpan(this.drawableType, this.checked);
                // Without a leading zero-width space, insert one that carries the new span.
                // Otherwise span the whole paragraph.
                if (text.charAt(start) != '\u200B') {
                    SpannableStringBuilder sbracket = new SpannableStringBuilder("\u200B");
                    sbracket.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.insert(start, sbracket);
                } else {
                    spannable.setSpan(span, lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // This runs after any insertion above, so a newly inserted space passes. Otherwise
            // this span is detached from the text but still draws on this pass.
            if (text.length() > 0 && text.charAt(start) != '\u200B') {
                spannable.removeSpan(this);
            }

            // Fails with a NullPointerException if the static context was never set.
            Drawable drawable = context.getDrawable(drawableType.getIcon(checked));
            drawable.setBounds(0, 0, iconSize, iconSize);
            c.save();
            Paint.FontMetricsInt fmi = p.getFontMetricsInt();
            // Centres the icon in the font's top-to-bottom box. Example: baseline 100, top -30,
            // bottom 8 and icon 36 give 100-30+(38-36)/2 = 71.
            int translateY = baseline + fmi.top + ((fmi.bottom - fmi.top) - (drawable.getBounds().bottom - drawable.getBounds().top)) / 2;
            // The same 14-pixel inset is stored in iconLeft for hit-testing.
            c.translate(x + 14, translateY);
            iconLeft=x + 14;
            iconTop=translateY;
            drawable.draw(c);
            c.restore();
        }
    }

    /**
     * Returns the position of the first line of paragraph,helps to check if current list span
     * and text paragraph are related or not
     */
    public static int getParagraphStart(Layout layout, CharSequence text, int line) {
        while (line > 0) {
            int start = layout.getLineStart(line);
            if (text.charAt(start - 1) == '\n') {
                return start;
            }
            line--;
        }
        return 0;
    }

    public final int getLineIndex(Layout layout, int start) {
        if (layout == null) {
            return -1;
        } else {
            return layout.getLineForOffset(start);
        }
    }

    public int getParagraphEnd(Layout layout, CharSequence text, int line) {
        int i = text.length();

        // Stops at the first line from line onward that ends in a newline, and returns that end
        // including the newline; if the loop never runs, it returns text.length().
        for(int j = line; j < layout.getLineCount(); ++j) {
            i = layout.getLineEnd(j);
            if (i > 0 && text.charAt(i - 1) == '\n') {
                break;
            }
        }

        return i;
    }

    public WMDrawableType getDrawableType() {
        return drawableType;
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * pressed：按下时触摸点是否落在图标上。
     * ·MotionEvent.ACTION_DOWN：        按下。
     * ·MotionEvent.ACTION_UP：          弹起，位置未变时切换选中状态。
     */

    public float downX=0;
    public float downY=0;
    public boolean pressed=false;
    /**
     * tx and ty must use the same coordinates as iconLeft and iconTop. A down strictly inside the
     * box records the point, and an up at exactly that point flips checked. Example: with the box
     * at 14..50 by 71..107, a down at (20,80) then an up at (20,80) flips the state, while an up
     * at (21,80) does not.
     */
    public boolean onTouch(MotionEvent motionEvent,float tx,float ty) {
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(tx>iconLeft&&tx<iconLeft+iconSize&&ty>iconTop&&ty<iconTop+iconSize){
                    downX=tx;
                    downY=ty;
                    pressed=true;
                }else{
                    pressed=false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if(tx==downX&&ty==downY){
                    checked=!checked;
                }
                break;
        }
        // On an up, this returns the value left by the preceding down.
        return pressed;
    }

    public enum WMDrawableType {
        /**
         * 选中框
         */
        CHECK(R.drawable.icon_no_checked, R.drawable.icon_checked),
        STAR(R.drawable.icon_star_no_checked, R.drawable.icon_star_checked);

        /**
         * 未选中的图标
         */
        public int uncheckedIcon;
        /**
         * 选中的图标
         */
        public int checkedIcon;

        WMDrawableType(int uncheckedIcon, int checkedIcon) {
            this.uncheckedIcon = uncheckedIcon;
            this.checkedIcon = checkedIcon;
        }

        public int getIcon(boolean checked) {
            if (checked) {
                return checkedIcon;
            }
            return uncheckedIcon;
        }
    }
}
