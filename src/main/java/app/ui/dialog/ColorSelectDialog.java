/*
 * Shows a color picker: a five-column grid of the colors from NoteThemes, with the current color
 * handed to the adapter. A tap on a color reports it through a ColorSelectListener and then closes
 * the dialog. The constructor builds the whole view in initView, so the layout exists before any
 * caller runs. Companion.showColorDialog then attaches the listener and calls showCentered.
 * Because the item click reads the listener field at tap time, a listener set after construction
 * is still used. Both an item tap and the cancel text end in dismiss, but only an item tap calls
 * the listener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrerex.day.note.R;
import com.syrerex.day.note.bean.NoteSelectColorBean;
import com.syrerex.day.note.ui.adapter.NoteSelectColorAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.ActivityNavigator;
import app.util.NoteThemes;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorSelectDialog extends Dialog {
    /**
     * The single shared Companion through which callers reach showColorDialog; the null argument
     * goes to the marker constructor, which ignores it.
     */
    public static final ColorSelectDialog.Companion Companion = new ColorSelectDialog.Companion(null);
    /**
     * The color the picker opens with; it is only passed to NoteSelectColorAdapter, which decides
     * how it is marked.
     */
    public final String currentColor;
    /**
     * Stays null until setListener runs; the item click checks for null, so a dialog without a
     * listener just closes on a tap.
     */
    public ColorSelectDialog.ColorSelectListener listener;

    public final void setListener(@NotNull ColorSelectDialog.ColorSelectListener selectColorListener) {
        Intrinsics.checkNotNullParameter(selectColorListener, "selectColorListener");
        listener = selectColorListener;
    }

    public final void initView( Context context) {
        // Inflated with a null parent; the window is sized later, in showCentered, not from this
        // root.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_note_word_select_color, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        TextView cancelView = dialogView.findViewById(R.id.tv_select_color_cancel);
        // The adapter's data comes from NoteThemes.Companion.getColorList(); the click handler
        // below indexes that same data by position.
        final NoteSelectColorAdapter colorAdapter = new NoteSelectColorAdapter(currentColor, NoteThemes.Companion.getColorList());
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // position is the adapter position of the tapped cell, so bean is the color shown
                // in that cell.
                NoteSelectColorBean bean = colorAdapter.getData().get(position);
                ColorSelectDialog.ColorSelectListener selectListener = ColorSelectDialog.this.listener;
                if (selectListener != null) {
                    selectListener.onColorSelected(bean.getColors());
                }

                // Dismiss runs whether or not a listener is set, so any pick closes the dialog.
                ColorSelectDialog.this.dismiss();
            }
        });
        RecyclerView recyclerView = dialogView.findViewById(R.id.note_word_select_rlv);
        recyclerView.setHasFixedSize(true);
        // Five cells per row, e.g. a list of 12 colors lays out as rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(colorAdapter);
        // The cancel view was looked up on dialogView rather than on the dialog, so it can be
        // bound before setContentView attaches the content.
        this.bindCancel(cancelView);
        this.setContentView(dialogView);
    }

    /**
     * A null view, as when the layout lacks that id, leaves cancel unbound instead of failing.
     */
    public final void bindCancel(TextView cancelView) {
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) { //取消
                    ColorSelectDialog.this.dismiss();
                }
            });
        }

    }

    /**
     * show() comes first so the attributes changed below apply to the live window, leaving it
     * sized to its content and centered.
     */
    public final void showCentered() {
        this.show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }

    }

    /**
     * initView runs inside the constructor only after currentColor is stored, because the adapter
     * is built from it.
     */
    public ColorSelectDialog(Activity activity, String currentColor) {
        super(activity, R.style.remind_dialog_style);
        this.currentColor = currentColor;
        this.initView(this.getContext());
    }

    /**
     * Takes the marker only to differ in signature and delegates to the two-argument constructor.
     */
    public ColorSelectDialog(Activity activity, String currentColor, DefaultConstructorMarker marker) {
        this(activity, currentColor);
    }

    public static final class Companion {
        @JvmStatic
        public final void showColorDialog(@Nullable Activity activity, @NotNull String selectColor, @NotNull ColorSelectDialog.ColorSelectListener selectColorListener) {
            Intrinsics.checkNotNullParameter(selectColor, "selectColor");
            Intrinsics.checkNotNullParameter(selectColorListener, "selectColorListener");
            // Returns without building anything when ActivityNavigator.isAlive rejects the
            // activity.
            if (!ActivityNavigator.isAlive(activity)) {
                return;
            }
            // The order matters: the view is built in the constructor, the listener is set next,
            // and then showCentered shows and sizes the window.
            ColorSelectDialog dialog = new ColorSelectDialog(activity, selectColor, null);
            dialog.setListener(selectColorListener);
            dialog.showCentered();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface ColorSelectListener {
        /**
         * Receives the getColors() value of the tapped NoteSelectColorBean.
         */
        void onColorSelected(@NotNull String color);
    }
}
