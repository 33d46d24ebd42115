/*
 * Hosts a Capacitor Bridge's WebView inside a FrameLayout, with a swipe-to-refresh layout,
 * progress bar and error view from an inflated binding, and switches between them as loading,
 * page-loaded and connectivity events arrive. Navigation, plugin, event and load calls all go
 * through the nullable bridge, so they do nothing until one of the initialize overloads has run;
 * destroy clears the bridge so a later initialize can build a new one. The client created in
 * initialize reports loading changes and page finishes back here. When a page finishes at a root
 * URL with a deep link pending, that link is loaded once; otherwise canGoBack is updated and the
 * URL is appended to the history that previousUrl reads.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.getcapacitor.Bridge
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import java.lang.ref.WeakReference
import androidx.webkit.WebViewAssetLoader
import com.getcapacitor.CapConfig
import unnamed.CapacitorWebViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import com.getcapacitor.WebViewListener
import com.getcapacitor.Plugin
import kotlinx.coroutines.flow.StateFlow
import com.getcapacitor.JSObject
import kotlinx.coroutines.flow.asStateFlow

class CapacitorWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every page finish outside the deep-link branch appends here, including reloads, and nothing
     * trims it.
     */
    private val historyStack = mutableListOf<String>()
    /**
     * Consumed and cleared by the first page finish at a root URL.
     */
    private var pendingDeepLink: String? = null
    private var bridge: Bridge? = null
    /**
     * Starts empty, so until a listener is registered a refresh only reloads.
     */
    private var listener: WeakReference<CapacitorWebViewRefreshListener?> = WeakReference(null)
    private val binding = CapacitorWebViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Serves app assets under /assets/ paths; the client asks it before falling back to the
     * bridge's own interception.
     */
    private val assetLoader: WebViewAssetLoader =
        WebViewAssetLoader.Builder().addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context)).build()

    private val _canGoBack = MutableStateFlow(false)
    val canGoBack: StateFlow<Boolean> = _canGoBack.asStateFlow()

    /**
     * Filled only by setRootUrl; duplicates collapse and the set is never cleared.
     */
    private val rootUrls: MutableSet<String> = mutableSetOf()

    init {
        binding.retryButton.setOnClickListener { refresh() }
        configureSwipeRefreshLayout(attrs)
    }

    private fun configureSwipeRefreshLayout(attrs: AttributeSet?) {
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.blue_loader)
            // Pull-to-refresh is only possible while the content is scrolled to the top
            setOnChildScrollUpCallback { _, child -> child?.scrollY != 0 }
            setOnRefreshListener { refresh() }
            // If reading the styled attributes throws, isEnabled is left as it was.
            runCatching {
                val styledAttrs = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.CapacitorWebView,
                    0,
                    0,
                )
                // A missing enableRefreshing attribute means refreshing stays enabled.
                isEnabled =
                    styledAttrs.getBoolean(R.styleable.CapacitorWebView_enableRefreshing, true)
                styledAttrs.recycle()
            }
        }
    }

    private fun initialize(_bridge: Bridge.Builder) {
        // Only the first call after creation or destroy builds a bridge; later calls, from either
        // overload, are ignored.
        if (bridge != null) return
        bridge = _bridge.setConfig(CapConfig.loadDefault(context)).create().apply {
            val webView = getWebView()
            webView.configureWebView()
            val webViewClient = CapacitorWebViewClient(
                onLoadingStateChanged = this@CapacitorWebView::onLoadingStateChanged,
                assetLoader = assetLoader,
                bridge = this,
            )
            webViewClient.setOnPageFinishedListener { view, url ->
                if (isRootUrl(url) && pendingDeepLink != null) {
                    view?.loadUrl(
                        WebUrlBuilder.buildDynamicUrl(pendingDeepLink!!),
                    )
                    pendingDeepLink = null
                } else {
                    // True only when the WebView has history, the previous entry is not the blank
                    // page, and the current page is not a root.
                    _canGoBack.value = (view?.canGoBack() == true && ignoreFirstBlankPageCanGoBack() && !isRootUrl(url))
                    url?.let { historyStack.add(it) }
                }
            }

            setWebViewClient(webViewClient)
            getWebView().webChromeClient = WebChromeClientNoNewWindow(this)
            addWebViewListener(postLoadWebViewListener)
        }
    }

    /**
     * Returns true only when it actually navigated back; unlike canGoBack, it does not exclude
     * root URLs.
     */
    fun goBack(): Boolean {
        val webView = bridge?.getWebView()
        if (webView?.canGoBack() == true && ignoreFirstBlankPageCanGoBack()) {
            bridge?.getWebView()?.goBack()
            return true
        } else {
            return false
        }
    }

    // A blank placeholder page as the previous history entry does not count as a way back
    private fun ignoreFirstBlankPageCanGoBack(): Boolean {
        val webView = bridge?.getWebView()
        if (webView?.canGoBack() == true) {
            // Works on a snapshot of the history; at index 0, previousIndex is -1 and the check is
            // skipped.
            val backForwardList = webView.copyBackForwardList()
            val previousIndex = backForwardList.currentIndex - 1

            if (previousIndex >= 0) {
                val previousItem = backForwardList.getItemAtIndex(previousIndex)
                val previousUrl = previousItem.url

                if (previousUrl.contains("file:///android_asset/blank.html")) {
                    return false
                }
            }
        }
        return true
    }

    val previousUrl: String?
        get() {
            // Example: with history [A, B, C] this gives B; with fewer than two entries it gives
            // null.
            return if (historyStack.size >= 2) {
                historyStack[historyStack.size - 2]
            } else {
                null
            }
        }


    private val postLoadWebViewListener = object : WebViewListener() {
        override fun onPageLoaded(view: WebView) {
            applyStyling()
            // When the network is unavailable, checkForConnection has already shown the error
            // view, so content stays hidden.
            if (checkForConnection()) showContent()
        }
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        // Reads whether a pull gesture was refreshing before resetting it. A user-started refresh
        // then shows the spinner immediately, while other loads show only the progress bar.
        binding.swipeRefreshLayout.isRefreshing.also {
            binding.swipeRefreshLayout.isRefreshing = false
            if (isLoading) showLoading(it)
            checkForConnection()
        }
    }

    private fun refresh() {
        // The listener is notified before the reload; without a bridge only the listener runs.
        listener.get()?.onRefresh()
        bridge?.getWebView()?.reload()
    }

    private fun showContent() {
        hideLoading()
        hideError()
        bridge?.getWebView()?.visibility = VISIBLE
    }

    private fun showLoading(immediate: Boolean) {
        hideContent()
        hideError()
        binding.progressBar.visibility = VISIBLE
        binding.swipeRefreshLayout.isRefreshing = immediate
    }

    private fun hideLoading() {
        binding.progressBar.visibility = GONE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showError(message: String) {
        hideContent()
        hideLoading()
        binding.emptyStateLayout.visibility = VISIBLE
        binding.emptyView.text = message
    }

    private fun hideError() {
        binding.emptyStateLayout.visibility = GONE
    }

    private fun hideContent() {
        bridge?.getWebView()?.visibility = GONE
    }

    fun setPendingDeepLink(url: String) {
        pendingDeepLink = url
    }

    /**
     * After this, every bridge-routed call is a no-op until initialize is called again.
     */
    fun destroy() {
        bridge?.onDestroy()
        bridge = null
    }

    fun registerPlugin(plugin: Class<out Plugin>) {
        bridge?.registerPlugin(plugin)
    }

    fun registerPluginInstance(plugin: Plugin) {
        bridge?.registerPluginInstance(plugin)
    }

    fun sendEventToWeb(eventName: String, data: JSObject) {
        // Sends {"event": name, "data": data} as a JSON string; the String overload passes its
        // data unchanged.
        val eventObject = JSObject()
        eventObject.put("event", eventName)
        eventObject.put("data", data)
        bridge?.triggerJSEvent(eventName, "window", eventObject.toString())
    }

    fun sendEventToWeb(eventName: String, data: String) {
        bridge?.triggerJSEvent(eventName, "window", data)
    }

    fun loadUrl(url: String, headers: Map<String, String> = emptyMap()) {
        bridge?.getWebView()?.loadUrl(url, headers)
    }

    fun registerListener(listener: CapacitorWebViewRefreshListener) {
        // The old reference is cleared before it is replaced.
        this.listener.clear()
        this.listener = WeakReference(listener)
    }

    fun unregisterListener() {
        // Clears the referent, so later refreshes notify no one until a listener is registered
        // again.
        this.listener.clear()
    }

    private fun checkForConnection(): Boolean =
        GlobalUtility.isNetworkAvailable(context).also {
            if (!it) {
                showError(context.getString(R.string.msg_network_unavailable))
            }
        }

    private fun applyStyling() {
        // Runs on every page load, with no result callback.
        bridge?.eval(disableContainerHighlightScript, null)
        bridge?.eval(disableTextSelectionScript, null)
    }

    override fun onDetachedFromWindow() {
        // The bridge is notified before the view's own detach handling.
        bridge?.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    private fun isRootUrl(url: String?): Boolean {
        if (url == null) return false
        val cleanUrlBase = url.substringBefore("?").substringBefore("#")
        if (rootUrls.isEmpty()) return false
        return rootUrls.any { root ->
            val rootBase = root.substringBefore("?").substringBefore("#")
            cleanUrlBase == rootBase
        }
    }

    fun setRootUrl(url: String) {
        rootUrls.add(url)
    }

    /**
     * Both public overloads build a Bridge.Builder from their host and share the one-time setup.
     */
    fun initialize(fragment: Fragment) {
        initialize(Bridge.Builder(fragment))
    }

    fun initialize(activity: AppCompatActivity) {
        initialize(Bridge.Builder(activity))
    }
}
