/*
 * Inflates its layout and loads the web view inside it with a short inline HTML page of centred
 * grey text. The page comes from a string in UTF-8, not from the network.
 */
package com.syrerex.day.note.ui.view.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.RelativeLayout
import com.syrerex.day.note.R
import com.syrerex.day.note.databinding.ViewWebviewLoadingBinding

/**
 * Shown over the page while it loads.
 */
class WebLoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    init {
        val root = ViewWebviewLoadingBinding.inflate(LayoutInflater.from(context), this, true).root
        root.findViewById<WebView>(R.id.voice_webview_loading_wv)
            .loadData("<p style=\"text-align:center;color:#666666\">正在加载...</p>", "text/html; charset=utf-8", "utf-8")
    }
}
