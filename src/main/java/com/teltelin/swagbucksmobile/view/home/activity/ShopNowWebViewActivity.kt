/*
 * Shows a merchant's offer page in a WebView, with two bottom sheets over it: one for the
 * merchant's terms and one for its deals and coupons. setBinding drives startup in a fixed order.
 * It reads the merchant id and offer URL from the intent, sets up and loads the WebView
 * (optionally after an advertising-ID lookup), requests merchant details, and prepares both sheets
 * hidden. When the details arrive, initViews is posted to fill the header, wire clicks and build
 * the deals list from merchantDetail. A shared hover overlay appears whenever a sheet is
 * collapsed, and tapping it hides both sheets. ShopWebViewClient routes each tapped link to the
 * dialer, a store listing, another app, a toast-and-close path, or back into the WebView.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.TextAppearanceSpan
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teltelin.core.shared.Resource
import com.teltelin.modules.networking.data.model.response.Coupons
import com.teltelin.modules.networking.data.model.response.MerchantDetail
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.WebUrlBuilder as DynamicUrlBuilder
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.CustomTypefaceSpan
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.GoogleAdId
import com.teltelin.swagbucksmobile.utils.ThreadCustom
import com.teltelin.swagbucksmobile.view.home.shop.newshop.TopDealsShopController
import com.teltelin.swagbucksmobile.view.ui.ExtendedBottomSheetBehavior
import com.teltelin.swagbucksmobile.viewmodel.LegacyShopViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.AnalyticsService
import unnamed.CouponClickCallback
import unnamed.CouponListAdapter
import coil.Coil
import coil.request.ImageRequest
import timber.log.Timber as Logger
import unnamed.LogoutUseCase
import unnamed.CouponsModel.MerchantDetail.MerchantDeal
import unnamed.MessageDialog
import androidx.core.view.ViewCompat
import com.teltelin.swagbucksmobile.databinding.ActivityShopNowWebviewBinding as ShopNowWebViewBinding
import androidx.databinding.ViewDataBinding
import unnamed.applyWindowInsets
import unnamed.trackEvent
import unnamed.logScreenView

/**
 * setBinding reads the injected mPreferenceManager, so injection must already be done when
 * setBinding runs; onClick serves as the single click handler for every header and toolbar view.
 */
@AndroidEntryPoint
class ShopNowWebViewActivity : Hilt_ShopNowWebViewActivity(), View.OnClickListener {
    @Inject lateinit var mPreferenceManager: AppPreferenceManager
    @Inject lateinit var mMessageDialog: MessageDialog
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject
    lateinit var logoutUseCase: LogoutUseCase
    /**
     * Null until setBinding; every later access uses !!, so any method below that runs before
     * setBinding throws.
     */
    private var binding: ShopNowWebViewBinding? = null
    /**
     * Written by doRun in loadOfferWithAdId and read on the UI thread in that lookup's callback;
     * null there means no ID was found.
     */
    private var googleAdId: GoogleAdId? = null
    /**
     * Created in setupMerchantInfoSheet; onClick and populateMerchantInfo use !!, so they rely on
     * that setup having run.
     */
    private var merchantInfoBehavior: ExtendedBottomSheetBehavior<View>? = null
    private var dealsBehavior: ExtendedBottomSheetBehavior<View>? = null
    /**
     * Rebuilt in setupDealsList with the merchant's deals first and its coupons after; its size is
     * the count shown in the deals sheet title.
     */
    var deals = ArrayList<MerchantDeal?>()
    var merchantDetail: MerchantDetail? = null
    /**
     * Starts as the intent extra, may get an aff_sub3 parameter in loadOfferWithAdId, and is
     * replaced when a coupon is tapped; loadOfferUrl always reads it from here.
     */
    var offerUrl: String? = null
    private var merchantId: String? = null
    /**
     * Coupons plus deals, set in bindMerchantHeader; while it is 0, including before details
     * arrive, taps on the deals row do nothing.
     */
    var dealCount = 0
    var token: String? = null
    /**
     * Bound and loaded only in the one merchant-id branch of setupDealsSheet.
     */
    @Inject
    lateinit var topDealsModule: TopDealsShopController
    /**
     * Activity-scoped view model whose merchantDetails LiveData delivers the response to
     * handleMerchantResource.
     */
    private val viewModelCoupon: LegacyShopViewModel by viewModels()
    /**
     * The window's root view, not the sheet's own root, so later findViewById calls search the
     * whole activity hierarchy.
     */
    private var contentView: View? = null
    private var recyclerViewAllDeals: RecyclerView? = null

    /**
     * Either extra may be missing and stay null; fetchMerchantDetails needs merchantId non-null,
     * and a null offerUrl turns into an empty path in loadOfferUrl.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            merchantId = intent.getStringExtra("key_merchant_id")
            offerUrl = intent.getStringExtra("key_offer_url")
        }
    }
    /**
     * Used both at startup and after a coupon tap; each call sets a new touch listener, replacing
     * the old one.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadOfferUrl() {
        val formattedOfferUrl: String = DynamicUrlBuilder.buildDynamicUrl(path = offerUrl ?: "")
        webViewLoadUrl(binding!!.dealsWebview, formattedOfferUrl)
        //Touch Listener
        binding!!.dealsWebview.setOnTouchListener { v, event ->
            val action = event.action
            when (action) {
                // Gives the WebView focus on each press or release if it lacks it; returning false
                // still lets the WebView handle the touch itself.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> if (!v.hasFocus()) {
                    v.requestFocus()
                }
            }
            false
        }
    }

    /**
     * url must be non-null. A tel: link opens the dialer with the number filled in but never
     * places the call. Other URLs load only when online, with two extra request headers. Offline,
     * the progress bar is hidden and a dialog is shown, and nothing loads.
     */
    private fun webViewLoadUrl(webView: WebView, url: String?) {
        if (url!!.startsWith("tel:")) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url))) // open only dial not call
        } else {
            if (GlobalUtility.isNetworkAvailable(this)) {
                //loading offer
                val map = HashMap<String, String>()
                map["_appid"] = 6.toString()
                map["App_Version"] = 89.toString()
                // The extra headers go only with this request; later in-page navigations that skip
                // this method, such as the refresh button, do not send them.
                webView.loadUrl(url, map)
            } else {
                binding!!.fragmentDealsProgressbar.visibility = View.GONE
                mMessageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
            }
        }
        // loadUrl returns before navigation finishes, so the logged URLs may still be the previous
        // page's.
        Logger.i("Webview getUrl - " + webView.url + ", getOriginalUrl - " + webView.originalUrl)
    }

    /**
     * Runs in lifecycleScope, so the logout call is cancelled if the activity is destroyed first;
     * any progress dialog is dismissed before the call starts.
     */
    private fun performLogout() {
        lifecycleScope.launch {
            toggleProgressDialog(false, null)
            when (logoutUseCase.execute()) {
                is Resource.Success -> onSuccess()
                is Resource.Error -> onError()
            }
        }
    }

    /**
     * Set up the merchant info bottom sheet
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupMerchantInfoSheet() {
        merchantInfoBehavior = ExtendedBottomSheetBehavior.from(binding!!.splayout.getRoot())
        val displayMetrics = resources.displayMetrics
        val lp = binding!!.splayout.getRoot().layoutParams as CoordinatorLayout.LayoutParams
        // The sheet's height is 66% of the screen, and the peek height is set to the same value.
        // For a 2000 px screen, both are 1320 px, so the collapsed state already shows the whole
        // sheet.
        val sheetHeight = (displayMetrics.heightPixels * 0.66).toInt()
        lp.height = sheetHeight
        binding!!.splayout.getRoot().layoutParams = lp
        binding!!.splayout.spShopNowBtn.visibility = View.GONE
        merchantInfoBehavior!!.setPeekHeight(sheetHeight)
        merchantInfoBehavior!!.setDraggable(true)
        merchantInfoBehavior!!.setHideable(true)
        // Starts hidden; populateMerchantInfo opens it by switching it to COLLAPSED.
        merchantInfoBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        binding!!.splayout.spSpecialTermDescription.setOnTouchListener { _, event ->
            // keep the sheet still while the terms text is being scrolled
            if (event.action == MotionEvent.ACTION_DOWN) {
                merchantInfoBehavior!!.setDraggable(false)
            } else if (event.action == MotionEvent.ACTION_UP) {
                merchantInfoBehavior!!.setDraggable(true)
            }
            // Returning false lets the TextView's ScrollingMovementMethod still get the touch, so
            // the text scrolls while the sheet holds still.
            false
        }
        merchantInfoBehavior!!.setBottomSheetCallback(object : ExtendedBottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // COLLAPSED is the only visible resting state, so the overlay is shown there and
            // removed only when the sheet is hidden.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    //Keep the sheet collapsed instead of fully expanded.
                    merchantInfoBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // The terms text is resized each time the sheet settles collapsed, with
                    // maxHeight being the same sheetHeight computed above.
                    adjustHeightLater(sheetHeight, displayMetrics)
                    binding!!.hover.visibility = View.VISIBLE
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding!!.hover.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Posted to the current thread's looper, so the resize runs after the state callback returns
     * rather than inside it.
     */
    private fun adjustHeightLater(maxHeight: Int, displayMetrics: DisplayMetrics) {
        val handler = Handler()
        handler.post {
            val lp = binding!!.splayout.spSpecialTermDescription.layoutParams as LinearLayout.LayoutParams
            // The text height is maxHeight minus 215 dp in pixels. For example, 1320 px with
            // density 2.0 gives 1320 − 430 = 890 px.
            lp.height = (maxHeight - 215 * displayMetrics.density).toInt()
            binding!!.splayout.spSpecialTermDescription.layoutParams = lp
        }
    }

    /**
     * Set up the deals bottom sheet with coupons
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupDealsSheet() {
        // The deals sheet is as tall as the screen but peeks at 70%. On a 2000 px screen,
        // collapsed shows 1400 px, and expanded, set by the list's scroll listener, shows all
        // 2000.
        dealsBehavior = ExtendedBottomSheetBehavior.from<View>(binding!!.dealCouponlayout.getRoot())
        val displayMetrics = resources.displayMetrics
        val lp = binding!!.dealCouponlayout.getRoot().layoutParams as CoordinatorLayout.LayoutParams
        lp.height = displayMetrics.heightPixels
        binding!!.dealCouponlayout.getRoot().layoutParams = lp
        dealsBehavior!!.setPeekHeight((displayMetrics.heightPixels * 0.7).toInt())
        dealsBehavior!!.setDraggable(true)
        dealsBehavior!!.setHideable(true)
        dealsBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        // Inflated with no parent, so the root attributes in the XML get no layout params until
        // the view is added below.
        val view: View = layoutInflater.inflate(R.layout.layout_deals_coupons, null)

        // Only for this exact merchant id is the content wrapped in a NestedScrollView and a
        // top-deals section bound into frame_top_deals and loaded; all other merchants get the
        // plain layout.
        if (merchantId == "10768") {
            val scrollView = NestedScrollView(this)
            scrollView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            scrollView.addView(view)
            binding!!.dealCouponlayout.spSpecialTermsLayout.addView(scrollView)

            // rootView is the top of the window, so findViewById here can match views anywhere in
            // the activity, and the ids looked up must be unique across it.
            contentView = binding!!.dealCouponlayout.spSpecialTermsLayout.rootView
            topDealsModule.bind(
                this,
                (contentView)!!.findViewById(R.id.frame_top_deals),
                viewModelCoupon,
                supportFragmentManager,
                this,
                mPreferenceManager,
                TAG,
                mMessageDialog,
                analyticsService
            )
            topDealsModule.loadTopDeals()
        } else {
            binding!!.dealCouponlayout.spSpecialTermsLayout.addView(view)
            contentView = binding!!.dealCouponlayout.spSpecialTermsLayout.rootView
        }

        // setupDealsList and showDealsSheet depend on this lookup; it must happen before the
        // posted initViews runs.
        recyclerViewAllDeals = contentView!!.findViewById(R.id.allDealsCouponsRV)

        // The callback has no EXPANDED case, so expanding from collapsed leaves the overlay
        // visible.
        dealsBehavior!!.setBottomSheetCallback(object : ExtendedBottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding!!.hover.visibility = View.GONE
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding!!.hover.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Every one of these views is handled by onClick, which tells them apart by id.
     */
    fun bindClickListeners() {
        binding!!.infoIv.setOnClickListener(this)
        binding!!.dealsRl.setOnClickListener(this)
        binding!!.closeBtn.setOnClickListener(this)
        binding!!.dealsCountTv.setOnClickListener(this)
        binding!!.hover.setOnClickListener(this)
        binding!!.webBackIcon.setOnClickListener(this)
        binding!!.webForwardIcon.setOnClickListener(this)
        binding!!.webRefreshButton.setOnClickListener(this)
        binding!!.webInfoIcon.setOnClickListener(this)
    }

    /**
     * Runs only once merchantDetail is set. bindMerchantHeader sets dealCount before the deals row
     * becomes usable, and setupDealsList needs recyclerViewAllDeals from setupDealsSheet.
     */
    fun initViews() {
        bindMerchantHeader()
        bindClickListeners()
        setupDealsList()
    }

    /**
     * The advertising-ID lookup is done only when the isSbOffer extra is true; otherwise the offer
     * loads at once.
     */
    fun loadOfferWithAdId() {
        if (intent.hasExtra("isSbOffer") && intent.getBooleanExtra("isSbOffer", false)) {
            // The lookup's result handling is moved back to the UI thread. Any exception thrown
            // there is printed and swallowed, leaving the page unloaded.
            val adIdCallback: ThreadCustom.ThreadmyCustomcallback = object : ThreadCustom.ThreadmyCustomcallback {
                override fun onComplete(success: Boolean) {
                    runOnUiThread {
                        try {
                            // With no ID, the Play services error dialog for the current
                            // availability status is shown and the offer is not loaded.
                            if (googleAdId == null) {
                                Logger.d("Google Advertising ID not found. Checking google play services")
                                val gApi = GoogleApiAvailability.getInstance()
                                gApi.showErrorDialogFragment(
                                    this@ShopNowWebViewActivity,
                                    gApi.isGooglePlayServicesAvailable(this@ShopNowWebViewActivity),
                                    AppConstants.GOOGLE_PLAY_DIALOG_REQUEST
                                )
                            } else {
                                // The parameter is joined with &, so offerUrl is expected to
                                // already carry a query string. For example, "…?a=1" becomes
                                // "…?a=1&aff_sub3=<id>".
                                offerUrl += "&aff_sub3=" + googleAdId!!.google_ad_id
                                Logger.d("WebView Url $offerUrl")

                                loadOfferUrl()
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            object : ThreadCustom(adIdCallback) {
                override fun doRun() {
                    // Calls getGoogleAdvertisingId inside doRun, the body ThreadCustom runs apart
                    // from the UI-thread callback above.
                    googleAdId = AppUtility.getGoogleAdvertisingId(this@ShopNowWebViewActivity)
                }
            }
        } else {
            loadOfferUrl()
        }
    }

    /**
     * The client must be set before any load so that the first navigation already goes through
     * ShopWebViewClient.
     */
    fun setupWebView() {
        binding!!.dealsWebview.webViewClient = ShopWebViewClient()
        val webSettings: WebSettings = binding!!.dealsWebview.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // The WebView's own user agent is replaced with the http.agent system property.
        val deviceUserAgent = System.getProperty("http.agent")
        Logger.v("Default device user agent - $deviceUserAgent")
        webSettings.userAgentString = deviceUserAgent
        binding!!.dealsWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        binding!!.dealsWebview.setScrollbarFadingEnabled(false)
        // The padding is 10 raw pixels on each side, not dp.
        binding!!.dealsWebview.setPadding(10, 10, 10, 10)

        // Runs last, once settings and client are in place; it may load the page at once or after
        // the ID lookup.
        loadOfferWithAdId()
    }

    /**
     * Set the formatted deal text on the UI
     */
    fun setCashBackText() {
        // payoutFormatted must be non-null. It is split on single spaces and rebuilt from three
        // kinds of token. For example, "Up to 5% Cash Back" gives firstPart "Up To", secondPart
        // "5%" and secondPartCapital " Cash Back". These are shown as "Up To 5% Cash Back"
        // followed by the activated string.
        val strFullStr = merchantDetail!!.payoutFormatted
        val arrStr = strFullStr!!.split(" ").toTypedArray()

        if (arrStr.size != 0) {
            var firstPart = ""
            var secondPart = ""
            var secondPartCapital = ""

            for (i in arrStr.indices) {
                if (arrStr[i].equals("up", ignoreCase = true)) {
                    firstPart = "Up To"
                } else if (arrStr[i].contains("%") || arrStr[i].contains("$") || arrStr[i].contains("£")) {
                    // A later token with %, $ or £ overwrites an earlier one, so only the last
                    // amount is kept.
                    secondPart = arrStr[i]
                } else if (arrStr[i].equals("cash", ignoreCase = true) || arrStr[i].equals(
                        "back",
                        ignoreCase = true
                    )
                ) {
                    // Each match adds a leading space, which the trim below removes.
                    secondPartCapital = String.format("%s %s", secondPartCapital, arrStr[i])
                }
            }

            //first part
            val part1: String = secondPart.trim { it <= ' ' }
            // Both spans cover the whole amount, giving it the 12sp text style and the normal
            // custom typeface.
            val spannableString = SpannableString(part1)
            spannableString.setSpan(
                TextAppearanceSpan(this, R.style.TextStyle12Sp),
                0,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                CustomTypefaceSpan(this, CustomTypefaceSpan.NORMAL),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            val part2 = secondPartCapital.trim { it <= ' ' }
            val spannableString1 = SpannableString(part2)
            spannableString1.setSpan(
                TextAppearanceSpan(this, R.style.TextStyle12Sp),
                0,
                spannableString1.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString1.setSpan(
                CustomTypefaceSpan(this, CustomTypefaceSpan.NORMAL),
                0,
                spannableString1.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // TextUtils.concat keeps the spans. When no "up" token exists, firstPart is empty and
            // the text begins with a space.
            binding!!.shopCashTv.text = TextUtils.concat(firstPart, " ", spannableString,
                " ", spannableString1, " ", getString(R.string.activated))
        } else {
            binding!!.shopCashTv.text = getString(R.string.cash_back_activated, strFullStr)
        }
    }


    /**
     * Decides, for each navigation the page starts, whether the WebView loads it (false) or this
     * activity has dealt with it (true).
     */
    private inner class ShopWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                // A URL ending in under-age shows a logout confirmation with a fixed message,
                // while the WebView still loads the URL.
                if (url.endsWith("under-age")) {
                    mMessageDialog.showLogoutConfirmation(this@ShopNowWebViewActivity, "Not Logged In") {
                        performLogout()
                    }
                    return false
                }
                // Any URL containing blank in any case is left to the WebView, not only
                // about:blank.
                if (url.contains("blank", ignoreCase = true)) {
                    return false
                }
                // Store schemes and any play.google.com link go to AppUtility.showAppOnPlaystore
                // and fall through to return true, so the WebView never loads them.
                if (url.contains("market://") || url.startsWith("intent://") || url.startsWith("samsungapps://")) {
                    AppUtility.showAppOnPlaystore(this@ShopNowWebViewActivity, url, true)
                } else if (url.contains("play.google.com")) {
                    AppUtility.showAppOnPlaystore(this@ShopNowWebViewActivity, url, true)
                } else {
                    if (url.startsWith("http") || (url.startsWith("com.teltelin.swagbucksmobile://SurveyDetail") && url.contains("message="))) { // this "http" is same for both "http:" and "https:"
                        if (url.startsWith("com.teltelin.swagbucksmobile://SurveyDetail") &&  url.contains("com.teltelin.swagbucksmobile://SurveyDetail") &&
                            url.contains("message=")) {
                            // The text starts after the 8 characters of message=. For example,
                            // "…SurveyDetail?message=Thanks%20a" decodes to "Thanks a". That text
                            // is toasted and the screen closes.
                            var string = url.substring(url.indexOf("message=",0,false) +8 )
                            try {
                                // If decoding fails, the raw encoded text is shown instead.
                                string = URLDecoder.decode(string, "UTF-8")
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                            val text = Toast.makeText(this@ShopNowWebViewActivity,string,  Toast.LENGTH_SHORT)
                            text.show()
                            finish()
                            return false
                        }
                        else if (url.contains("tpbow")) {
                            val updatedUrl = url
                                .replace("tpbow", "")
                                .trim { it <= ' ' }
                            // Reloading through webViewLoadUrl reapplies the tel check, the
                            // network check and the extra headers.
                            webViewLoadUrl(view, updatedUrl)
                        } else {
                            // Continue loading
                            Logger.d(url)
                            webViewLoadUrl(view, url)
                        }
                        // true, because webViewLoadUrl has already started the load or shown the
                        // offline dialog.
                        return true
                    } else {
                        // Any other scheme is offered to an installed app; the current load is
                        // stopped first.
                        val context: Context = view.context
                        val intent: Intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                        view.stopLoading()
                        val packageManager: PackageManager = context.getPackageManager()
                        val info: ResolveInfo? = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        if (info != null) {
                            // When an app can handle the URL, it is opened and this screen is
                            // closed.
                            context.startActivity(intent)
                            finish()
                        } else {
                            // if the Intent URI has a fallback URL, load it
                            val fallbackUrl: String? = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) {
                                view.loadUrl(fallbackUrl)
                            }
                        }
                        return true
                    }


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached after store redirects or a caught exception; true keeps the WebView from
            // loading the URL.
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The progress bar tracks each page load, shown at start and hidden on finish or
            // error.
            binding!!.fragmentDealsProgressbar.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            binding!!.fragmentDealsProgressbar.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            binding!!.fragmentDealsProgressbar.visibility = View.GONE
            // The WebView's error description is shown in a dialog with no retry.
            mMessageDialog.showMessage(this@ShopNowWebViewActivity, description)
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_shop_now_webview

    /**
     * Order matters here. binding must be set first because every method uses it. readIntentExtras
     * must come before setupWebView (offerUrl) and fetchMerchantDetails (merchantId).
     * setupDealsSheet uses merchantId and must finish before the posted initViews needs its list.
     */
    override fun setBinding(viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as ShopNowWebViewBinding
        //insets
        val layout = binding!!.coordinatorLayout
        // Pads the coordinator layout for the top and bottom system bars, to go with the
        // edge-to-edge mode turned on in onCreate.
        layout.applyWindowInsets(top = true, bottom = true)
        token = mPreferenceManager.getString("token")
        readIntentExtras()
        setupWebView()
        fetchMerchantDetails()
        setupMerchantInfoSheet()
        setupDealsSheet()
    }

    /**
     * Both info views open the terms sheet, and the two deals views open the deals sheet only when
     * dealCount is above zero.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.close_btn -> {
                //close shop now screen
                onBackPressed()
            }
            v.id == R.id.info_iv -> {
                //open bottom sheet drawer
                populateMerchantInfo()
            }
            v.id == R.id.deals_rl || v.id == R.id.deals_count_tv -> if (dealCount > 0) {
                showDealsSheet()
            }
            v.id == R.id.hover -> {
                //hide all drawers
                merchantInfoBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                dealsBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
            v.id == R.id.web_back_icon -> {
                // With no page history left, the back icon closes the screen instead.
                if (binding!!.dealsWebview.canGoBack()) {
                    binding!!.dealsWebview.goBack()
                } else {
                    finish()
                }
            }
            v.id == R.id.web_forward_icon -> {
                if (binding!!.dealsWebview.canGoForward()) {
                    binding!!.dealsWebview.goForward()
                }
            }
            v.id == R.id.web_refresh_button -> {
                // The refresh reloads the current URL with plain loadUrl, so it skips
                // webViewLoadUrl's headers and network check.
                binding!!.webRefreshButton.animate().rotationBy(360f).setDuration(300).start()
                //webview reload
                binding!!.dealsWebview.url?.let { binding!!.dealsWebview.loadUrl(it) }
            }
            v.id == R.id.web_info_icon -> {
                //open bottom sheet drawer
                populateMerchantInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enabled before super.onCreate runs.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // finish is called, and the item is still passed on to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume, not just the first.
        analyticsService.logScreenView("Merchant Web View", ShopNowWebViewActivity::class.simpleName)
    }
    /**
     * Offline, only a dialog is shown, and the header, list and sheets are never filled.
     */
    fun fetchMerchantDetails() {
        if (GlobalUtility.isNetworkAvailable(this)) {
            // The hasObservers check keeps a second call from adding a duplicate observer while
            // one is still attached.
            if (!viewModelCoupon.merchantDetails.hasObservers()) {
                viewModelCoupon.merchantDetails.observe(this, this::handleMerchantResource)
            }
            // The content stays hidden behind the progress dialog until setupDealsList reveals it
            // on success.
            binding!!.refreshLayout.visibility = View.GONE
            toggleProgressDialog(true, getString(R.string.please_wait))
            viewModelCoupon.getMerchantDetailsRequest(merchantId!!)
        } else {
            mMessageDialog.showMessage(this, resources.getString(R.string.s_dialog_no_network))
        }
    }

    /**
     * Only SUCCESS and ERROR are handled, and both detach the observer, so later emissions are
     * ignored. Any other status leaves it attached and waiting. A success counts only with data
     * and code 200; code 400 with data shows either a logout confirmation or an alert that closes
     * the screen.
     */
    fun handleMerchantResource(merchantDetailResource: com.teltelin.modules.shared.Resource<MerchantDetailResponse>) {
        if (merchantDetailResource.status == Status.SUCCESS) {
            viewModelCoupon.merchantDetails.removeObservers(this)
            val merchantDetailResponse: com.teltelin.modules.shared.Resource<MerchantDetailResponse>? = merchantDetailResource
            if (merchantDetailResponse!!.data != null && merchantDetailResponse.code == 200) {
                merchantDetail = merchantDetailResponse.data?.merchant
                // Posting delays initViews until after the current dispatch, by which time
                // setBinding has finished preparing both sheets.
                val handler = Handler(Looper.getMainLooper())
                handler.post { initViews() }
            } else if (merchantDetailResponse.data != null && merchantDetailResponse.code == 400) {
                // The comparison ignores case, so any casing of this message leads to the logout
                // confirmation instead of the closing alert.
                if (merchantDetailResponse.message.equals("Not Logged In", ignoreCase = true)) {
                    mMessageDialog.showLogoutConfirmation(this,
                        merchantDetailResponse.message) { performLogout() }
                } else {
                    mMessageDialog.showAlert(this, getString(R.string.app_name),
                        merchantDetailResponse.message, getString(R.string.btn_ok),
                        DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                            finish()
                        })
                }
            } else {
                toggleProgressDialog(false, getString(R.string.please_wait))
                mMessageDialog.showAlert(this,
                    getString(R.string.app_name), getString(R.string.s_dialog_server_error), getString(R.string.btn_ok),
                    DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                        finish()
                    }
                )
            }
        } else if (merchantDetailResource.status == Status.ERROR) {
            viewModelCoupon.merchantDetails.removeObservers(this)
            toggleProgressDialog(false, getString(R.string.please_wait))
            mMessageDialog.showAlert(this,
                getString(R.string.app_name), getString(R.string.s_dialog_server_error), getString(R.string.btn_ok),
                DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                    finish()
                }
            )
        }
    }

    /**
     * Both merchantDetail.deals and coupons must be non-null. Deals go before coupons, and each
     * item is mapped through toDeal.
     */
    fun setupDealsList() {
        deals.clear()
        deals.addAll(merchantDetail!!.deals!!.map(::toDeal))
        deals.addAll(merchantDetail!!.coupons!!.map(::toDeal))
        binding!!.refreshLayout.visibility = View.VISIBLE
        // This is where the progress dialog from fetchMerchantDetails ends on success.
        toggleProgressDialog(false, getString(R.string.please_wait))
        recyclerViewAllDeals!!.layoutManager = LinearLayoutManager(this)
        recyclerViewAllDeals!!.setHasFixedSize(false)
        recyclerViewAllDeals!!.isNestedScrollingEnabled = false
        val coupon = CouponListAdapter(this)
        coupon.setItems(deals)
        recyclerViewAllDeals!!.adapter = coupon
        ViewCompat.setNestedScrollingEnabled(recyclerViewAllDeals!!, false)
        recyclerViewAllDeals!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // expand the deals sheet once the list is scrolled to its end
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The list does not scroll on its own, so reaching its end hands the remaining
                    // height to the sheet.
                    dealsBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })
        // The listener holds the adapter to look up tapped items by index, and the activity to
        // reload the page.
        coupon.setOnItemClickListener(CouponClickListener(coupon, this))
    }

    /** A coupon or deal of the store as the deals list shows it (the list opens the store's link). */
    private fun toDeal(c: Coupons) =
        MerchantDeal(c.description, c.endDate, merchantDetail!!.merchantName, c.couponCode, merchantDetail!!.clickUrl)

    /**
     * Needs merchantDetail with non-null coupons and deals.
     */
    @SuppressLint("DefaultLocale")
    fun bindMerchantHeader() {
        binding!!.shopTitleTv.text = merchantDetail!!.merchantName

        setCashBackText()
        // For example, 2 coupons and 3 deals give 5, which is shown in the deals_count string.
        // Zero makes the deals row INVISIBLE, so it keeps its space.
        dealCount = merchantDetail!!.coupons!!.size + merchantDetail!!.deals!!.size
        if (dealCount > 0) {
            binding!!.dealsCountTv.text = getString(R.string.deals_count, dealCount)
        } else {
            binding!!.dealsRl.visibility = View.INVISIBLE
        }
        if (merchantDetail!!.terms != null && !merchantDetail!!.terms.isNullOrEmpty()) {
        } else {
            // The info icons are hidden when the merchant has no terms, so the terms sheet cannot
            // be opened empty.
            binding!!.infoIv.visibility = View.GONE
            binding!!.webInfoIcon.visibility = View.GONE
        }
    }

    /**
     * Display merchant brand name and the cash back amount in the bottom sheet.
     */
    fun populateMerchantInfo() {
        // Coil loads the merchant logo into the sheet's image view asynchronously.
        Coil.imageLoader(binding!!.splayout.spMerchantCenterImageview.context).enqueue(
            ImageRequest.Builder(binding!!.splayout.spMerchantCenterImageview.context).data(merchantDetail!!.colorLogoImageUrl).target(binding!!.splayout.spMerchantCenterImageview).build()
        )
        binding!!.splayout.spMerchantNameTv.text = merchantDetail!!.merchantName
        // payoutFormatted is inserted into the get_5_sb_per_1_spent format string.
        binding!!.splayout.spSpecialTermTitle.text = String.format(getString(R.string.get_5_sb_per_1_spent), merchantDetail!!.payoutFormatted)
        if (merchantDetail!!.terms != null && !merchantDetail!!.terms.isNullOrEmpty()) {
            binding!!.splayout.spSpecialTermDescription.movementMethod = ScrollingMovementMethod()
            // Terms are joined with a blank line between items and parsed as HTML; for example,
            // ["A", "B"] becomes "A<br><br>B". Without terms, the description keeps whatever it
            // last showed.
            binding!!.splayout.spSpecialTermDescription.text = Html.fromHtml(
                TextUtils.join(
                    "<br><br>",
                    merchantDetail!!.terms!!
                )
            )
        }
        // COLLAPSED shows the whole sheet, because its peek height equals its full height.
        merchantInfoBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        binding!!.hover.visibility = View.VISIBLE
    }

    /**
     * Display the merchant with the number of deals and coupons in the deals bottom sheet.
     */
    fun showDealsSheet() {
        Coil.imageLoader(binding!!.dealCouponlayout.spMerchantCenterImageview.context).enqueue(
            ImageRequest.Builder(binding!!.dealCouponlayout.spMerchantCenterImageview.context).data(merchantDetail!!.colorLogoImageUrl).target(binding!!.dealCouponlayout.spMerchantCenterImageview).build()
        )
        binding!!.dealCouponlayout.spMerchantNameTv.text = merchantDetail!!.merchantName
        val couponTitle = contentView!!.findViewById<View>(R.id.deal_coupon_title) as TextView
        // deals.size is the same total as dealCount, since both count every deal and coupon.
        couponTitle.text = String.format(getString(R.string.deals_coupons_combine_text), deals.size)
        dealsBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        binding!!.hover.visibility = View.VISIBLE
    }

    /**
     * Static-nested and given the activity explicitly, so it uses only what it is passed.
     */
    private class CouponClickListener(private val adapter: CouponListAdapter,private val activity: ShopNowWebViewActivity) : CouponClickCallback {
        override fun onItemClick(index: Int) {
            val coupon: MerchantDeal =
                (adapter.items!!.get(index) as MerchantDeal)
            // A tap on an item with a code copies the code and logs a coupon event; other taps log
            // a deal event. Either way the page is then reloaded.
            if (coupon.couponCode != null && coupon.couponCode!!.isNotEmpty()) {
                activity.analyticsService.trackEvent("Coupon_Clicked_webview")
                AppUtility.copyText(activity, coupon.couponCode)
            } else activity.analyticsService.trackEvent("Online_Deal_Clicked_webview")
            activity.offerUrl = DynamicUrlBuilder.buildDynamicUrl(coupon.offerUrl!!)
            activity.loadOfferUrl()
            // The sheet is hidden after the reload starts, and its callback then hides the
            // overlay.
            activity.dealsBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    companion object {
        /**
         * Passed to topDealsModule.bind as this screen's tag.
         */
        val TAG = ShopNowWebViewActivity::class.java.name
    }
}
