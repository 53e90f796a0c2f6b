/*
 * Puts a web view inside a given container and drives its loading view and network tip from the
 * WebViewClient's page events. The layout is inflated straight into the container, and its three
 * views are found by id.
 */
package app.util

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syrerex.day.note.R
import com.syrerex.day.note.databinding.ViewWebviewNetworkGoodBinding
import com.syrerex.day.note.ui.view.web.ActivityWebView
import com.syrerex.day.note.ui.view.web.WebLoadingLayout

object WebViewHelper {
    /**
     * Puts a web view into the container and loads the url in it: the loading view shows until the
     * page has loaded, the network tip when the page fails.
     */
    fun create(activity: Activity, container: ViewGroup, url: String?): ActivityWebView {
        // Passing true attaches the inflated root to the container here, so the caller must not
        // add it again.
        val root = ViewWebviewNetworkGoodBinding.inflate(activity.layoutInflater, container, true).root
        val webView = root.findViewById<ActivityWebView>(R.id.voice_default_wb)
        val loadingView = root.findViewById<WebLoadingLayout>(R.id.voice_webview_loading_view)
        val badTip = root.findViewById<View>(R.id.voice_network_bad_tip_ll)
        // Each page start shows the loading view and clears any earlier network tip. A finished
        // page hides the loading view.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loadingView.visibility = View.VISIBLE
                badTip.visibility = View.GONE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loadingView.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Errors on sub-resources such as images are ignored; only a failed main page
                // shows the tip.
                if (request?.isForMainFrame == true) badTip.visibility = View.VISIBLE
            }
        }
        // A null url becomes an empty string before loading.
        webView.loadUrl(url ?: "")
        return webView
    }
}
