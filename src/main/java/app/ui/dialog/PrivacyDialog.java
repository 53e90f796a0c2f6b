/*
 * Shows a full-screen, non-cancelable privacy prompt with links to two agreement pages, an agree
 * checkbox, and cancel and confirm buttons. The constructor builds the view through initView, and
 * Companion.showPrivacyDialog then sets the listener and calls showFullScreen. The checkbox
 * toggles the isAgree field. Confirm reads that field: when it is set, confirm calls the
 * listener's onConfirm at once; when it is not, it opens PrivacyConfirmDialog and confirms only if
 * the user accepts there. Cancel dismisses and then calls onCancel.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrerex.day.note.R;
import com.syrerex.day.note.ui.act.WebViewActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.ActivityNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyDialog extends Dialog {
    /**
     * Kept because PrivacyConfirmDialog is shown with the activity rather than with the dialog's
     * context.
     */
    public final Activity activity;
    /**
     * May be null; each callback checks it before use.
     */
    public PrivacyDialog.PrivacyListener listener;
    /**
     * The checkbox state. The constructor sets it true, but initView then resets it to false, so
     * the dialog opens unchecked.
     */
    public boolean isAgree;
    public static final PrivacyDialog.Companion Companion = new PrivacyDialog.Companion(null);

    public final void setListener(@Nullable PrivacyDialog.PrivacyListener listener) {
        this.listener = listener;
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_remind, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }

        view.findViewById(R.id.voice_dialog_voice_privacy_remind_cancel_tv).setOnClickListener(new View.OnClickListener() {
            public final void onClick(@Nullable View view) {
                // Dismiss comes before onCancel, so the listener runs with the prompt already
                // closed.
                PrivacyDialog.this.dismiss();
                if (PrivacyDialog.this.listener != null) {
                    PrivacyDialog.this.listener.onCancel();
                }

            }
        });
        TextView appTv = view.findViewById(R.id.voice_dialog_privacy_remind_app_tv);
        TextView userTv = view.findViewById(R.id.voice_dialog_privacy_remind_user_tv);
        final ImageView checkIcon = view.findViewById(R.id.voice_dialog_privacy_remind_user_iv);
        // The flag and the icon are reset together so they start matched; the toggle below keeps
        // them in step.
        this.isAgree = false;
        checkIcon.setImageResource(R.drawable.privacy_prot_uncheck);
        appTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(@Nullable View view) {
                // Opens the app privacy page in WebViewActivity with its title, while this prompt
                // stays open underneath.
                WebViewActivity.Companion.start(PrivacyDialog.this.getContext(), "https://docs.example/web/privacy/user_privacy/app_privacy.html", "隐私协议");
            }
        });
        checkIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(@Nullable View view) {
                // Flips the flag, then picks the icon from the new value: the first tap checks the
                // box and the second unchecks it.
                PrivacyDialog.this.isAgree = !PrivacyDialog.this.isAgree;
                if (PrivacyDialog.this.isAgree) {
                    checkIcon.setImageResource(R.drawable.pricacy_prot_check);
                } else {
                    checkIcon.setImageResource(R.drawable.privacy_prot_uncheck);
                }

            }
        });
        userTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(@Nullable View view) {
                WebViewActivity.Companion.start(PrivacyDialog.this.getContext(), "https://docs.example/web/privacy/user_privacy/user_privacy.html", "用户协议");
            }
        });
        view.findViewById(R.id.voice_dialog_voice_privacy_remind_sure_tv).setOnClickListener(new View.OnClickListener() {
            public final void onClick(@Nullable View view) {
                // An unchecked confirm asks again in PrivacyConfirmDialog instead of refusing;
                // only that dialog's onConfirm reaches this listener.
                if (!PrivacyDialog.this.isAgree) {
                    PrivacyConfirmDialog.Companion.show(PrivacyDialog.this.activity, new PrivacyConfirmDialog.Listener() {
                        public void onCancel(@Nullable PrivacyConfirmDialog dialog) {
                            // The confirm dialog's cancel passes itself in; a null there throws
                            // instead of dismissing, and this prompt stays open either way.
                            if (dialog == null) {
                                Intrinsics.throwNpe();
                            }

                            dialog.dismiss();
                        }

                        public void onConfirm() {
                            if (PrivacyDialog.this.listener != null) {
                                PrivacyDialog.this.listener.onConfirm();
                            }

                            // Closes this prompt after the listener runs, so accepting in the
                            // second dialog ends the same way as confirming with the box checked.
                            PrivacyDialog.this.dismiss();
                        }
                    });
                } else {
                    if (PrivacyDialog.this.listener != null) {
                        PrivacyDialog.this.listener.onConfirm();
                    }

                    PrivacyDialog.this.dismiss();
                }

            }
        });
        this.setContentView(view);
    }

    public final void showFullScreen() {
        this.show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // MATCH_PARENT makes the window fill the screen. This is set after show() so
                // it replaces the shown values.
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }

    }

    public PrivacyDialog(Activity activity) {
        super(activity, R.style.remind_dialog_style);
        this.activity = activity;
        this.isAgree = true;
        // Builds the view with the activity as its context.
        this.initView(this.activity);
    }

    public PrivacyDialog(Activity activity, DefaultConstructorMarker marker) {
        this(activity);
    }

    public static final class Companion {
        public final void showPrivacyDialog(@NotNull Activity activity, @Nullable PrivacyDialog.PrivacyListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Skips showing when ActivityNavigator reports the activity is not alive.
            if (!ActivityNavigator.isAlive(activity)) {
                return;
            }
            PrivacyDialog dialog = new PrivacyDialog(activity, null);
            // Not cancelable, so a back press does not close it; the user must use the cancel or
            // confirm button.
            dialog.setCancelable(false);
            dialog.setListener(listener);
            dialog.showFullScreen();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface PrivacyListener {
        void onConfirm();

        void onCancel();
    }
}
