/*
 * Shows a search field in the action bar above a WebView that displays search results for a
 * keyword. setBinding reads the keyword from the intent and builds the search URL through
 * performSearch. It then sets up the toolbar, web controls and search bar, and loadSearchPage
 * loads the page and saves the keyword for autocomplete. Links in the page go through
 * WebNavigationClient. Merchant deep links go to fetchMerchantInfo, whose view-model result flows
 * through handleMerchantInfo into requestPurchasePath. The keyword, searchUrl and mEditSearch
 * fields are shared state, so the order of calls in setBinding matters.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder as UrlBuilder
import com.teltelin.swagbucksmobile.model.repository.model.SearchAutocompleteBean
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoRequest
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoResponse
import com.teltelin.swagbucksmobile.model.storage.SearchAutocompleteDao
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import com.rallelio.sdk.Button
import com.rallelio.sdk.purchasepath.PurchasePathRequest
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivitySearchInputBinding
import unnamed.Constant
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class SearchInputActivity : Hilt_SearchInputActivity() {

    /**
     * Supplies the buttonMerchantInfoResponse LiveData observed by fetchMerchantInfo and takes
     * requests through setButtonMerchantInfoRequest.
     */
    private val shopViewModel: ShopViewModel by viewModels()

    /**
     * Assigned only in setupSearchBar; the coroutine in setBinding reads it, so reading it before
     * setupSearchBar has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mEditSearch: AutoCompleteTextView
    /**
     * Assigned in setBinding; every other use forces it with !!, so any of those methods running
     * before setBinding throws a NullPointerException.
     */
    var binding: ActivitySearchInputBinding? = null
    /**
     * The text of the last accepted search: prefilled into the field by setupSearchBar and stored
     * as an autocomplete entry by loadSearchPage.
     */
    private var keyword: String? = null
    /**
     * Stays null until performSearch receives non-empty text; loadSearchPage skips loading while
     * it is null.
     */
    private var searchUrl: String? = null


    /**
     * Stored autocomplete keywords; starts empty and is replaced once the DAO read in setBinding
     * completes.
     */
    private var allKeywords = listOf<String>()

    /**
     * Injected by Hilt; read for the full keyword list, checked for an existing keyword, and
     * written when a new keyword is stored.
     */
    @Inject
    lateinit var autocompleteDao: SearchAutocompleteDao

    override fun getLayoutId(): Int {
        return com.teltelin.swagbucksmobile.R.layout.activity_search_input
    }

    override fun setBinding(binding: ViewDataBinding) {

        // Asks for the keyboard to start hidden, although setupSearchBar later shows it explicitly
        // once the field takes focus.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        this.binding = binding as ActivitySearchInputBinding

        // Without extras or a keyword the page opens with an empty search field.
        keyword = intent.extras?.getString("keyword")

        lifecycleScope.launch(Dispatchers.Main) {

            // This runs after setupSearchBar has built the field's adapter on the earlier, usually
            // empty, list, so the field gets a new adapter on the stored keywords.
            allKeywords = autocompleteDao.getAllKeywords() ?: emptyList()
            mEditSearch.setAdapter(ArrayAdapter(this@SearchInputActivity, R.layout.row_autocomplete_dropdown, allKeywords))
        }

        // This must run before loadSearchPage, which loads searchUrl. A null or empty keyword
        // leaves searchUrl unset, and no page is loaded until a search is made.
        performSearch(keyword)

        setupToolbar()

        setupWebControls()

        setupSearchBar()

        loadSearchPage()
    }

    override fun onResume() {
        super.onResume()
        // Logs a "Search" screen view with the class name each time the activity resumes,
        // including returns from other apps.
        AppUtility.setFireBaseCustomAnalyticsScreenView(this, "Search", SearchInputActivity::class.simpleName)
    }


    /**
     * load web page
     */
    private fun loadSearchPage() {
        // Both clients are replaced with fresh instances each time a search is loaded.
        binding!!.webView.webViewClient = WebNavigationClient()

        binding!!.webView.webChromeClient = ProgressChromeClient()
        // Sends the same two headers that the fallback branch of WebNavigationClient adds to
        // in-page links.
        searchUrl?.let { binding!!.webView.loadUrl(it, buildHeaders()) }
        val webSettings = binding!!.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.domStorageEnabled = true
        // LOAD_NO_CACHE makes each load fetch from the network instead of the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.builtInZoomControls = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        binding!!.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding!!.webView.isScrollbarFadingEnabled = false
        binding!!.webView.setPadding(10, 10, 10, 10)

        val dropDownAdapter = ArrayAdapter(this, R.layout.row_autocomplete_dropdown, allKeywords)
        dropDownAdapter.setNotifyOnChange(true)

        // Inserts a row only when the DAO reports zero matches, so searching the same text again
        // adds no duplicate; create_time holds epoch milliseconds.
        lifecycleScope.launch(Dispatchers.Main) {
            if (autocompleteDao.isKeywordExist(keyword) == 0) {
                val autocompleteBean = SearchAutocompleteBean()
                autocompleteBean.create_time = System.currentTimeMillis()
                autocompleteBean.keyword = keyword
                autocompleteDao.insert(autocompleteBean)

            }
        }
    }


    /**
     * shouldOverrideUrlLoading returns true in every branch, so the WebView never follows a link
     * on its own; each branch decides whether to load, launch or look the link up.
     */
    inner class WebNavigationClient : WebViewClient() {

        /**
         * The checks run in order, so a URL with a store or intent scheme is handed to the system
         * before the deep-link or "tpbow" tests are tried.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Store and intent links are handed to the system instead of the WebView; an intent
            // link is parsed into the intent it names, opened only as a browsable one. When no app
            // can handle one, it is ignored and the page stays where it is.
            if (url.startsWith("market://") || url.contains("intent://") || url.contains("samsungapps://")) {
                try {
                    startActivity(if (url.startsWith("intent://")) Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    } else Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // no app can open this link
                }
            } else if (url.startsWith("com.teltelin.swagbucksmobile://ButtonLaunchPage/") || url.startsWith("com.swagbucksapp://ButtonLaunchPage/"))
             {
                // the last two path segments are the merchant id and the page
                val resultA = url.split("/").toTypedArray()
                fetchMerchantInfo(resultA[resultA.size - 2], resultA[resultA.size - 1])
            } else if (url.contains("tpbow")) {
                val url_String = url.replace("tpbow", "")
                // trim characters up to ' ' from both ends
                var valid = true
                var i = 0
                var j = url_String.length - 1
                // While valid is true, i moves right past blank characters; the first visible one
                // sets valid to false, and j then moves left until a visible character stops the
                // loop. All-blank input ends with i past j, leaving an empty string.
                while (i <= j) {
                    val c = if (valid) url_String[i] else url_String[j]
                    if (c > ' ') {
                        if (valid) {
                            valid = false
                        } else {
                            break
                        }
                    } else {
                        if (valid) {
                            i++
                        } else {
                            j--
                        }
                    }
                }
                // Loaded without the extra headers, unlike the fallback branch below.
                view.loadUrl(url_String.subSequence(i, j + 1).toString())
            } else {
                // The same two headers buildHeaders returns, built here as a separate map for each
                // link.
                val headers = HashMap<String, String>()
                headers["_appid"] = "6"
                headers["App_Version"] = "77"
                view.loadUrl(url, headers)
            }
            return true
        }


        /**
         * Refreshes the arrow icons after each page load: the web icon when history allows that
         * direction, the item icon otherwise; any exception is printed and ignored.
         */
        override fun onPageFinished(view: WebView, url: String) {

            super.onPageFinished(view, url)
            try {
                if (binding!!.webView.canGoForward())
                    binding!!.forwardButton.setImageResource(R.drawable.fwd_web_icon) else binding!!.forwardButton.setImageResource(
                    R.drawable.ic_action_next_item
                )

                if (binding!!.webView.canGoBack())
                    binding!!.backButton.setImageResource(R.drawable.back_web_icon) else binding!!.backButton.setImageResource(
                    R.drawable.ic_action_previous_item
                )


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        /**
         * The bar is made visible on the first progress update of a load and hidden again when
         * progress reaches 100.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {

            if (!binding!!.progressBar.isShown) binding!!.progressBar.visibility = View.VISIBLE

            binding!!.progressBar.progress = newProgress

            if (newProgress == 100) binding!!.progressBar.visibility = View.GONE
            super.onProgressChanged(view, newProgress)
        }
    }



    private fun reloadWebPage() {

        binding!!.webView.reload()
    }

    private fun setupToolbar() {

        setSupportActionBar(binding!!.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * Sets the starting arrow icons before any page has loaded and wires the reload, back and
     * forward buttons; onPageFinished keeps the icons current afterwards.
     */
    fun setupWebControls() {

        binding!!.toolbarLayout.toolbarExtraView.visibility = View.GONE
        if (binding!!.webView.canGoForward()) binding!!.forwardButton.setImageResource(R.drawable.fwd_web_icon) else binding!!.forwardButton.setImageResource(R.drawable.ic_action_next_item)

        if (binding!!.webView.canGoBack()) binding!!.backButton.setImageResource(R.drawable.back_web_icon) else binding!!.backButton.setImageResource(R.drawable.ic_action_previous_item)


        binding!!.reloadButton.setOnClickListener { reloadWebPage() }
        binding!!.backButton.setOnClickListener { binding!!.webView.goBack() }
        binding!!.forwardButton.setOnClickListener { binding!!.webView.goForward() }
    }

    companion object {
        /**
         * Returns a new map on each call, so callers never share one instance.
         */
        private fun buildHeaders(): Map<String, String> =
            HashMap<String, String>().apply {
                put("_appid", "6")
                put("App_Version", "77")
            }
    }



    @SuppressLint("ClickableViewAccessibility")
    fun setupSearchBar() {

        // Inflated without a parent, so the field's layout params are set explicitly further down.
        val mCustomView = layoutInflater.inflate(R.layout.searchbar_input, null)
        if (supportActionBar != null) {

            supportActionBar!!.setTitle("")
            supportActionBar!!.setDisplayOptions(15)
            supportActionBar!!.setCustomView(mCustomView)
            supportActionBar!!.setDisplayShowCustomEnabled(true)
        }

        // The !! throws if the inflated layout lacks this id.
        mEditSearch = mCustomView.findViewById<AutoCompleteTextView>(R.id.searchbar_input_EditText)!!
        mEditSearch.setHint(R.string.search_hint)
        mEditSearch.setText(keyword)

        mEditSearch.requestFocus()

        // Shows the keyboard for the focused field, overriding the hidden state requested in
        // setBinding.
        val windowInsetsController = WindowCompat.getInsetsController(window, mEditSearch)
        windowInsetsController.show(WindowInsetsCompat.Type.ime())

        // Three quarters of the display width, e.g. a 1080 px wide screen gives 810 px.
        val screenWidth = screenWidthPx
        mEditSearch.layoutParams =
            LinearLayout.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // Index 2 is the right-hand compound drawable, which onTextChanged sets only while the
        // field has text; a release within that drawable's width of the field's right edge clears
        // the text and consumes the event.
        mEditSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (mEditSearch.compoundDrawables[2] != null) {
                    if (event.rawX >= mEditSearch.right - mEditSearch.compoundDrawables[2].bounds.width()) {
                        mEditSearch.setText("")
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }


        // Acts on the Search or Done IME action or on Enter or Search keys; any other action
        // returns false so default handling continues. Empty text is not consumed, and an
        // exception also returns false.
        mEditSearch.setOnEditorActionListener { _, actionId, event ->
            try {
                if (actionId != EditorInfo.IME_ACTION_SEARCH &&
                    actionId != EditorInfo.IME_ACTION_DONE &&
                        (event == null ||
                                event.keyCode != KeyEvent.KEYCODE_ENTER) &&
                        (event == null ||
                                event.keyCode != KeyEvent.KEYCODE_SEARCH)
                ) {
                    false
                } else {
                    if (mEditSearch.text.length > 0) {

                        if (GlobalUtility.isNetworkAvailable(this)) {
                            // performSearch must update searchUrl and keyword before
                            // loadSearchPage loads the URL and stores the keyword; offline,
                            // nothing is searched and only the no-network dialog appears.
                            performSearch(mEditSearch.text.toString())
                            AppUtility.hideKeyboard(this)
                            loadSearchPage()

                        } else {
                            AppUtility.hideKeyboard(this)
                            messageDialog.showMessageDialog(this, getString(R.string.s_dialog_no_network))
                        }


                        true
                    } else false
                }
            } catch (e: Exception) {
                false
            }
        }

        // Built on the list as it is now, usually still empty; the coroutine in setBinding
        // replaces this adapter once the stored keywords arrive.
        val dropDownAdapter = ArrayAdapter(this, R.layout.row_autocomplete_dropdown, allKeywords)

        mEditSearch.setAdapter(dropDownAdapter)
        mEditSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {
            }

            // Shows the reset icon while there is text and removes it when the field is empty,
            // rebuilding the options menu in both cases.
            override fun onTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {


                val length = paramCharSequence.length
                if (length > 0) {
                    mEditSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reset_search, 0)
                    invalidateOptionsMenu()


                } else {
                    mEditSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    invalidateOptionsMenu()

                }
            }

            override fun afterTextChanged(paramEditable: Editable) {
            }
        })
    }

    /**
     * Recomputed on each read from the current display metrics.
     */
    val screenWidthPx: Int
    get() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        return (dm.widthPixels * 0.75).toInt()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow closes the activity, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        super.onPause()

        // Each pause moves the WebView back one page when history exists, so returning to the
        // activity shows the previous page.
        if (binding!!.webView.canGoBack()) binding!!.webView.goBack()


    }


    /**
     * Does nothing while the BUTTON feature is off. LOADING shows the wait dialog and SUCCESS
     * hides it; a body status of 400 shows the server's message, and any other non-null body
     * starts the purchase path. A SUCCESS with no body only hides the dialog, and ERROR shows a
     * generic server-error alert.
     */
    fun handleMerchantInfo(it: Resource<GetButtonMerchantInfoResponse>) {

        if (!FeatureFlag.hasFeature(Features.BUTTON)) return

        when (it.status) {

            Status.LOADING -> {
                toggleProgressDialog(true, getString(R.string.please_wait))
            }

            Status.SUCCESS -> {
                toggleProgressDialog(false, getString(R.string.please_wait))

                shopViewModel.buttonMerchantInfoResponse.removeObserver { getButtonMerchantInfoResponseResource ->
                    handleMerchantInfo(getButtonMerchantInfoResponseResource)
                }

                if (it.data != null) {
                    if (it.data?.status == 400) {
                        messageDialog.showMessageDialog(this, it.data?.message)
                    } else {
                        requestPurchasePath(it)
                    }
                }
            }

            Status.ERROR -> {
                shopViewModel.buttonMerchantInfoResponse.removeObserver { handleMerchantInfo(it) }

                toggleProgressDialog(false, getString(R.string.please_wait))

                messageDialog.showAlert(this, getString(R.string.app_name),
                    getString(R.string.s_dialog_server_error),
                    getString(R.string.btn_ok),
                    { _, _ -> })
            }
        }
    }

    /**
     * Also gated on the BUTTON feature; the stored member id, when present, is set as the user
     * identifier before the purchase path request is built from the response URL and click id.
     */
    fun requestPurchasePath(it: Resource<GetButtonMerchantInfoResponse>) {
        if (!FeatureFlag.hasFeature(Features.BUTTON)) return

        val userId = preferenceManager.getString("member_id_key")
        if (userId != null) Button.user().setIdentifier(userId)

        // The !! relies on handleMerchantInfo checking data for null before calling this.
        val purchasePathRequest = PurchasePathRequest(it.data!!.url)
        purchasePathRequest.setPubRef(it.data?.clickID.toString())

        val purchasePath = Button.purchasePath()
        // The path starts only when fetch returns a non-null purchase path; the result value is
        // not examined.
        purchasePath.fetch(purchasePathRequest) { purchasePath, result ->
            purchasePath?.start(this@SearchInputActivity)
        }
    }


    /**
     * Gated on the BUTTON feature and on network availability; offline it shows the no-network
     * dialog and sends nothing.
     */
    fun fetchMerchantInfo(id: String, page: String) {

        if (!FeatureFlag.hasFeature(Features.BUTTON)) return


        if (GlobalUtility.isNetworkAvailable(this)) {
            val buttonMerchantInfoRequest = GetButtonMerchantInfoRequest()
            buttonMerchantInfoRequest.setId(id)
            buttonMerchantInfoRequest.setPage(page)

            // Registers the observer only when none is active, so repeated merchant links while
            // the activity is started do not stack up duplicate handlers.
            if (!shopViewModel.buttonMerchantInfoResponse.hasActiveObservers()) {
                shopViewModel.buttonMerchantInfoResponse.observe(this) { getButtonMerchantInfoResponseResource ->
                    handleMerchantInfo(getButtonMerchantInfoResponseResource)
                }
            }
            shopViewModel.setButtonMerchantInfoRequest(
                buttonMerchantInfoRequest)
        } else messageDialog.showMessageDialog(this, this.resources.getString(R.string.s_dialog_no_network))
    }

    /**
     * Null or empty text returns early, leaving keyword and searchUrl as they were. Example: "red
     * shoes" is encoded as "red+shoes", giving SEARCH_URL + "?q=red+shoes&ver=77" before
     * buildDynamicUrl runs. An exception is printed and searchUrl keeps its previous value.
     */
    fun performSearch(textString:String?) {
        try {
            if (textString == null || textString.isEmpty())
                return

            keyword = textString

            var url = Constant.SEARCH_URL + "?q=" + URLEncoder.encode(textString, "UTF-8") + "&ver=77"
            searchUrl = UrlBuilder.buildDynamicUrl(url)

        } catch (ex: Exception) {
            ex.printStackTrace()

        }
    }

}
