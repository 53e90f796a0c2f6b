/*
 * Shows an update prompt built from an UpdateInfoBean. Its update button opens the new package
 * URL, and its cancel button posts the exit code to the app event when the update is forced. The
 * constructor builds the view through findViews, bindListeners and fillContent, then makes the
 * dialog non-cancelable. showUpdateTips creates the dialog only for a non-null activity that is
 * not finishing, and shows it full screen through showWindow.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrerex.day.note.R;
import com.syrerex.day.note.bean.UpdateInfoBean;
import com.syrerex.day.note.mgr.GlobalMgr;

import app.config.AppCodes;
import app.util.LogUtils;
import app.util.ToastUtils;

public class UpdateDialog extends Dialog {

    public View rootView;
    public Activity activity;
    public TextView contentText;
    public TextView cancelText;
    public TextView sureText;
    /**
     * Read by fillContent and by both handlers, which call its methods directly, so it must be
     * non-null.
     */
    public UpdateInfoBean updateInfo;

    public UpdateDialog(@NonNull Activity activity, UpdateInfoBean updateInfo) {
        super(activity);
        this.activity = activity;
        this.updateInfo = updateInfo;
        initView();
        setCancelable(false);
    }

    public final void handleCancel() {
        // For a forced update, cancel posts AppCodes' exit code to GlobalMgr's app event before
        // closing; otherwise it only dismisses.
        if (updateInfo.isForce()) {
            GlobalMgr.Companion.getAppEvent().setValue(AppCodes.INSTANCE.getCodeExitApp());
        }

        this.dismiss();
    }

    public final void handleUpdate() {
        String url = updateInfo.getNewApkUrl();
        // A null or empty URL shows a server-error toast; the dialog is dismissed either way, so
        // the user cannot retry from it.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.INSTANCE.show("服务器异常，请稍后再试");
        } else {
            openUrl(url);
        }
        this.dismiss();
    }

    public static void showUpdateTips(Activity activity, UpdateInfoBean updateInfo) {
        LogUtils.e("UpdateTipsDialog show  = " + activity);
        // A null or finishing activity gets no dialog; the log line above still runs first, even
        // for null.
        if (activity == null || activity.isFinishing()) return;
        UpdateDialog dialog = new UpdateDialog(activity, updateInfo);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showWindow();
    }

    public final void initView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_update_tips, null);
        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }
        findViews();
        bindListeners();
        fillContent();

        setContentView(rootView);
    }

    public final void bindListeners() {
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCancel();
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleUpdate();
            }
        });
    }

    public final void fillContent() {
        // For a forced update the cancel label becomes an exit label; otherwise the layout's text
        // stays.
        if (updateInfo.isForce()) {
            cancelText.setText("退出app");
        }
        String updateText = updateInfo.getUpdateText();
        // Missing update text hides the content view rather than showing it empty.
        if (TextUtils.isEmpty(updateText)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(updateText);
        }
    }

    public final void findViews() {
        contentText = rootView.findViewById(R.id.voice_dialog_update_app_content_tv);
        cancelText = rootView.findViewById(R.id.voice_dialog_update_app_cancel_tv);
        sureText = rootView.findViewById(R.id.voice_dialog_update_app_sure_tv);
    }

    public final void openUrl(String url) {
        Intent intent = new Intent();
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        GlobalMgr.Companion.getApp().startActivity(intent);
    }

    public final void showWindow() {
        // show() runs first so the MATCH_PARENT size and centering below apply to the shown
        // window.
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }

    }
}
