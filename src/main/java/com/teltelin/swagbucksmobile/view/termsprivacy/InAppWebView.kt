/*
 * Shows a web page in an activity whose toolbar, title and web view are set up from intent extras
 * that the Launcher functions write. onCreate builds the layout and both toolbar variants, then
 * calls setupWebView. setupWebView picks one toolbar by feature flag and gives the controller its
 * web view, activity and link handler before calling configure and load. The controller reports
 * back through the listener callbacks, which update the loading state, the title and the error
 * dialog, while the view model's UI state is pushed into the binding for the life of the activity.
 */
package com.teltelin.swagbucksmobile.view.termsprivacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityInjector
import unnamed.InAppWebViewBinding
import unnamed.InAppWebViewLinkHandler
import unnamed.InAppWebViewListener
import unnamed.InAppWebViewModel
import unnamed.MessageDialog
import unnamed.ViewUtils
import unnamed.WebViewController
import unnamed.WindowInsetsHelper

@AndroidEntryPoint
class InAppWebView : Hilt_InAppWebView(), InAppWebViewListener {

    /**
     * Assigned in onCreate; the listener callbacks and setupWebView all use it, so it is valid
     * only after the layout is inflated.
     */
    private lateinit var binding: InAppWebViewBinding

    @Inject
    lateinit var inAppWebViewWrapper: WebViewController

    @Inject
    lateinit var prefManager: AppPreferenceManager

    @Inject
    lateinit var msgDialog: MessageDialog

    @Inject
    lateinit var mNavigationController: InAppWebViewLinkHandler

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: InAppWebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        binding = InAppWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Launched with launch rather than repeatOnLifecycle, so collection keeps running while
        // the activity is stopped and ends only when lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.setUiState(state)
            }
        }

        binding.setLifecycleOwner(this)
        // Both toolbar variants swap the logo for the title text, because setupWebView only later
        // decides which toolbar becomes the action bar. A missing title extra gives null, which
        // setText shows as empty text.
        val showTitle = intent.getBooleanExtra("inapp-webview-show-title", false)
        if (showTitle) {
            binding.toolbarLayout.sbHeaderLogo.setVisibility(View.GONE)
            binding.elevateToolbarLayout.sbHeaderLogo.setVisibility(View.GONE)
            binding.toolbarLayout.sbTitleWebview.setVisibility(View.VISIBLE)
            binding.elevateToolbarLayout.sbTitleWebview.setVisibility(View.VISIBLE)
            binding.toolbarLayout.sbTitleWebview.setText(intent.getStringExtra("inapp-webview-title"))
            ViewUtils.applyTitleStyle(binding.toolbarLayout.sbTitleWebview)
            binding.elevateToolbarLayout.sbTitleWebview.setText(intent.getStringExtra("inapp-webview-title"))
            ViewUtils.applyTitleStyle(binding.elevateToolbarLayout.sbTitleWebview)
        }
        binding.toolbarLayout.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.back_arrow_white))
        // mutate() gives the elevate toolbar its own drawable state, so the tint does not spread
        // to the white arrow set on the default toolbar from the same resource.
        val navigationIcon = ContextCompat.getDrawable(applicationContext, R.drawable.back_arrow_white)?.mutate()
        navigationIcon?.setTint(getColor(R.color.elevate_menu_black))
        binding.elevateToolbarLayout.toolbar.setNavigationIcon(navigationIcon)
        WindowInsetsHelper.applyInsets(binding.toolbarLayout.root, top = true)
        WindowInsetsHelper.applyInsets(binding.elevateToolbarLayout.root, top = true)
        WindowInsetsHelper.applyInsets(binding.root, bottom = true)
        mNavigationController.bindWebView(this)
        setupWebView()
    }

    /**
     * A null message from the controller is passed on to the dialog as is.
     */
    override fun onError(message: String?) {
        msgDialog.showSingleDialog(this, getString(R.string.dialog_title_message), message, getString(R.string.btn_ok))
    }

    /**
     * Only the loading flag reaches the binding; progress is not used here.
     */
    override fun onLoadingChanged(isLoading: Boolean, progress: Int) {
        binding.setLoading(isLoading)
    }

    override fun onPageLoaded(url: String?) {}

    /**
     * The title is made visible and set on both toolbars, whatever the show-title extra said, but
     * the logo is left as it was.
     */
    override fun showTitle(title: String) {
        binding.toolbarLayout.sbTitleWebview.setVisibility(View.VISIBLE)
        binding.toolbarLayout.sbTitleWebview.setText(title)
        binding.elevateToolbarLayout.sbTitleWebview.setVisibility(View.VISIBLE)
        binding.elevateToolbarLayout.sbTitleWebview.setText(title)
    }

    private fun setupWebView() {
        mNavigationController.bindWebView(this)
        val url = intent.getStringExtra("inapp-webview-url")
        // This key holds the value passed as useBlackToolbar by most launchers and as
        // shouldRegenerateToken by launchWithCallback; either way it goes to both configure and
        // load.
        val useBlackToolbar = intent.getBooleanExtra("inapp-webview-source", false)
        // The title itself is applied in onCreate when requested
        intent.getStringExtra("inapp-webview-title")
        val skipDeeplinks = intent.getBooleanExtra("inapp-webview-skip-deeplinks", false)
        val fromGameDetails = intent.getBooleanExtra("inapp-webview-from-game-details", false)
        // Both toolbars get a finish() navigation listener below, so the back arrow works
        // whichever one the flag picks.
        val useElevateTheme = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)
        val toolbar = if (useElevateTheme) binding.elevateToolbarLayout.toolbar else binding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)
        // supportActionBar is non-null right after setSupportActionBar, and the empty title
        // replaces the default activity label.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle("")
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { finish() }
        binding.elevateToolbarLayout.toolbar.setNavigationOnClickListener { finish() }
        // The web view, activity and link handler are all given to the controller before configure
        // and load, so loading starts only once its setup is complete.
        inAppWebViewWrapper.webView = WebView(this).also { binding.webViewContainer.addView(it) }
        inAppWebViewWrapper.activity = this
        inAppWebViewWrapper.urlFilter = mNavigationController
        inAppWebViewWrapper.configure(useBlackToolbar, skipDeeplinks, fromGameDetails)
        // Network is checked only once, at setup. When offline, nothing is loaded, and the
        // dialog's button closes the activity.
        if (GlobalUtility.isNetworkAvailable(this)) {
            inAppWebViewWrapper.load(url, useBlackToolbar)
        } else {
            msgDialog.showGenericDialog(this,
                getString(R.string.dialog_title_message),
                getString(R.string.s_dialog_no_network),
                getString(R.string.btn_ok)) { dialog, which -> finish() }
        }
        // Only the default toolbar's logo is hidden here; the elevate toolbar's logo is not
        // touched by this flag.
        if (!FeatureFlag.hasFeature(Features.HEADER_LOGO)) {
            binding.toolbarLayout.sbHeaderLogo.setVisibility(View.GONE)
        }
    }

    /**
     * Each launcher builds an explicit intent using the same literal keys that onCreate and
     * setupWebView read, so a key renamed on one side silently falls back to the read-side
     * default.
     */
    companion object Launcher {
        /**
         * JvmOverloads gives Java callers an extra overload without showTitle, which then defaults
         * to false.
         */
        @JvmStatic @JvmOverloads
        fun start(context: Context, useBlackToolbar: Boolean, url: String?, title: String?, showTitle: Boolean = false) {
            val intent = Intent(context, InAppWebView::class.java)
            intent.putExtra("inapp-webview-source", useBlackToolbar)
            intent.putExtra("inapp-webview-url", url)
            intent.putExtra("inapp-webview-title", title)
            intent.putExtra("inapp-webview-show-title", showTitle)
            intent.putExtra("inapp-webview-hide-toolbar", false)
            context.startActivity(intent)
        }

        /**
         * Needs an Activity because the result comes back to the caller's onActivityResult under
         * WEB_MEMBER_ACTIVITY_RESULT. No show-title extra is written, so onCreate reads false.
         */
        fun startForResult(context: Activity, useBlackToolbar: Boolean, url: String?, title: String?) {
            val intent = Intent(context, InAppWebView::class.java)
            intent.putExtra("inapp-webview-source", useBlackToolbar)
            intent.putExtra("inapp-webview-url", url)
            intent.putExtra("inapp-webview-title", title)
            intent.putExtra("inapp-webview-hide-toolbar", false)
            context.startActivityForResult(intent, AppConstants.WEB_MEMBER_ACTIVITY_RESULT)
        }

        /**
         * Nothing is started here; the built intent is handed to onLaunchWebView, and the caller
         * decides how to launch it.
         */
        fun launchWithCallback(context: Context, shouldRegenerateToken: Boolean, url: String?, title: String?, onLaunchWebView: (Intent) -> Unit, showTitle: Boolean = false) {
            val intent = Intent(context, InAppWebView::class.java)
            intent.putExtra("inapp-webview-source", shouldRegenerateToken)
            intent.putExtra("inapp-webview-url", url)
            intent.putExtra("inapp-webview-title", title)
            intent.putExtra("inapp-webview-show-title", showTitle)
            intent.putExtra("inapp-webview-hide-toolbar", false)
            onLaunchWebView.invoke(intent)
        }

        /**
         * The only launcher that writes the skip-deeplinks and from-game-details extras, which
         * configure receives. Every other launcher leaves both to default to false, and no title
         * extra is set.
         */
        fun startWithoutToolbar(context: Context, useBlackToolbar: Boolean, url: String?, skipDeeplinks: Boolean = false, fromGameDetails: Boolean = false) {
            val intent = Intent(context, InAppWebView::class.java)
            intent.putExtra("inapp-webview-source", useBlackToolbar)
            intent.putExtra("inapp-webview-url", url)
            intent.putExtra("inapp-webview-hide-toolbar", true)
            intent.putExtra("inapp-webview-skip-deeplinks", skipDeeplinks)
            intent.putExtra("inapp-webview-from-game-details", fromGameDetails)
            context.startActivity(intent)
        }

        fun startInNewTask(context: Context, useBlackToolbar: Boolean, url: String?, title: String?) {
            val intent = Intent(context, InAppWebView::class.java)
            intent.putExtra("inapp-webview-source", useBlackToolbar)
            intent.putExtra("inapp-webview-url", url)
            intent.putExtra("inapp-webview-title", title)
            // NEW_TASK allows starting from a non-activity context. If an InAppWebView is already
            // in the task, CLEAR_TOP finishes the activities above it, and without SINGLE_TOP that
            // instance is recreated as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("inapp-webview-hide-toolbar", false)
            context.startActivity(intent)
        }
    }
}
