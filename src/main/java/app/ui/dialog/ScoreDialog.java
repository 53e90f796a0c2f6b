/*
 * Shows a star-rating prompt that records the chosen score. Users counted as free use submit the
 * score alone, and five stars opens the app store; every other user must also write advice. The
 * constructor builds everything in initView: findViews puts the five star views into starViews
 * under keys 1 to 5, bindListeners wires the stars, close, submit and group link and fixes
 * freeUse, and a cool-down under the key score_dialog is marked. showIfNeeded checks LocalPrefs
 * before creating the dialog, and both submit paths mark the score committed so that later checks
 * skip it.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrerex.day.note.R;
import com.syrerex.day.note.mgr.GlobalMgr;

import base.util.UserStatus;
import app.util.ActivityNavigator;
import app.util.EventTracker;
import app.util.LocalPrefs;
import app.util.ShareUtils;
import app.util.ToastUtils;

public class ScoreDialog extends Dialog {
    public Activity activity;
    public View rootView;
    public boolean freeUse;
    public Button submitButton;
    public EditText adviceEdit;
    public TextView qqText;
    /**
     * Maps each star number from 1 to 5 to its view; setScore relies on these keys.
     */
    public SparseArray<ImageView> starViews = new SparseArray<>();
    /**
     * -1 means no star has been chosen yet; both submit paths refuse while it holds.
     */
    public int score = -1;
    public ImageView starOne;
    public ImageView starTwo;
    public ImageView starThree;
    public ImageView starFour;
    public ImageView starFive;
    public ImageView closeIcon;

    public ScoreDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initView(activity);
    }

    public static boolean canShowScoreDialog() {
        // Needs a privacy agree count above 8 (9 passes, 8 does not) and no committed score.
        if (LocalPrefs.INSTANCE.getPrivacyAgreeCount() <= 8) {
            return false;
        }

        return !LocalPrefs.INSTANCE.isScoreCommitted();
    }

    private void onStarOneClick(View view) {
        setScore(1);
    }

    private void onStarTwoClick(View view) {
        setScore(2);
    }

    private void onStarThreeClick(View view) {
        setScore(3);
    }

    private void onStarFourClick(View view) {
        setScore(4);
    }

    private void onStarFiveClick(View view) {
        setScore(5);
    }

    private void showCloseIcon() {
        closeIcon.setVisibility(View.VISIBLE);
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    private void onSubmitClick(View view) {
        // freeUse is fixed in bindListeners during construction, so the path chosen here cannot
        // change while the dialog is open.
        if (freeUse) {
            submitScore();
        } else {
            submitAdvice();
        }

    }

    public static void showIfNeeded(Activity activity) {
        if (LocalPrefs.INSTANCE.isScoreCommitted()) return;
        // 2 * 24 * 3600 = 172800 is the span checked for the score_dialog key; initView marks that
        // key on every construction, so each shown dialog starts a new span.
        if (LocalPrefs.INSTANCE.isInCoolDown("score_dialog", 2 * 24 * 3600)) return;

        ScoreDialog dialog = new ScoreDialog(activity);
        // Back press and outside taps do nothing; only the close icon or a successful submit ends
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * newScore must lie in 0..5. All stars are cleared first, then keys 1..newScore are lit, and a key past 5
     * has no view. E.g. 3 lights stars 1-3 and clears 4-5.
     */
    public final void setScore(int newScore) {
        score = newScore;
        // count is 5 once findViews has run, so this loop clears keys 1 to 5.
        int count = starViews.size();
        for (int j = 0; j < count; j++) {
            ImageView imageView = starViews.get(j + 1);
            imageView.setImageResource(R.mipmap.ot_score_guide_start_not_select);
        }
        for (int j = 0; j < newScore; j++) {
            ImageView imageView = starViews.get(j + 1);
            imageView.setImageResource(R.mipmap.ot_score_guide_start_select);
        }
    }

    public final void submitAdvice() {
        if (score == -1) {
            ToastUtils.INSTANCE.show("您还没有选择分数，期待您得选择哦~");
            return;
        }

        // Whitespace-only advice trims to empty and is refused like no advice.
        String advice = adviceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(advice)) {
            ToastUtils.INSTANCE.show("请您给出宝贵得建议哦~");
        } else {
            // Marked committed before tracking and dismiss, so showIfNeeded returns early from
            // then on.
            LocalPrefs.INSTANCE.markScoreCommitted();
            //点击提交后记录获得了多少分和提交了什么意见
            EventTracker.trackWithParam("scoring_page", "page_commit", "advice", score + "->" + advice);
            ToastUtils.INSTANCE.show("谢谢,感谢您的支持");
            dismiss();
        }
    }

    public final void submitScore() {
        if (score == -1) {
            ToastUtils.INSTANCE.show("您还没有选择分数，期待您得选择哦~");
            return;
        }

        // Committed before the branch, so a five-star user sent to the store is not asked again
        // either.
        LocalPrefs.INSTANCE.markScoreCommitted();
        if (score == 5) {
            // Only a score of 5 opens the store; scores 1 to 4 get a thank-you toast.
            ActivityNavigator.openAppStore(GlobalMgr.Companion.getApp());
        } else {
            ToastUtils.INSTANCE.show("谢谢,感谢您的支持");
        }
        //埋点
        EventTracker.trackWithParam("scoring_page", "page_commit", "advice", score + "->");
        dismiss();
    }

    @SuppressLint("StringFormatMatches")
    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_voice_free_use, null);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000001")));
        }

        findViews();
        bindListeners();

        //埋点
        EventTracker.track("scoring_page", "page_show");

        setContentView(rootView);

        // Marking here rather than on submit means that building the dialog alone starts the
        // cool-down that showIfNeeded checks.
        LocalPrefs.INSTANCE.markCoolDown("score_dialog");
    }

    public final void bindListeners() {
        starOne.setOnClickListener(this::onStarOneClick);
        starTwo.setOnClickListener(this::onStarTwoClick);
        starThree.setOnClickListener(this::onStarThreeClick);
        starFour.setOnClickListener(this::onStarFourClick);
        starFive.setOnClickListener(this::onStarFiveClick);
        // showCloseIcon makes the icon visible 5000 ms after binding; until then it keeps the
        // visibility set in the layout.
        closeIcon.postDelayed(this::showCloseIcon, 5000);
        closeIcon.setOnClickListener(this::onCloseClick);

        // True if any of the four user-state checks passes. It hides the advice box and routes submit to
        // submitScore instead of submitAdvice.
        freeUse = UserStatus.isVip() || UserStatus.isSubscribed() || UserStatus.isTrial() || UserStatus.isGuest();
        adviceEdit.setVisibility(freeUse ? View.GONE : View.VISIBLE);

        submitButton.setOnClickListener(this::onSubmitClick);

        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the activity to ShareUtils to join the group; the dialog stays open.
                ShareUtils.joinQqGroup(activity);

            }
        });
    }

    @SuppressLint("SetTextI18n")
    public final void findViews() {
        submitButton = rootView.findViewById(R.id.voice_dialog_free_use_btn);
        starOne = rootView.findViewById(R.id.voice_dialog_star_one);
        starTwo = rootView.findViewById(R.id.voice_dialog_star_two);
        starThree = rootView.findViewById(R.id.voice_dialog_star_three);
        starFour = rootView.findViewById(R.id.voice_dialog_star_four);
        starFive = rootView.findViewById(R.id.voice_dialog_star_five);
        adviceEdit = rootView.findViewById(R.id.free_user_text);
        qqText = rootView.findViewById(R.id.dialog_free_use_qq);
        closeIcon = rootView.findViewById(R.id.score_dialog_close);

        // Keys start at 1 so that a star's key equals its score value.
        starViews.put(1, starOne);
        starViews.put(2, starTwo);
        starViews.put(3, starThree);
        starViews.put(4, starFour);
        starViews.put(5, starFive);

        // Focus goes to the advice box even though bindListeners, which runs next, hides it for
        // free use.
        adviceEdit.requestFocus();
    }

}
