/*
 * Shows one web page from the web_url extra in an ActivityWebView built by WebViewHelper, with the
 * web_title extra as the heading. start checks the URL and packs both extras. onCreate reads them
 * back and finishes at once if either the intent or the URL is missing. The system back key and
 * the on-screen back icon both step back through the page history before they close the screen.
 * onDestroy releases the view.
 */
package com.syrerex.day.note.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.StatusBarUtils
import app.util.WebViewHelper
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.view.web.ActivityWebView

/**
 * 通用WebView Activity
 * 功能：显示指定URL的网页，支持返回键处理
 * 参数：
 * - web_url: 要加载的网页URL（必填）
 * - web_title: 页面标题（可选）
 * 使用方式：WebViewActivity.start(context, url, title)
 */
class WebViewActivity : AppCompatActivity() {
    /**
     * Stays null if onCreate finishes early, which is why the back handling and onDestroy check
     * for null.
     */
    private var webView: ActivityWebView? = null  // 通用WebView实例

    companion object {
        /**
         * 启动WebView Activity
         * @param context 上下文
         * @param url 要加载的网页URL
         * @param title 页面标题
         */
        fun start(context: Context, url: String?, title: String?) {
            // A null or empty url returns without launching, so no blank page is opened.
            if (TextUtils.isEmpty(url)) return
            val intent = Intent(context, WebViewActivity::class.java)
            // Needed because callers may pass an application context, as SettingActivity does.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("web_url", url)
            intent.putExtra("web_title", title)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // 处理返回键：优先让WebView返回上一页
        val webview = webView
        // The key goes back one page only while the WebView has history; on the first page it
        // falls through to the default behaviour, which closes the activity.
        if (webview != null && webview.canGoBack()) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.app_base_bg_style_color), 0)
        val intent = intent
        if (intent == null) {
            finish()
            return
        }
        val url = intent.getStringExtra("web_url")
        val title = intent.getStringExtra("web_title")
        // An empty URL finishes before any WebView is created, leaving webView null.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }

        // 使用通用工具类加载WebView
        webView = WebViewHelper.create(this, findViewById<ViewGroup>(R.id.voice_web_container), url)
        // Mirrors onBackPressed: it steps back in history first and finishes only on the first
        // page.
        findViewById<View>(R.id.voice_activity_web_back_iv).setOnClickListener { v ->
            if (webView != null) {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                    return@setOnClickListener
                }
            }
            finish()
        }
        val webTitleTv = findViewById<TextView>(R.id.voice_activity_web_title_iv)
        val adContainer = findViewById<RelativeLayout>(R.id.voice_activity_web_ad_container)
        // A null or empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            webTitleTv.text = title
        }
        //【禁止长按】
        webView!!.setOnLongClickListener(LongClickBlocker)
    }

    /**
     * Returning true consumes the long press, so the WebView shows no selection or context menu.
     */
    private object LongClickBlocker : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return true
        }
    }

    override fun onDestroy() {
        // 销毁WebView，释放资源
        super.onDestroy()
        // The safe call skips release when onCreate finished before any WebView was created.
        webView?.release()
    }
}
