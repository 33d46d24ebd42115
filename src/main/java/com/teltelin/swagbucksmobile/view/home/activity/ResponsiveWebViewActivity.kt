/*
 * Shows an offer page inside a WebView and decides where each link it opens should go. setBinding
 * stores the layout binding and runs the setup chain in a fixed order: the intent extras are read
 * into fields, the toolbar is installed, the WebView is configured and then the offer is loaded.
 * The offer loads either right away or after an advertising id has been fetched and appended to
 * its URL. Loads made through loadUrlInWebView need a network connection, carry two fixed headers
 * and hand tel: links to the dialer. The inner client toggles the progress bar and routes each URL
 * to the WebView, a store helper, another app, or closing the screen.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.google.android.gms.common.GoogleApiAvailability
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.UrlUtility
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.GoogleAdId
import com.teltelin.swagbucksmobile.utils.Lg
import com.teltelin.swagbucksmobile.utils.ThreadCustom
import dagger.hilt.android.AndroidEntryPoint
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import unnamed.ActivityResponsiveWebviewBinding
import androidx.databinding.ViewDataBinding
import unnamed.MessageDialog

/**
 * This class will be used to show a website in webview
 * When the webview starts loading the offer url a progress bar will be shown.
 * In the error case a alert dialog will be shown to the user.
 */
@AndroidEntryPoint
class ResponsiveWebViewActivity : Hilt_ResponsiveWebViewActivity() {

    /**
     * Set only in setBinding, and every later use asserts it is non-null, so the setup methods
     * must run after it is assigned.
     */
    private var binding: ActivityResponsiveWebviewBinding? = null
    private var offerUrl: String? = null
    private val tag = ResponsiveWebViewActivity::class.java.name
    private var title: String? = ""
    private var titleRes: Int = 0
    /**
     * Written inside the ThreadCustom doRun and read in the callback's onComplete; when it stays
     * null, the offer is never loaded.
     */
    private var googleAdId: GoogleAdId? = null

    @Inject
    lateinit var mPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var mMessageDialog : MessageDialog
    override fun getLayoutId(): Int = R.layout.activity_responsive_webview

    /**
     * The order matters here: setupWebView ends by loading offerUrl, so readIntentExtras must have
     * filled offerUrl first.
     */
    override fun setBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityResponsiveWebviewBinding?
        readIntentExtras()

        setupActionBar()
        setupWebView()
    }

    private fun readIntentExtras() {
        if (intent != null) {
            title = intent.getStringExtra("key_title")
            titleRes = intent.getIntExtra("key_title_res", 0)
            offerUrl = intent.getStringExtra("key_offer_url")
            // When the "RevU" extra is present, the URL is used exactly as passed. Without it,
            // "key_offer_url" must be present, since the non-null assertion throws on a missing
            // extra.
            if (!intent.hasExtra("RevU")) {
                offerUrl = UrlUtility.formatUrl(offerUrl!!)
            }
        }
    }

    private fun setupActionBar() {
        // The title is hidden so that only the toolbar's up arrow shows; the arrow is handled in
        // onOptionsItemSelected.
        setSupportActionBar(binding!!.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    @SuppressLint("ClickableViewAccessibility", "JavascriptInterface", "AddJavascriptInterface")
    private fun setupWebView() {

        binding!!.dealsWebview.webViewClient = ResponsiveWebViewClient()
        binding!!.dealsWebview.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)

            domStorageEnabled = true
            builtInZoomControls = true

            // File and content access stay on, while file URLs may not read other files or other
            // origins.
            allowFileAccess = true
            allowContentAccess = true
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true

            //get device user agent and set it
            val userAgent = System.getProperty("http.agent")
            Lg.d(tag, "Default device user agent - $userAgent")
            setUserAgentString(userAgent)
        }
        //webview scroll settings
        binding!!.dealsWebview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding!!.dealsWebview.isScrollbarFadingEnabled = false
        // The padding is in raw pixels, not dp, so its visible size varies with screen density.
        binding!!.dealsWebview.setPadding(10, 10, 10, 10)

        fetchAdIdAndLoadOffer()
    }

    private fun fetchAdIdAndLoadOffer() {
        //if this is an SB Offer then fetch google advertising id and append it to the offer url
        if(intent.hasExtra("isSbOffer") && intent.getBooleanExtra("isSbOffer", false)) {
            val cb = object : ThreadCustom.ThreadmyCustomcallback {
                override fun onComplete(complete: Boolean) {
                    runOnUiThread {
                        try {
                            // If no id was obtained, Play Services availability is checked and its
                            // error dialog is shown, and the page stays empty.
                            if(googleAdId == null) {
                                Lg.e(tag, "Google Advertising ID not found. Checking google play services")
                                val googleAPI = GoogleApiAvailability.getInstance()
                                val result = googleAPI.isGooglePlayServicesAvailable(this@ResponsiveWebViewActivity)
                                googleAPI.showErrorDialogFragment(
                                        this@ResponsiveWebViewActivity, result, AppConstants.GOOGLE_PLAY_DIALOG_REQUEST)
                                return@runOnUiThread
                            }

                            //append google advertising id in offer url
                            offerUrl += "&aff_sub3=${googleAdId!!.google_ad_id}"
                            Lg.e("##WebView Url##", offerUrl)
                            loadOfferUrlIntoWebView()
                        }
                        catch(e:Throwable) {
                            e.printStackTrace()
                            return@runOnUiThread
                        }
                     }
                }
            }
            object : ThreadCustom(cb) {
                override fun doRun() {
                    googleAdId = AppUtility.getGoogleAdvertisingId(this@ResponsiveWebViewActivity)
                }
            }

            // Returning here stops the synchronous load below, so the URL is loaded only from the
            // callback.
            return
        }

        loadOfferUrlIntoWebView()
    }

    private fun loadOfferUrlIntoWebView() {
        loadUrlInWebView(binding!!.dealsWebview, offerUrl)

        //set on touch as we are checking touch events to continuously focus on web view
        binding!!.dealsWebview.setOnTouchListener { v, motionEvent ->
            val action = motionEvent.action

            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                if (!v.hasFocus()) {
                    v.requestFocus()
                }
            }

            false
        }
    }

    /**
     * Inner so that it can reach binding, mMessageDialog and the activity's finish and
     * loadUrlInWebView.
     */
    inner class ResponsiveWebViewClient: WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            binding!!.pbLoading.visibility = View.GONE
            CookieManager.getInstance().getCookie(url)
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            binding!!.pbLoading.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        /**
         * This is the older error callback, which receives only an error code and a text
         * description; that description is shown to the user as is.
         */
        @Suppress("OverridingDeprecatedMember")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            binding!!.pbLoading.visibility = View.GONE
            mMessageDialog.showMessage(this@ResponsiveWebViewActivity, description)
        }

        /**
         * Returning true means the WebView does not load the URL itself. Returning false lets the
         * WebView continue its own load. The http branch returns true after loading the URL
         * through loadUrlInWebView, so the fixed headers are sent with it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                when {
                    url.endsWith("under-age") -> {
                        mMessageDialog.showLogoutConfirmation(this@ResponsiveWebViewActivity, "Not Logged In") { onSuccess() }
                        // This returns false, so the WebView keeps loading the under-age page
                        // while the dialog is shown.
                        return false
                    }
                    url.contains("market://") || url.startsWith("intent://") || url.startsWith("samsungapps://") -> AppUtility.showAppOnPlaystore(this@ResponsiveWebViewActivity, url, true)
                    url.contains("play.google.com") -> AppUtility
                            .showAppOnPlaystore(this@ResponsiveWebViewActivity, url, true)
                    url.startsWith("http") || (url.startsWith("com.example.rewardsapp://SurveyDetail") && url.contains("message=")) -> {
                        when {
                            url.startsWith("com.example.rewardsapp://SurveyDetail") && url.contains("com.example.rewardsapp://SurveyDetail") && url.contains("message=") -> {
                                // The +8 skips the eight characters of "message=". For example,
                                // "...SurveyDetail?message=Thanks%20a%20lot" yields
                                // "Thanks%20a%20lot", which decodes to "Thanks a lot".
                                var message = url.substring(url.indexOf("message=") + 8)
                                try {
                                    message = URLDecoder.decode(message, "UTF-8")
                                } catch (e:UnsupportedEncodingException) {
                                    e.printStackTrace()
                                }
                                Toast.makeText(this@ResponsiveWebViewActivity, message, Toast.LENGTH_SHORT).show()
                                finish()
                                return false
                            }
                            //strip the click id marker before loading the url
                            url.contains("tpbow") -> {
                                val tpbUrl = url.replace("tpbow","").trim { it <= ' ' }
                                loadUrlInWebView(view, tpbUrl)
                            }
                            else -> loadUrlInWebView(view, url)
                        }
                    }
                    else -> {
                        //open other schemes in an app that can handle them
                        val context = view.context

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                        // Only activities that accept the default category are matched. If one is
                        // found, it is launched and this screen closes.
                        view.stopLoading()
                        val pm = context.packageManager
                        val info: ResolveInfo? =
                                pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        if (info != null) {
                            context.startActivity(intent)
                            finish()
                        } else {
                            // The URL is parsed as an intent URI to read its browser_fallback_url
                            // extra. A parse error here falls to the outer catch, which returns
                            // true.
                            val fallbackUrl = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) view.loadUrl(fallbackUrl)
                        }
                        return true
                    }
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }


    }

    @SuppressLint("NewApi")
    private fun loadUrlInWebView(webView: WebView, url: String?) {
        when {
            // Dial links open the phone dialer instead of loading, and the progress bar is left
            // untouched.
            url!!.startsWith("tel:") -> {
                val intent = Intent(Intent.ACTION_DIAL,Uri.parse(url))
                startActivity(intent)
            }
            GlobalUtility.isNetworkAvailable(this) -> {
                val customHeadersMap: MutableMap<String, String> = HashMap()
                // Both header values are fixed literals that are sent with every load made through
                // this method.
                customHeadersMap["_appid"] = "6"
                customHeadersMap["App_Version"] = "85"
                webView.loadUrl(
                        url, customHeadersMap
                )
            }
            else -> {
                // With no network, the spinner is hidden here because onPageStarted was never
                // triggered to be followed by a finish.
                binding!!.pbLoading.visibility = View.GONE
                mMessageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
            }
        }
        // Logged after the load request, so these values may still show the previous page while
        // the new one starts.
        Lg.i("ResponsiveWebScreen","Webview getUrl - ${webView.url} getOriginalUrl - ${webView.originalUrl}")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, yet the event is still passed to the superclass, whose
        // return value is the one reported.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
