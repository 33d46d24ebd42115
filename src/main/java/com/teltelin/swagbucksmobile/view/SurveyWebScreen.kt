package com.teltelin.swagbucksmobile.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.databinding.ActivitySurveyWebScreenBinding
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.utils.DeeplinkURL
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.RuntimePermissions
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import unnamed.DeepLinkDestination
import unnamed.SurveyParams

/**
 * A survey opened from a survey notification (GimbalNotification), over HomeActivity: the
 * "offerUrl" extra in a web view, signed in through the redirect WebUrlBuilder builds, under the
 * "title" extra. The survey page reports its end through the SurveyDetail deep link (its message is
 * shown and the screen closes) and newly unlocked surveys through `surveys?unlocked=1`, which opens
 * the surveys tab of HomeActivity.
 */
@AndroidEntryPoint
class SurveyWebScreen : Hilt_SurveyWebScreen() {

    @Inject
    lateinit var runtimePermission: RuntimePermissions

    private lateinit var binding: ActivitySurveyWebScreenBinding
    private var offerUrl: String? = null
    private var customView: View? = null

    override fun getLayoutId(): Int = R.layout.activity_survey_web_screen

    override fun setBinding(viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as ActivitySurveyWebScreenBinding
        intent.getStringExtra("title")?.let { title = it }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        offerUrl = intent.getStringExtra("offerUrl")
        setupWebView()
        loadUrl(WebUrlBuilder.buildDynamicUrl(offerUrl.orEmpty()))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.dealsWebview.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        binding.dealsWebview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.dealsWebview.isScrollbarFadingEnabled = false
        binding.dealsWebview.webViewClient = SurveyWebViewClient()
        binding.dealsWebview.webChromeClient = SurveyChromeClient()
    }

    private fun loadUrl(url: String) {
        if (GlobalUtility.isNetworkAvailable(this)) {
            binding.dealsWebview.loadUrl(url, hashMapOf("_appid" to "6", "App_Version" to "89"))
        } else {
            binding.fragmentDealsProgressbar.visibility = View.GONE
            messageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
        }
    }

    inner class SurveyWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.fragmentDealsProgressbar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.fragmentDealsProgressbar.visibility = View.GONE
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            when {
                url.endsWith("under-age") -> {
                    messageDialog.showLogoutConfirmation(this@SurveyWebScreen, "Not Logged In") { onSuccess() }
                    return false
                }

                url.equals("com.teltelin.swagbucksmobile://SurveyDetail", ignoreCase = true) -> {
                    finish()
                    return false
                }

                url.startsWith("com.teltelin.swagbucksmobile://SurveyDetail") && url.contains("message=") -> {
                    val deeplinkURL = DeeplinkURL(url)
                    var msg = deeplinkURL.getParam("message")
                    try {
                        msg = URLDecoder.decode(msg, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    SurveyParams.message = msg.orEmpty()
                    SurveyParams.statusCode = deeplinkURL.getParam("p") ?: "0"
                    SurveyParams.amount = deeplinkURL.getParam("a") ?: "0"
                    SurveyParams.surveyType = deeplinkURL.getParam("m") ?: ""
                    binding.dealsWebview.visibility = View.INVISIBLE
                    Toast.makeText(this@SurveyWebScreen, SurveyParams.message, Toast.LENGTH_SHORT).show()
                    finish()
                    return false
                }

                url.contains("surveys?unlocked=1") || Uri.parse(url).lastPathSegment == "surveys" -> {
                    // The surveys tab of HomeActivity, through its deep-link extras
                    val homeIntent = Intent(this@SurveyWebScreen, HomeActivity::class.java)
                    homeIntent.putExtra("mess", "")
                    homeIntent.putExtra("deeplink", bundleOf("deeplink_destination" to DeepLinkDestination.ANSWER.name))
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(homeIntent)
                    finish()
                    return true
                }

                else -> return false
            }
        }
    }

    inner class SurveyChromeClient : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The page may ask for a photo; the chooser opens once the camera is allowed.
            if (!runtimePermission.setPermissions(Permissions.CAMERA_ARRAY, Permissions.CAMERA_REQUEST_CODE)) {
                return false
            }
            @Suppress("UNCHECKED_CAST")
            openFileChooser(filePathCallback as ValueCallback<Array<Uri>?>, fileChooserParams)
            return true
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // Full-screen video plays in the video container while the page is hidden.
            customView = view
            binding.dealsWebview.visibility = View.GONE
            binding.fragmentDealsAllViewContainerLyt.visibility = View.GONE
            binding.fragmentDealsVideoContainerLyt.visibility = View.VISIBLE
            binding.fragmentDealsVideoContainerLyt.addView(view)
        }

        override fun onHideCustomView() {
            binding.fragmentDealsVideoContainerLyt.removeView(customView)
            customView = null
            binding.fragmentDealsVideoContainerLyt.visibility = View.GONE
            binding.fragmentDealsAllViewContainerLyt.visibility = View.VISIBLE
            binding.dealsWebview.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (binding.dealsWebview.canGoBack()) {
            binding.dealsWebview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.dealsWebview.stopLoading()
            binding.dealsWebview.destroy()
        }
        super.onDestroy()
    }
}
