package com.teltelin.swagbucksmobile.view.home.more

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.checkIfFragmentAttached
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import unnamed.FragmentMoreBinding
import androidx.databinding.ViewDataBinding
import timber.log.Timber as Logger

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    /**
     * Set only in bindView. While it is null, each safe call on it is skipped.
     */
    private var moreBinding: FragmentMoreBinding? = null
    /**
     * Non-null only between onAttach and onDetach.
     */
    private var attachedContext: Context? = null

    override fun bindView(binding: ViewDataBinding, view: View) {
        // The cast assumes the binding comes from the layout returned by getLayoutResId.
        this.moreBinding = binding as FragmentMoreBinding
        updateContentVisibility()
    }

    fun attachClickListeners() {
        moreBinding?.webviewRefreshButton?.setOnClickListener { reloadWebView() }
        // Goes back through the WebView's history when there is any. On the first page the back
        // button acts like refresh.
        moreBinding?.webviewBackButton?.setOnClickListener {
            if (moreBinding?.webview?.canGoBack() == true) {
                moreBinding?.webview?.goBack()
            } else {
                reloadWebView()
            }
        }
    }

    fun reloadWebView() {
        moreBinding?.webview?.reload()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {
        if (moreBinding != null) {
            moreBinding?.webview?.settings?.javaScriptEnabled = true
            moreBinding?.webview?.settings?.domStorageEnabled = true
            moreBinding?.webview?.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // Hides the loader that updateContentVisibility shows. Later page loads do not
                // show it again.
                override fun onPageFinished(view: WebView, url: String) {
                    moreBinding?.answerTabLoaderLyout?.visibility = View.GONE
                    super.onPageFinished(view, url)
                }

                // Every branch returns true, so the WebView never loads a URL by itself. Only the
                // last branch loads the page, explicitly and with headers.
                override fun shouldOverrideUrlLoading(
                    view1: WebView,
                    request: WebResourceRequest
                ): Boolean {

                    Logger.tag("Debug").d("URL Received onClick = %s", request.url.toString())

                    // When offline, the tap is consumed and nothing loads. The dialog appears only
                    // if the fragment is still attached.
                    if (!GlobalUtility.isNetworkAvailable(context)) {
                        checkIfFragmentAttached {
                            // Show custom alert dialog
                            messageDialog.showMessage(
                                requireActivity(),
                                resources.getString(R.string.s_dialog_no_network)
                            )
                        }
                        return true
                    }
                    return when {
                        request.url.toString().contains("market://")
                                || request.url.toString().startsWith("intent://")
                                || request.url.toString().startsWith("samsungapps://") -> {
                            try {
                                // If no app can handle the URI, the exception is ignored and the
                                // URL is still consumed.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        request.url.toString().toUri()
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                            }

                            true
                        }

                        (request.url.toString().startsWith("http")
                                && (request.url.toString()
                            .contains("/watchtab")))
                                || (request.url.toString().startsWith("http")
                                && request.url.toString()
                            .contains("/more")) -> {
                            val uri = request.url.toString().toUri()
                            // The lookup is asynchronous. shouldOverrideUrlLoading returns true
                            // before either listener runs, so the callbacks may fire after the
                            // fragment has left its activity.
                            FirebaseDynamicLinks.getInstance()
                                .getDynamicLink(uri)
                                .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                                    if (pendingDynamicLinkData == null) {
                                        // The start runs only while attached and, like the else
                                        // branch, tolerates a missing handler.
                                        val browserIntent =
                                            Intent(Intent.ACTION_VIEW, request.url.toString().toUri())
                                        checkIfFragmentAttached {
                                            try {
                                                startActivity(browserIntent)
                                            } catch (e: ActivityNotFoundException) {
                                                e.printStackTrace()
                                            }
                                        }
                                        Logger.tag("Debug").d(
                                            "Different URL received -> %s",
                                            request.url.toString()
                                        )
                                    } else {
                                        // With dynamic link data present, it opens the tapped URL
                                        // itself externally, not a link taken from
                                        // pendingDynamicLinkData.
                                        try {
                                            Logger.tag("Debug").d("URL being loaded -> %s", uri)
                                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                                        } catch (e: ActivityNotFoundException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                .addOnFailureListener { e: Exception ->
                                    Logger.tag("Error").e(
                                        "Failed to load URL ->  url Error =$e"
                                    )
                                }
                            return true
                        }

                        request.url.toString().startsWith("intent") -> {
                            Logger.tag("Debug").d("Intent link ")
                            return true
                        }

                        else -> {
                            // These headers are passed only with this loadUrl request.
                            val extraHeaders: MutableMap<String, String> = HashMap()
                            extraHeaders["_appid"] = "6"
                            extraHeaders["App_Version"] = "89"
                            view1.loadUrl(request.url.toString(), extraHeaders)
                            true
                        }
                    }
                }
            }

            // Starts the first load. A null, empty or whitespace-only MORE_TAB value leaves the
            // WebView empty.
            val moreLink = preferenceManager.getString("MORE_TAB")
            if (!moreLink.isNullOrEmpty() && !moreLink.isBlank()) {
                val url = WebUrlBuilder.buildDynamicUrl(moreLink)
                moreBinding?.webview?.loadUrl(url)
            }
        }
    }

    fun updateContentVisibility() {
        // Does nothing until Hilt has injected preferenceManager.
        if (::preferenceManager.isInitialized) {
            // requireActivity throws if the fragment is not attached.
            if (!GlobalUtility.isNetworkAvailable(requireActivity())) {
                moreBinding?.webview?.visibility = View.GONE
                moreBinding?.listviewEmptyViewShop?.visibility = View.VISIBLE
                moreBinding?.listviewEmptyViewShop?.text = getStringResource(R.string.msg_network_unavailable)
            } else {
                // When online but no link is stored, no view is changed and no listeners are
                // attached.
                val moreLink = preferenceManager.getString("MORE_TAB")
                if (!moreLink.isNullOrEmpty() && !moreLink.isBlank()) {
                    moreBinding?.webview?.visibility = View.VISIBLE
                    moreBinding?.answerTabLoaderLyout?.visibility = View.VISIBLE
                    moreBinding?.listviewEmptyViewShop?.visibility = View.GONE
                    // configureWebView installs the client before loading, so the first page
                    // already goes through the URL routing above.
                    configureWebView()
                    attachClickListeners()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    /**
     * Supplies fragment_more, whose binding bindView casts to FragmentMoreBinding.
     */
    override fun getLayoutResId() = R.layout.fragment_more
}
