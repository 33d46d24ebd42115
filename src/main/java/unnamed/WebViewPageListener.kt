/*
 * Tracks page loads for a WebView: onPageStarted sets loading to true. onPageFinished either
 * spends a pending URL or, when none is left, clears loading and tells the model whether back
 * navigation is possible.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel

class WebViewPageListener(
    private val loading: MutableState<Boolean>,
    private val model: HomeActivityViewModel,
    private val urlValue: MutableState<String?>
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // A pending URL is loaded once, after the first page has finished
        urlValue.value?.let { pendingUrl ->
            urlValue.value = null
            // Because urlValue was just cleared, the next onPageFinished skips this branch.
            // Returning now keeps the spinner on until that page finishes.
            view?.loadUrl(WebUrlBuilder.buildDynamicUrl(pendingUrl))
            return
        }

        loading.value = false
        model.setBackButtonVisibility(isShow = view?.canGoBack() ?: false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loading.value = true
    }
}
