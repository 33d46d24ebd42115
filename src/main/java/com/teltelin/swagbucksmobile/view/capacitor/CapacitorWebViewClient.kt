/*
 * Extends Capacitor's bridge WebView client. Play Store links open outside through an ACTION_VIEW
 * intent, navigations the bridge does not take are loaded directly in the same view, localhost
 * requests get an empty page, and other requests try the asset loader and then the bridge. After
 * each page finish it records the last non-external URL, calls the optional page-finish listener
 * and injects a window.open override. The optional loading callback is told whether each
 * navigation is a new, distinct page.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.getcapacitor.Bridge
import androidx.webkit.WebViewAssetLoader
import com.getcapacitor.BridgeWebViewClient
import timber.log.Timber

class CapacitorWebViewClient(
    private val assetLoader: WebViewAssetLoader,
    bridge: Bridge,
    private val onLoadingStateChanged: ((Boolean) -> Unit)? = null
) : BridgeWebViewClient(
    bridge
) {

    /**
     * Set on page finish for non-external URLs and on each navigation this client loads itself.
     */
    private var lastValidUrl: String? = null

    // Makes window.open navigate in the current page instead of opening a new window
    private val jsCodeRemoveNewWindow = """
          (function() {
              window.open = function(url) {
                  window.location.href = url;
                  return null;
              };
          })();
      """.trimIndent()

    private fun isExternalLink(url: String): Boolean {
        // Only this prefix counts as external; every other URL stays in the WebView.
        return url.startsWith("https://play.google.com")
    }

    /**
     * Only one listener is held, so setting a new one replaces the last.
     */
    private var onPageFinishedListener: ((WebView?, String?) -> Unit)? = null

    private fun launchBrowserIntent(context: Context, url: String): Boolean {
        // Returns true when startActivity succeeds; any exception, such as no app handling the
        // intent, is logged and yields false.
        return runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure {
            Timber.e(it, "Failed to open external URL: $url")
        }.isSuccess
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The bridge handles the finish first; the listener then runs before the script is
        // injected.
        super.onPageFinished(view, url)
        if (url != null && !isExternalLink(url)) {
            lastValidUrl = url
        }
        onPageFinishedListener?.invoke(view, url)
        // Injected on every finish, since each new document starts with the default window.open.
        view?.evaluateJavascript(jsCodeRemoveNewWindow, null)

    }

    fun setOnPageFinishedListener(listener: (WebView?, String?) -> Unit) {
        onPageFinishedListener = listener
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest
    ): Boolean {
        val requestedUrl = request.url.toString()
        val currentViewUrl = view?.url
        Timber.i("CapacitorWebViewClient shouldOverrideUrlLoading: $requestedUrl")

        if (isExternalLink(requestedUrl)) {
            // Returns false when there is no context or the launch fails, which lets the WebView
            // load the URL itself.
            return view?.context?.let { launchBrowserIntent(it, requestedUrl) } ?: false
        }

        val handled = super.shouldOverrideUrlLoading(view, request)

        // A link to the URL already shown is not a new distinct page, so the loading callback gets
        // false.
        val isNewDistinctPage = !handled && requestedUrl != currentViewUrl
        Timber.d("DEBUG shouldOverride=$handled for url=$requestedUrl, context=${view?.context?.javaClass?.simpleName}")

        // Loaded explicitly here, so the callback reports it as handled and the WebView does not
        // start the same navigation again.
        if (!handled) {
            lastValidUrl = requestedUrl
            view?.loadUrl(requestedUrl)
        }

        onLoadingStateChanged?.invoke(isNewDistinctPage)
        // True whenever the view exists; false only when the bridge declined and there is no view.
        return handled || view != null
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val url = request.url.toString()
        Timber.v("CapacitorWebViewClient shouldInterceptRequest: $url")
        // Requests to localhost are answered with an empty HTML response
        if (url.startsWith("https://localhost")) {
            return WebResourceResponse("text/html", "utf-8", 200, "OK", emptyMap(), null)
        }

        // A null result from both the asset loader and the bridge, or an exception from the
        // bridge, lets the WebView load the request normally.
        return assetLoader.shouldInterceptRequest(request.url) ?: runCatching {
            super.shouldInterceptRequest(view, request)
        }.getOrNull()
    }
}
