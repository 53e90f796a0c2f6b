/*
 * Replaces a text range with a horizontal line of fixed width, solid or dashed, drawn across the
 * middle of the font's height. getSize reserves exactly that width, so the replaced characters
 * take no other room.
 */
package com.syrerex.day.note.util.aaaeditutil.span;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrerex.day.note.R;

/**
 * 分割线
 */
public class WMSplitLineSpan extends ReplacementSpan {
    public int width;
    public LineType lineType;
    public enum LineType{
        SOLID(R.drawable.icon_line_solid),
        DOTTED(R.drawable.icon_line_dotted);

        LineType(int res){
        }
    }
    /**
     * 线的宽度
     */
    public int strokeWidth=1;

    public WMSplitLineSpan(int width, LineType lineType){
        this.width=width;
        this.lineType=lineType;
    }

    public LineType getLineType() {
        return lineType;
    }

    public int getWidth(){
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Changes the paint passed in; a dotted line uses 5-pixel dashes with 5-pixel gaps.
        paint.setStrokeWidth(strokeWidth);
        if(lineType==LineType.DOTTED){
            paint.setPathEffect( new DashPathEffect( new float[]{5, 5}, 0 ));
        }
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Centres the stroke in the font box. Example: baseline 50, top -20, bottom 6 and stroke 1
        // give 50-20+(26-1)/2 = 42.
        int translateY = y + fmi.top + ((fmi.bottom - fmi.top) - strokeWidth) / 2;
        canvas.drawLine(x,translateY,x+width,translateY,paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return width;
    }
}
