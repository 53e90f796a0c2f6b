/*
 * Supplies the loading layout to the load-state view and claims reload clicks.
 */
package com.syrerex.day.note.ui.view.loadCallBack;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.syrerex.day.note.R;

import org.jetbrains.annotations.Nullable;

public final class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    public boolean onReloadEvent(@Nullable Context context, @Nullable View view) {
        // Returning true consumes the reload event, so the reload listener is not called while
        // loading shows.
        return true;
    }
}
