/*
 * Forwards a WebView's page-finish, network-error and HTTP-error events to two callbacks, logging
 * each error before it is reported.
 */
package unnamed

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class WebPromoWebViewClient(
    val onLoadingFinished: () -> Unit,
    val onWebContentFailedToLoad: (errorMessage: String?) -> Unit,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Called for each finished page load; the client keeps no state, so repeated calls each
        // invoke the callback.
        onLoadingFinished()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val errorCode = error?.errorCode
        val errorDescription = error?.description
        val failingUrl = request?.url
        val isForMainFrame = request?.isForMainFrame

        Timber.d(
            "Web error: $errorCode $errorDescription\n" +
                    "URL: $failingUrl\n" +
                    "Is main frame: $isForMainFrame"
        )

        // Any failing resource is reported, not only the main frame, because isForMainFrame is
        // only logged here.
        onWebContentFailedToLoad(error?.description?.toString())
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        val errorCode = errorResponse?.statusCode
        val errorDescription = errorResponse?.reasonPhrase

        Timber.d("Web content failed to load with HTTP error: $errorCode $errorDescription")

        // The reason phrase is passed on; it is null when no response object is given.
        onWebContentFailedToLoad(errorResponse?.reasonPhrase)
    }
}
