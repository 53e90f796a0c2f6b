/*
 * An underline subtype that code can tell apart from the platform UnderlineSpan.
 */
package com.syrerex.day.note.util.aaaeditutil.span;

import android.text.style.UnderlineSpan;

public class WMUnderlineSpan extends UnderlineSpan {
    public WMUnderlineSpan(){
        super();
    }
}
