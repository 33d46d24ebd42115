package com.teltelin.swagbucksmobile.view.termsprivacy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.InAppWebViewBinding
import unnamed.InAppWebViewLinkHandler
import unnamed.InAppWebViewListener
import unnamed.InAppWebViewUiState
import unnamed.InAppWebViewWrapper

/**
 * Job 49: the terms, privacy and other pages the app opens in its in-app web view (InAppWebView):
 * the launcher's intent, and the page loaded by the screen's wrapper the way InAppWebView.setupWebView
 * drives it, against the stand-in server's pages; then the wrapper's link rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the screen itself needs the generated graph (WebScreens)
class InAppWebViewTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /** Stands in for InAppWebView as the wrapper's activity and listener. */
    class Host : Activity(), InAppWebViewListener {
        val errors = mutableListOf<String?>()
        val loading = mutableListOf<Boolean>()
        override fun onError(message: String?) { errors += message }
        override fun onLoadingChanged(isLoading: Boolean, progress: Int) { loading += isLoading }
        override fun onPageLoaded(url: String?) {}
    }

    private fun open(intent: Intent, skipDeeplinks: Boolean = false): Pair<Host, WebView> {
        val host = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        val container = FrameLayout(host)
        host.setContentView(container)
        val wrapper = InAppWebViewWrapper()
        wrapper.setWebContainer(container)
        wrapper.attachActivity(host)
        wrapper.configure(intent.getBooleanExtra("inapp-webview-source", false), skipDeeplinks, false)
        wrapper.loadUrl(intent.getStringExtra("inapp-webview-url"), intent.getBooleanExtra("inapp-webview-source", false))
        return host to container.getChildAt(0) as WebView
    }

    private fun follow(webView: WebView, url: String): Boolean =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)

    @Test
    fun theTermsPageOpensInTheInAppWebViewWithTheAppsHeaders() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val terms = backend.base.trimEnd('/') + "/terms-of-use/"
        InAppWebView.start(caller, false, terms, "Terms of Use", true)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, intent.component?.className)
        assertEquals("Terms of Use", intent.getStringExtra("inapp-webview-title"))
        assertTrue(intent.getBooleanExtra("inapp-webview-show-title", false))

        val (host, webView) = open(intent)
        assertEquals(terms, shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("_appid" to "6", "App_Version" to "89"), shadowOf(webView).lastAdditionalHttpHeaders)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(listOf(true), host.loading)
    }

    @Test
    fun aLinkToATabOfTheAppEndsTheScreenWithItsDeepLinkUnlessDeepLinksAreSkipped() {
        val base = backend.base.trimEnd('/')
        val intent = Intent().putExtra("inapp-webview-url", "$base/redeem")
        val (host, webView) = open(intent)
        assertTrue(follow(webView, "$base/surveys"))
        assertTrue(host.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals("survey", shadowOf(host).resultIntent.getStringExtra("deepLinkAction"))

        // startWithoutToolbar(skipDeeplinks = true): the same link loads in place, and "tpbow" is
        // taken out of a url before it loads
        val (kept, inPlace) = open(Intent().putExtra("inapp-webview-url", "$base/redeem"), skipDeeplinks = true)
        assertTrue(follow(inPlace, "$base/shop"))
        assertFalse(kept.isFinishing)
        assertEquals("$base/shop", shadowOf(inPlace).lastLoadedUrl)
        follow(inPlace, "$base/offer?tpbowid=3")
        assertEquals("$base/offer?id=3", shadowOf(inPlace).lastLoadedUrl)
        // an under-age page is reported to the screen and left to the web view
        assertFalse(follow(inPlace, "$base/under-age"))
        assertEquals(listOf<String?>("Not Logged In"), kept.errors)
    }

    @Test
    fun onlyAFailedPageIsAnErrorAndProgressAbove80CountsAsLoaded() {
        val (host, webView) = open(Intent().putExtra("inapp-webview-url", backend.base + "privacy-policy/"))
        val client = shadowOf(webView).webViewClient
        fun request(mainFrame: Boolean) = StubBackend.webRequest(backend.base + "privacy-policy/", mainFrame = mainFrame)
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        client.onReceivedError(webView, request(mainFrame = false), error)
        assertTrue(host.errors.isEmpty())
        client.onReceivedError(webView, request(mainFrame = true), error)
        assertEquals(listOf<String?>("net::ERR_NAME_NOT_RESOLVED"), host.errors)

        host.loading.clear()
        val chrome = shadowOf(webView).webChromeClient!!
        chrome.onProgressChanged(webView, 80)
        chrome.onProgressChanged(webView, 81)
        assertEquals(listOf(true, false), host.loading)
    }

    @Test
    fun theLinkHandlerSendsTheDialerAndStoreLinksToOtherAppsAndKeepsWebLinks() {
        val screen = Robolectric.buildActivity(InAppWebView::class.java).get()
        val handler = InAppWebViewLinkHandler()
        handler.bindWebView(screen)
        assertTrue(handler.handleUrlScheme("tel:5551234"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).nextStartedActivity.action)
        assertTrue(handler.handleUrlScheme("market://details?id=com.example"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        assertFalse(handler.handleUrlScheme(backend.base + "terms-of-use/"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theLayoutShowsTheToolbarOfTheThemeAndTheProgressBarWhileLoading() {
        val context = ContextThemeWrapper(backend.app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val binding = InAppWebViewBinding.inflate(LayoutInflater.from(context))
        binding.setUiState(InAppWebViewUiState(useElevateTheme = true))
        binding.setLoading(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.elevateToolbarLayout.root.visibility)
        assertEquals(View.GONE, binding.toolbarLayout.root.visibility)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)

        binding.setUiState(InAppWebViewUiState(useElevateTheme = false))
        binding.setLoading(false)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.elevateToolbarLayout.root.visibility)
        assertEquals(View.VISIBLE, binding.toolbarLayout.root.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)
    }
}
