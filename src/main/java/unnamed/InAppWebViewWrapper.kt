package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view of the in-app web view screen (InAppWebView). The screen hands it the container the
 * web view goes into, itself (an InAppWebViewListener hears loading, errors and loaded pages) and
 * the link handler, then configures it and loads the url. The app provides one wrapper
 * (AppModule.provideInAppWebViewWrapper), so every screen replaces what the previous one set.
 *
 * A link the page follows is handed to the link handler first (dialer, store and intent schemes,
 * Play links go to other apps). Unless
 * the screen skips deep links, a page of the app's own tabs (surveys, watch, discover, shop) ends
 * the screen with the tab as "deepLinkAction" in the result intent; "tpbow" is taken out of a url
 * before it loads, and an "under-age" page reports "Not Logged In". Everything else loads in place,
 * always with the app's two headers.
 */
class InAppWebViewWrapper {

    private var container: ViewGroup? = null
    private var activity: Activity? = null
    private var listener: InAppWebViewListener? = null
    private var linkHandler: InAppWebViewLinkHandler? = null
    private var skipDeeplinks = false

    var webView: WebView? = null
        private set

    fun setWebContainer(container: ViewGroup) {
        this.container = container
    }

    /**
     * The listener is set only when the activity implements InAppWebViewListener.
     */
    fun attachActivity(activity: Activity) {
        this.activity = activity
        listener = activity as? InAppWebViewListener
    }

    fun setLinkHandler(linkHandler: InAppWebViewLinkHandler) {
        this.linkHandler = linkHandler
    }

    /**
     * Builds a new web view in the container (a previous one is removed). loadZoomed lays pages out
     * in overview mode, one column.
     */
    fun configure(loadZoomed: Boolean, skipDeeplinks: Boolean, fromGameDetails: Boolean) {
        val activity = activity ?: return
        this.skipDeeplinks = skipDeeplinks
        val webView = WebView(activity)
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container?.removeAllViews()
        container?.addView(webView)
        webView.webViewClient = InnerWebViewClient()
        webView.webChromeClient = ChromeClient()
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.domStorageEnabled = true
        settings.builtInZoomControls = true
        settings.allowFileAccess = true
        if (loadZoomed) {
            settings.loadWithOverviewMode = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.userAgentString = System.getProperty("http.agent")
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isScrollbarFadingEnabled = false
        this.webView = webView
    }

    /**
     * A url built with a fresh session token (WebUrlBuilder.buildDynamicUrl) loads as given, like
     * any other; does nothing before configure or without a url.
     */
    fun loadUrl(url: String?, shouldRegenerateToken: Boolean) {
        if (url == null) return
        listener?.onLoadingChanged(true, 0)
        webView?.loadUrl(url, headers())
    }

    private fun headers(): Map<String, String> = mapOf(
        "_appid" to 6.toString(),
        "App_Version" to 89.toString()
    )

    private fun finishWithDeepLink(action: String) {
        val activity = activity ?: return
        val intent = activity.intent
        intent.putExtra("deepLinkAction", action)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private inner class InnerWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            shouldOverrideUrlLoading(view, request.url.toString())

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (linkHandler?.handleUrlScheme(url) == true) {
                return true
            }
            if (url.endsWith("under-age")) {
                listener?.onError("Not Logged In")
                return false
            }
            val path = Uri.parse(url).path
            if (!skipDeeplinks && path != null) {
                when {
                    path.endsWith("/surveys") -> { finishWithDeepLink("survey"); return true }
                    path.endsWith("/watch") -> { finishWithDeepLink("watch"); return true }
                    path.endsWith("/discover") -> { finishWithDeepLink("discover"); return true }
                    path.endsWith("/shop") -> { finishWithDeepLink("shop"); return true }
                }
            }
            view.loadUrl(url.replace("tpbow", "").trim(), headers())
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            listener?.onLoadingChanged(true, 0)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            listener?.onLoadingChanged(false, 100)
            listener?.onPageLoaded(url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only the page itself counts; a failed image or script leaves the page as it is.
            if (request?.isForMainFrame == true) {
                listener?.onLoadingChanged(false, 100)
                listener?.onError(error?.description?.toString())
            }
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        /**
         * Progress above 80 counts as loaded.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            listener?.onLoadingChanged(newProgress <= 80, newProgress)
        }
    }
}
