/*
 * Shows a loading dialog with an optional message and a close icon. The view is built in the
 * constructor. show2app then sets the icon's visibility and the cancel rules, and adjustWindow
 * shows the dialog and sizes its window.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrerex.day.note.R;

import app.util.ScreenUtils;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context, String loadingText) {
        super(context, R.style.app_common_request_loading_style);
        initView(context, loadingText);
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    public static LoadingDialog show2app(Activity activity, boolean dismissIcon, String loadingText) {
        LoadingDialog dialog = new LoadingDialog(activity, loadingText);
        // findViewById on the dialog works here because the constructor already called
        // setContentView in initView.
        dialog.findViewById(R.id.voice_dialog_request_loading_close_iv).setVisibility(dismissIcon ? View.VISIBLE : View.GONE);
        // Back press and outside taps close the loading dialog, in addition to the close icon.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // adjustWindow also calls show(), so the returned dialog is already on screen.
        dialog.adjustWindow();
        return dialog;
    }

    public final void initView(Context context, String loadingText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_request_loading, null);

        TextView textView = view.findViewById(R.id.voice_dialog_request_loading_tv);


        ImageView ivClose = view.findViewById(R.id.voice_dialog_request_loading_close_iv);
        ivClose.setOnClickListener(this::onCloseClick);

        // Null or empty text hides the label entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(loadingText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(loadingText);
            textView.setVisibility(View.VISIBLE);
        }
        setContentView(view);
    }

    public final void adjustWindow() {
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // The height is the screen height minus 60 dp; e.g. a 2000 px screen at 3x density
                // gives 2000 - 180 = 1820 px.
                lp.height = (int) (ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.dp2px(getContext(), 60.f));
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
