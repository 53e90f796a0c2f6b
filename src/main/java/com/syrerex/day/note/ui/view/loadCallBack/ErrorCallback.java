/*
 * Supplies the error-state layout to the load-state view.
 */
package com.syrerex.day.note.ui.view.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.syrerex.day.note.R;

public final class ErrorCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_error;
    }
}
