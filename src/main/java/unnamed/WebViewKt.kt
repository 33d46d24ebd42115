/*
 * Shows a full-screen Android WebView inside Compose, with a centred spinner while a page loads.
 * The view is built once in the AndroidView factory, which loads a URL made from screenPath, and
 * its WebViewPageListener shares isLoading and urlValue with this function. webViewRef holds that
 * same view so that back events from homeActivityViewModel can move it through its history, and so
 * that it is destroyed when the composable leaves composition.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView(
    screenPath: String,
    url: String?,
    homeActivityViewModel: HomeActivityViewModel
) {
    // Keyed on url, so a changed url argument produces a new state holder. The listener reads it
    // after a page finishes and sets it to null once it has been loaded.
    val urlValue = remember(url) { mutableStateOf(url) }
    var webViewRef by remember { mutableStateOf<WebView?>(null) }
    // Starts true so the spinner shows before any page has started; the listener then sets it on
    // each start and finish.
    val isLoading = remember { mutableStateOf(true) }

    // ── Tear down the WebView when the Composable leaves composition ───────────
    DisposableEffect(Unit) {
        // Clearing the reference after destroy stops the back handler from touching a destroyed
        // view.
        onDispose {
            webViewRef?.destroy()
            webViewRef = null
        }
    }

    // ── Collect back-button events from the view model ────────────────────────
    LaunchedEffect(Unit) {
        homeActivityViewModel.goBackInWebView.collectLatest { shouldGoBack ->
            if (shouldGoBack && webViewRef?.canGoBack() == true) {
                webViewRef?.goBack()
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Recomposition does not call the factory again, so the URL is built and loaded only once
        // per view.
        AndroidView(
            factory = { context ->
                val loadUrl = WebUrlBuilder.buildDynamicUrl(
                    path = screenPath,
                    redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                    domain = ApiDomains.getDefaultDomain()
                )

                Timber.d(
                    "Loading WebView URL: $loadUrl"
                )

                WebView(context).apply { // Create the WebView instance
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    )
                    // Enable necessary WebView settings
                    settings.apply {
                        javaScriptEnabled = true // Enable JavaScript execution
                        domStorageEnabled = true // Enable DOM storage
                        cacheMode = WebSettings.LOAD_DEFAULT // Use default caching behavior
                        loadsImagesAutomatically = true // Enable images
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // Allow passive mixed HTTP/HTTPS content only
                    }
                    webViewClient = WebViewPageListener(
                        isLoading,
                        homeActivityViewModel,
                        urlValue
                    )
                    webChromeClient = WebChromeClient()
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    // Stored before the first load so that the back handler and onDispose can
                    // reach this instance.
                    webViewRef = this
                    loadUrl(loadUrl) // Load the given URL
                }
            },
            modifier = Modifier
                .fillMaxSize(),
        )

        // Reading isLoading.value here recomposes this block whenever the listener changes it.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
    }
}
