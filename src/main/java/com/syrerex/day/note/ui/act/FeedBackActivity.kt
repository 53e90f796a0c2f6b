/*
 * Feedback screen that gathers text and submits it only as a tracking event through EventTracker.
 * Opening the page logs a page_show event and focuses the input. On commit the text is trimmed and
 * empty input is rejected with a toast; otherwise a loading message is shown, the text is tracked,
 * and after a fixed three seconds the screen toasts success, hides the loading and finishes. A
 * separate link asks ShareUtils to join a QQ group.
 */
package com.syrerex.day.note.ui.act

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.util.EventTracker
import app.util.LogUtils
import app.util.ShareUtils
import app.util.ToastUtils
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseActivity
import com.syrerex.day.note.databinding.ActivityFeedBackBinding
import kotlinx.android.synthetic.main.activity_feed_back.*
import me.bse.jkmvvm.base.viewmodel.BaseViewModel
import unnamed.initTitleBar

class FeedBackActivity : BaseActivity<BaseViewModel , ActivityFeedBackBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
    }


    private fun initViews() {

        val toolbar = findViewById<Toolbar>(R.id.feed_back_toolbar)
        toolbar.initTitleBar("意见反馈"){
            LogUtils.d("关闭=-=============")
            finish()
        }

        // 统计页面展示
        EventTracker.track("feed_back", "page_show")

        findViewById<EditText>(R.id.feed_back_fb_text).requestFocus()

        feed_back_btn_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val feedbackEditText = findViewById<EditText>(R.id.feed_back_fb_text)
                // Trimmed before the check, so input of only spaces counts as empty and is
                // rejected.
                val feedbackText = feedbackEditText.getText().toString().trim()
                if (TextUtils.isEmpty(feedbackText)) {

                    ToastUtils.show("请输入您的反馈内容")
                    return
                }
                showLoading("正在上传...")
                EventTracker.trackWithParam("feed_back", "commit", "content", feedbackText)

                // The 3000 ms delay is fixed and tied to no upload result; the runnable is posted
                // on the clicked button's view.
                v.postDelayed(object : Runnable {
                    override fun run() {
                        ToastUtils.show("反馈成功")
                        dismissLoading()
                        finish()
                    }
                }, (3 * 1000).toLong())
            }
        })
        findViewById<TextView>(R.id.feed_back_go_qq_qun).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ShareUtils.joinQqGroup(this@FeedBackActivity)
            }
        })
    }



}
