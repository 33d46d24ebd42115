/*
 * Sets up a WebView with custom clients and loads URLs in one of two modes chosen by the progress
 * flag. In progress mode, URLs load as given and host progress reporting is used. In the other
 * mode, URLs go through WebUrlBuilder first and each navigation is routed to the store, game
 * offers, the link handler or deep-link results. ProgressChromeClient forwards loading progress to
 * the host and passes file chooser requests to a BaseActivity. activity should be an
 * InAppWebViewListener before loading, because the host is dereferenced with !!.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.BaseActivity
import javax.inject.Inject
import timber.log.Timber

/**Dynamic WebViewController for loading corresponding content*/
class WebViewController @Inject constructor() {

	/**
	 * The host is replaced only when the new activity implements InAppWebViewListener; assigning any
	 * other activity keeps the previous host.
	 */
	var activity: Activity? = null
		set(value) {
			field = value
			if (value is InAppWebViewListener) {
				this.host = value
			}
		}

	//Web View Instance
	var webView: WebView? = null

	/**
	 * Set by load and read again by UrlInterceptClient to pick its routing mode for later
	 * navigations.
	 */
	private var showProgress = false

	private var host: InAppWebViewListener? = null

	//preferences
	@Inject
	lateinit var mPref: AppPreferenceManager

	/**
	 * Must be set before a non-progress navigation reaches the link-handling case, where it is
	 * dereferenced with !!.
	 */
	var urlFilter: InAppWebViewLinkHandler? = null

	internal val helper = MessageDialog()

	fun load(url: String?, progress: Boolean) {
		// Returns silently when no WebView is attached; after this check a null url throws.
		if (webView == null) return
		showProgress = progress
		Timber.i("Final URL to be loaded: ${url!!}")
		if (showProgress) {
			// Progress mode requires a host; a non-listener activity makes this throw.
			this.host!!.onLoadingChanged(false, 0)
			this.webView!!.loadUrl(url)
		} else {
			val customUrl = WebUrlBuilder.buildDynamicUrl(url)
			this.webView!!.loadUrl(customUrl)
		}
	}

	private fun loadUrlWithHeaders(view: WebView, url: String) {
		// When offline nothing loads; a no-network dialog is shown on the current activity if
		// there is one.
		if (GlobalUtility.isNetworkAvailable(SBmobileApplication.instance.currentActivity)) {
			view.loadUrl(url, buildHeaders())
		} else {
			val activity = SBmobileApplication.instance.currentActivity
			activity?.let { helper.showMessageDialog(it, it.getString(R.string.s_dialog_no_network)) }
		}
	}

	//Configure webViews
	fun configure(overview: Boolean, tpbowEnabled: Boolean = false, gameOfferEnabled: Boolean = false) {
		// Every call installs new clients, and all steps are skipped when webView is null.
		webView?.webViewClient = UrlInterceptClient(tpbowEnabled, gameOfferEnabled)
		webView?.webChromeClient = ProgressChromeClient()
		webView?.settings?.apply {
			//Enable JS
			javaScriptEnabled = true
			domStorageEnabled = true
			setSupportZoom(true)
			builtInZoomControls = true
			allowFileAccess = true

			// Passing false leaves any overview settings from an earlier call unchanged.
			if (overview) {
				this.loadWithOverviewMode = true
				this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
			}
			javaScriptCanOpenWindowsAutomatically = true
			// Replaces the WebView's default user agent with the JVM http.agent property.
			userAgentString = System.getProperty("http.agent")
		}
		//Scroll Bar
		webView?.apply {
			scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
			isScrollbarFadingEnabled = false
			setPadding(10, 10, 10, 10)
		}
	}

	//WEB VIEW CUSTOM CLIENTS INNER CLASSES
	inner class UrlInterceptClient(
		val tpbowEnabled: Boolean = false,
		val gameOfferEnabled: Boolean = false,
	) : WebViewClient() {

		override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
			super.onReceivedError(view, request, error)
			Timber.e("Error - $error")
		}

		@Deprecated("Deprecated in Java")
		@Suppress("DEPRECATION", "OverridingDeprecatedMember")
		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			Timber.tag("URL Redirect").d("redirected to -$url")
			// In progress mode links load inside the same WebView and only the title changes for
			// the privacy and terms pages.
			if (showProgress) {
				val context = activity
				// With no activity nothing is loaded, yet true is still returned, so the
				// navigation is dropped.
				if (context != null) {
					when {
						url.contains("privacy.html") -> host?.showTitle(context.getString(R.string.label_privacypolicy))
						url.contains("terms.html") -> host?.showTitle(context.getString(R.string.label_termsofuse))
					}
					// Bundled file pages need no network, so they load directly.
					if (url.startsWith("file:")) view.loadUrl(url) else loadUrlWithHeaders(view, url)
				}
			} else {
				val path: String? = Uri.parse(url).path
				val starsUrl1 = "market://"
				val starsUrl2 = "intent://"
				val starsUrl3 = "samsungapps://"
				val showOnPlaystore = url.contains(starsUrl1) || url.startsWith(starsUrl2) || url.startsWith(starsUrl3)

				// && binds tighter than ||, so the URL must contain both cmd=oh-offer-click and
				// offerID, or else offer/click?placementID. The feature flag and gameOfferEnabled
				// must also hold.
				val showGameDetailsPage = FeatureFlag.hasFeature(Features.GAME_DETAILS_WEBVIEW_AND_NATIVE)
						&& (url.contains("cmd=oh-offer-click") && url.contains("offerID") || url.contains("offer/click?placementID"))
						&& gameOfferEnabled

				val context = activity
				if (context != null) {
					// The first matching case wins. Returning false for under-age lets the WebView
					// load the URL itself.
					when {
						url.endsWith("under-age") -> return false
						showOnPlaystore -> AppUtility.showAppOnPlaystore(context, url, true)
						showGameDetailsPage ->
							AppUtility.openWeb(context, WebUrlBuilder.buildDynamicUrl(url))
						// When the handler returns true the link counts as consumed and nothing is
						// loaded.
						urlFilter!!.handleUrlScheme(url) -> {}
						// A URL with no parseable path falls through all cases and is dropped.
						path != null -> if (tpbowEnabled) {
							if (url.contains("tpbow")) {
								loadUrlWithHeaders(view, url.replace("tpbow", "").trim { it <= ' ' })
							} else {
								loadUrlWithHeaders(view, url)
							}
						} else {
							// Known section paths end the activity with RESULT_OK and a
							// deepLinkAction extra for the caller.
							val intent = context.intent
							when {
								path.endsWith("/surveys") -> {
									intent.putExtra("deepLinkAction", "survey")
									context.setResult(Activity.RESULT_OK, intent)
									context.finish()
								}
								path.endsWith("/watch") -> {
									intent.putExtra("deepLinkAction", "watch")
									context.setResult(Activity.RESULT_OK, intent)
									context.finish()
								}
								path.endsWith("/discover") -> {
									intent.putExtra("deepLinkAction", "discover")
									context.setResult(Activity.RESULT_OK, intent)
									context.finish()
								}
								path.endsWith("/shop") -> {
									intent.putExtra("deepLinkAction", "shop")
									context.setResult(Activity.RESULT_OK, intent)
									context.finish()
								}
								else -> {
									if (url.contains("tpbow"))
										loadUrlWithHeaders(view, url.replace("tpbow", "").trim { it <= ' ' })
									else {
										loadUrlWithHeaders(view, url)
									}
								}
							}
						}
					}
				}
			}
			// Returning true stops the WebView's own navigation, so every load goes through this
			// client's explicit calls.
			return true
		}
	}

	/**Chrome client for progress and file chooser events*/
	inner class ProgressChromeClient : WebChromeClient() {
		/**
		 * Requires a host; progress events from a controller whose activity is not a listener
		 * throw.
		 */
		override fun onProgressChanged(view: WebView, progress: Int) {
			Timber.d("progressCount: $progress")
			// Loading ends only above 80: 81 counts as loaded, 80 does not.
			host!!.onLoadingChanged(progress <= 80, progress)
		}

		override fun onShowFileChooser(
			webView: WebView?,
			filePathCallback: ValueCallback<Array<Uri>?>?,
			fileChooserParams: FileChooserParams?
		): Boolean {
			// Only a BaseActivity context handles the chooser. Returning true leaves that activity
			// responsible for answering filePathCallback.
			val context = webView?.context
			when {
				context is BaseActivity -> {
					context.openFileChooser(filePathCallback, fileChooserParams)
					return true
				}
				else -> {
					return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
				}
			}
		}
	}

	companion object {
		val TAG: String = WebViewController::class.java.name

		/**
		 * These headers are sent only with loads made through loadUrlWithHeaders, not with load().
		 */
		private fun buildHeaders(): Map<String, String> = HashMap<String, String>().apply {
			put("_appid", 6.toString())
			put("App_Version", 89.toString())
		}
	}
}
