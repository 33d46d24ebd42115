/*
 * Hosts a web-based consent page in a WebView and decides, once the page signals it is finished,
 * whether the signed-in user may leave. setBinding wires the back button and then loads the
 * consent URL with fixed headers. The web client routes terms and privacy links to InAppWebView
 * and treats a URL ending in "//HomeView" as the completion signal. That signal, or pressing back
 * with no web history left, runs isGDPRDone, which fetches the user status with the stored token
 * and passes it to handleUserStatus. An inactive account leads to a logout whose success clears
 * stored data and restarts at EntryActivity.
 */
package com.teltelin.swagbucksmobile.view.gdpr

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.rallelio.sdk.Button
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.teltelin.swagbucksmobile.databinding.ActivityGdprBinding
import unnamed.ActivityInjector
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.view.common.DialogType
import unnamed.GdprView
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LogoutUseCase
import unnamed.UrlConfig
import unnamed.UserRepository
import unnamed.UserStatus
import unnamed.applyWindowInsets

@AndroidEntryPoint
class GDPRActivity : Hilt_GDPRActivity(), GdprView {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var logoutUseCase: LogoutUseCase
    /**
     * Spinner shown while a page loads. onPageStarted replaces it on each new load, and
     * onPageFinished and onDestroy dismiss it.
     */
    var progressDialog2: Dialog? = null
    /**
     * Null until setBinding runs. Later methods dereference it with !!, so they would throw if
     * called before that.
     */
    var binding: ActivityGdprBinding? = null
    override fun getLayoutId() = R.layout.activity_gdpr
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.setup(this)
        super.onCreate(savedInstanceState)
    }

    override fun setBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityGdprBinding
        this.binding!!.root.applyWindowInsets(top = true, bottom = true)
        this.binding!!.backButton.setOnClickListener { onBackPressed() }
        // Must follow the assignment above, because setupWebView reads binding.
        setupWebView()
    }

    /**
     * An error, a null resource or null data returns with no visible effect, so the user stays on
     * the consent page. Only a Success with data can show the deactivation dialog or close this
     * screen.
     */
    fun handleUserStatus(resource: Resource<UserStatus>?) {
        if (resource is Resource.Error) {
            return
        } else {
            resource?.data ?: return
            if (resource is Resource.Success) {
                val response = resource.data
                // The match ignores case, so "Inactive" or "INACTIVE" also opens the deactivation
                // dialog.
                if (!response?.memberStatus.isNullOrEmpty() && response?.memberStatus.equals(
                                "inactive",
                                ignoreCase = true
                            )
                ) {
                    messageDialog.showGenericDialog(this, resources.getString(R.string.dialog_title_message), getString(R.string.account_deactivated), getString(R.string.ok)) { dialog, _ ->
                        if (GlobalUtility.isNetworkAvailable(this@GDPRActivity)) {
                            performLogout()
                        } else {
                            messageDialog.showMessageDialog(this, getString(R.string.s_dialog_no_network))
                        }
                    }
                    return
                } else {
                    // If the user is not logged in, nothing is saved and the activity stays open.
                    if (response != null && response.loggedIn) {
                        // Consent is still pending, so the cached status timestamp is reset to 0
                        // and the user stays on the consent page.
                        if (response.isGdprMember && response.needsGdprConsent) {
                            // GDPR consent still required
                            preferenceManager.save("user_status_timestamp", 0L)
                            return
                        }

                        // User is not a GDPR member or consent already completed
                        preferenceManager.save("is_gdpr_done", true)

                        // With homeStart set, HomeActivity replaces the whole task so back cannot
                        // return here. Otherwise the caller receives RESULT_OK.
                        if (intent.getBooleanExtra("homeStart", false)) {
                            val intent = Intent(this, HomeActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        } else {
                            setResult(RESULT_OK)
                        }
                        finish()
                    }
                    return
                }
            } else {
                return
            }
        }
    }

    fun setupWebView() {
        binding!!.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                try {
                    // Skipped while finishing. In that case onDestroy dismisses the dialog
                    // instead.
                    if (!isFinishing && progressDialog2 != null) {
                        progressDialog2!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                try {
                    // The previous dialog is closed first so redirects do not stack spinners.
                    // Failures are ignored so loading continues.
                    progressDialog2?.dismiss()
                    progressDialog2 = messageDialog.showProgressDialog(
                        this@GDPRActivity,
                        getString(R.string.please_wait)
                    )
                } catch (_: Exception) {
                }
            }

            // This String overload only recognises the completion marker. Terms and privacy
            // interception exist only in the request-based overload below.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                if (url.endsWith("//HomeView")) {
                    isGDPRDone()
                    return true
                }
                return false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                binding!!.titleText.text = getString(R.string.title_gdpr_consent)
                val url = request.url.toString()
                // Any URL containing "/terms" opens the fixed TERMS_URL, not the clicked address.
                // The terms check runs before the privacy check and the completion check.
                if (url.contains("/terms")) {
                    InAppWebView.start(this@GDPRActivity, false, AppConstants.TERMS_URL, getString(R.string.signup_screen_termsnconditions_terms))
                    return true
                }
                if (url.contains("/privacy")) {
                    InAppWebView.start(this@GDPRActivity, false, AppConstants.PRIVACY_POLICY_URL, getString(R.string.label_privacypolicy))
                    return true
                }
                if (url.endsWith("//HomeView")) {
                    binding!!.titleText.text = getString(R.string.title_gdpr_consent)
                    isGDPRDone()
                    return true
                }
                binding!!.titleText.text = getString(R.string.title_gdpr_consent)
                return false
            }
        }
        binding!!.webView.webChromeClient =
            WebChromeClient()
        binding!!.webView.settings.useWideViewPort = true
        // The consent page is loaded with JavaScript enabled.
        binding!!.webView.settings.javaScriptEnabled = true
        val dynamicUrl = WebUrlBuilder.buildDynamicUrl(UrlConfig.gdprUrl)
        // The headers apply to this initial request only. Pages reached by later navigation do not
        // receive them.
        binding!!.webView.loadUrl(dynamicUrl, getDefaultHeaders())
    }

    override fun showLoading() {
        toggleProgressDialog(true, getString(R.string.please_wait))
    }

    override fun showNoNetworkError() {
        // The spinner is hidden before the dialog so the two do not overlap.
        toggleProgressDialog(false, "")
        showDialog(
            "",
            getString(R.string.dialog_title_message),
            getString(R.string.s_dialog_no_network),
            DialogType.DIALOG_OK,
            null
        )
    }

    /**
     * Button data is cleared only when that feature flag is on. The finally block navigates to
     * entry even if clearing throws.
     */
    override fun onSuccess() {
        toggleProgressDialog(false, "")
        try {
            if (FeatureFlag.hasFeature(Features.BUTTON)) Button.clearAllData()
            preferenceManager.clearSharedPreference()
        } catch (_: Exception) {
        } finally {
            navigateToEntry()
        }
    }

    override fun onError() {
        toggleProgressDialog(false, "")
    }

    /**
     * Runs in lifecycleScope, so it is cancelled when the activity is destroyed. The result is
     * handled on the main thread, where handleUserStatus can touch UI.
     */
    fun isGDPRDone() {
        lifecycleScope.launch {
            val token = preferenceManager.getString("token")
            val resource = userRepository.getUserStatus(token)
            handleUserStatus(resource)
        }
    }

    /**
     * showLoading runs before the request. Success leads to onSuccess, Error leads to
     * showNoNetworkError, and any other Resource subtype leaves the spinner as it is.
     */
    fun performLogout() {
        lifecycleScope.launch {
            showLoading()
            when (logoutUseCase.execute()) {
                is Resource.Success -> onSuccess()
                is Resource.Error -> showNoNetworkError()
            }
        }
    }

    /**
     * Back first walks the WebView history. On the first page it re-checks the status instead of
     * closing, so leaving depends on handleUserStatus.
     */
    override fun onBackPressed() {
        if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
        } else {
            isGDPRDone()
        }
    }

    override fun onDestroy() {
        // Cache, saved SSL choices, history and form data are cleared before teardown. The spinner
        // is dismissed before super.onDestroy so its window does not outlive the activity.
        binding!!.webView.clearCache(true)
        binding!!.webView.clearSslPreferences()
        binding!!.webView.clearHistory()
        binding!!.webView.clearFormData()
        binding!!.webView.clearCache(true)
        binding!!.webView.clearAnimation()
        progressDialog2?.dismiss()
        super.onDestroy()
    }

    /**
     * The new-task and clear-task flags make EntryActivity the only activity in the task.
     */
    fun navigateToEntry() {
        val intent = Intent(this, EntryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        GlobalUtility.startActivityWithAnimation(this, intent)
        finish()
    }

    companion object {
        /**
         * Fixed values sent as request headers with the consent page load.
         */
        private fun getDefaultHeaders(): Map<String, String> = hashMapOf(
            "_appid" to "6",
            "App_Version" to "89"
        )
    }
}
