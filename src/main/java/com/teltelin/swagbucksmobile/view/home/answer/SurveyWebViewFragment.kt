/*
 * Hosts a survey page in a WebView and turns the page's navigation into app actions. bindView
 * reads the target URL, wires the toolbar buttons and calls loadWebView. loadWebView configures
 * the WebView and installs a client that routes each requested URL by its prefix or content to
 * logout, external apps, email, survey-result handling or in-app navigation. It then loads the URL
 * with a session id appended. File uploads go through a chooser dialog to either the camera or the
 * photo picker, and every path answers and clears the shared filePathCallback.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.DeeplinkURL
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GenerateBelnovioSessionId
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorker
import com.teltelin.swagbucksmobile.utils.StringConstants
import com.teltelin.swagbucksmobile.utils.appendBelnovioSessionId
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.viewmodel.SurveyWebViewViewModel
import com.rallelio.sdk.Button
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BottomNavBarViewModel
import com.teltelin.swagbucksmobile.databinding.FragmentAnswerBinding
import timber.log.Timber as Logger
import unnamed.SurveyParams
import unnamed.UrlConfig
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class SurveyWebViewFragment :
    Hilt_SurveyWebViewFragment(),
    View.OnClickListener {

    /**
     * Cleared on both logout paths before the entry screen is started.
     */
    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    /**
     * Invoked inside the view-lifecycle coroutine in loadWebView, and its result is appended to
     * the URL before the first load.
     */
    @Inject
    lateinit var generateBelnovioSessionId: GenerateBelnovioSessionId

    @Inject
    lateinit var denyPermissionAlertMsg: DenyPermissionAlertMsg

    /**
     * Assigned in bindView. Every WebView callback, click handler and onDestroyView reads it, so
     * none of them may run before bindView.
     */
    private lateinit var answerBinding: FragmentAnswerBinding
    /**
     * The callback WebView passed to onShowFileChooser, held while the dialog, permission request,
     * camera or picker is open. Each path answers it once, with URIs or null, and then sets it to
     * null so a later chooser never answers a stale one.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The content URI string of the file the camera writes to. It is set in launchCamera just
     * before the camera starts, because TakePicture reports only success or failure and this
     * stored value is what gets returned to the page.
     */
    private var cameraImageUri: String? = null
    /**
     * The initial page: the "url" argument, or UrlConfig.defaultUrl() when there are no arguments.
     * It stays null if arguments exist without that key, and loadWebView uses orEmpty to turn that
     * null into an empty string.
     */
    private var url: String? = null

    private val viewModel: SurveyWebViewViewModel by viewModels()
    /**
     * Scoped to the activity, so selectTab reaches the host that owns the bottom navigation rather
     * than a copy private to this fragment.
     */
    private val activityViewModel: BottomNavBarViewModel by activityViewModels()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The result is one picked image URI, or null when the user
     * backs out.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            filePathCallback?.onReceiveValue(arrayOf(uri))
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        // Clearing after answering lets the next onShowFileChooser start without a pending
        // callback.
        filePathCallback = null
    }

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        val uriString = cameraImageUri
        // A failed capture, or a missing stored URI, answers null so the page's file input is not
        // left waiting.
        if (success && uriString != null) {
            filePathCallback?.onReceiveValue(arrayOf(uriString.toUri()))
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        filePathCallback = null
    }

    /**
     * Granting the camera permission continues to launchCamera. Denying it answers the pending
     * upload with null, which closes the flow just as cancelling would.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            launchCamera()
        } else {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
        // Enqueued only after a grant and when the flag is on. The one-time worker waits for a
        // connected network, and it is queued whether or not the later capture succeeds.
        if (isGranted && FeatureFlag.hasFeature(Features.SENT_APP_PERMISSIONS)) {
            WorkManager.getInstance(requireContext()).enqueue(
                OneTimeWorkRequest.Builder(SendPermissionsWorker::class.java)
                    .setConstraints(Constraints(NetworkType.CONNECTED))
                    .build()
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_answer

    override fun bindView(bindings: ViewDataBinding, view: View) {
        answerBinding = bindings as FragmentAnswerBinding
        answerBinding.lifecycleOwner = viewLifecycleOwner
        // A non-null bundle without a "url" key yields null here rather than the default URL.
        url = if (arguments == null) UrlConfig.defaultUrl() else requireArguments().getString("url")

        answerBinding.webRefreshButton.setOnClickListener(this)
        answerBinding.webBackIcon.setOnClickListener(this)
        answerBinding.webForwardIcon.setOnClickListener(this)

        // Called last, so the buttons are already wired when the first page starts loading.
        loadWebView()
    }

    /**
     * All three conditions must hold. A fragment that is paused or in the background fails
     * isResumed, so navigation requested by late WebView callbacks is skipped and logged instead
     * of attempted.
     */
    fun isFragmentActive(): Boolean = isAdded && !isDetached && isResumed

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        answerBinding.webview.apply {
            // The initial scale is a percentage, and 1 asks for the smallest zoom the WebView
            // allows. With useWideViewPort, the page opens zoomed out to its full width.
            setInitialScale(1)
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                domStorageEnabled = true
                setBuiltInZoomControls(true)
                // Pinch zoom stays active, but the on-screen zoom buttons are hidden.
                displayZoomControls = false
                useWideViewPort = true
                // Every load goes to the network and ignores cached copies.
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = true
                // Lets page scripts call window.open without a user gesture.
                javaScriptCanOpenWindowsAutomatically = true
            }
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = false
            setPadding(10, 10, 10, 10)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    answerBinding.answerProgressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    answerBinding.answerProgressBar.visibility = View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()

                    when {
                        // Only shows the logout confirmation. No return follows, so control
                        // reaches super and the WebView still loads this URL behind the dialog.
                        url.endsWith("under-age") -> {
                            messageDialog.showLogoutConfirmation(requireActivity(), "Not Logged In") {
                                lifecycleScope.launch {
                                    // Both Success and Error lead to local cleanup, so the user is
                                    // signed out locally even if the server call fails. Any other
                                    // result leaves the session as it is.
                                    when (viewModel.logout()) {
                                        is Resource.Success, is Resource.Error -> {
                                            preferenceManager.clearSharedPreference()
                                            if (FeatureFlag.hasFeature(Features.BUTTON)) {
                                                Button.clearAllData()
                                            }
                                            val backToLoginIntent =
                                                Intent(requireActivity(), EntryActivity::class.java)
                                            // NEW_TASK with CLEAR_TASK starts the entry screen in
                                            // a fresh task with the existing activities removed.
                                            // finish then ends this host as well.
                                            backToLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            GlobalUtility.startActivityWithAnimation(
                                                requireActivity(),
                                                backToLoginIntent
                                            )
                                            requireActivity().finish()
                                        }
                                    }
                                }
                            }
                        }

                        // Handed to AppUtility.openWeb with false. Returning true keeps the
                        // WebView from trying to load a scheme it cannot handle.
                        url.startsWith("usertesting://") || url.startsWith("uzdata://") -> {
                            AppUtility.openWeb(requireActivity(), url, false)
                            return true
                        }

                        url.startsWith("intent://") ||
                            url.startsWith("market://") ||
                            url.startsWith("samsungapps://") -> {
                            try {
                                val context = view.context
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                if (intent != null) {
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intent.component = null
                                    intent.selector = null
                                    view.stopLoading()
                                    val packageManager: PackageManager = context.packageManager
                                    // When no activity resolves, the page's fallback URL is loaded
                                    // in this WebView with the default headers. If there is no
                                    // fallback nothing opens, yet the URL still counts as handled.
                                    val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                    if (info != null) {
                                        context.startActivity(intent)
                                    } else {
                                        val fallbackUrl: String? = intent.getStringExtra("browser_fallback_url")
                                        if (fallbackUrl != null) view.loadUrl(fallbackUrl, defaultHeaders())
                                    }
                                    return true
                                }
                            } catch (_: Exception) {
                                // Malformed intent URI — let WebView handle it
                            }
                        }

                        // A bare result link ending exactly in SurveyDetail, in any letter case,
                        // carries no result and simply pops this screen.
                        url.endsWith("com.teltelin.swagbucksmobile://SurveyDetail", ignoreCase = true) -> {
                            navigateUp()
                            return false
                        }

                        // A result link with a message. Its parameters are copied into the shared
                        // SurveyParams, with defaults when absent. For example, with
                        // message=Done&p=1&m=4 and no "a", statusCode is "1", amount "0" and
                        // surveyType "4". handleSurveyResult("0") then pops back without posting.
                        url.startsWith("com.teltelin.swagbucksmobile://SurveyDetail") &&
                            url.contains("com.teltelin.swagbucksmobile://SurveyDetail") &&
                            url.contains("message=") -> {
                            val deeplinkURL = DeeplinkURL(url)
                            var msg = deeplinkURL.getParam("message")
                            try {
                                msg = URLDecoder.decode(msg, "UTF-8")
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                            SurveyParams.message = msg!!
                            SurveyParams.statusCode = deeplinkURL.getParam("p") ?: "0"
                            SurveyParams.amount = deeplinkURL.getParam("a") ?: "0"
                            SurveyParams.surveyType = deeplinkURL.getParam("m") ?: ""
                            // Hidden so the result page does not show while navigation happens.
                            answerBinding.webview.visibility = View.INVISIBLE
                            handleSurveyResult(SurveyParams.amount)
                            return false
                        }

                        // The recipient is everything after "mailto:", trimmed, so any ?subject=
                        // part of the link stays in the address. The host activity is finished
                        // right after the send intent starts, and the user does not return to the
                        // survey.
                        url.startsWith("mailto:") -> {
                            val extHtml = getString(R.string.hi_app_name, "Swagbucks")
                            val emailIntent = Intent(Intent.ACTION_SEND)
                            emailIntent.type = "application/octet-stream"
                            val emailaddresstrim = url.replace("mailto:", "")
                            val emailTo = arrayOf(emailaddresstrim.trim())

                            emailIntent.putExtra(Intent.EXTRA_EMAIL, emailTo)
                            emailIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                getString(R.string.need_help_email)
                            )
                            emailIntent.putExtra(Intent.EXTRA_TEXT, extHtml)

                            startActivity(emailIntent)
                            closeHostActivity()
                            return false
                        }

                        url.contains("market://") -> {
                            openExternalUrl(url)
                            closeHostActivity()
                            return false
                        }

                        // A non-blank remainder has the REMOVE_SURVEY_LINK text stripped, is
                        // rebuilt by buildDynamicUrl with false, and is opened outside the
                        // WebView. An empty or blank remainder falls through to the logout
                        // confirmation below.
                        url.contains("com.teltelin.swagbucksmobile://externalURL/") -> {
                            val deepLinkUrl = url.replace("com.teltelin.swagbucksmobile://externalURL/", "")
                            Logger.d("deepLinkUrl - $deepLinkUrl")
                            if (!TextUtils.isEmpty(deepLinkUrl)) {
                                if (deepLinkUrl.trim().isNotEmpty()) {
                                    if (deepLinkUrl.startsWith("http:")) {
                                        deepLinkUrl.replace("http:", "")
                                    } else if (deepLinkUrl.startsWith("https:")) {
                                        deepLinkUrl.replace("https:", "")
                                    }
                                    val updateDeepLinkUrl = WebUrlBuilder.buildDynamicUrl(
                                        deepLinkUrl.replace(StringConstants.INSTANCE.getREMOVE_SURVEY_LINK(), ""),
                                        false
                                    )
                                    AppUtility.openWeb(requireActivity(), updateDeepLinkUrl)
                                    return true
                                }
                            }

                            messageDialog.showLogoutConfirmation(requireActivity(), "Not Logged In") {
                                lifecycleScope.launch {
                                    when (viewModel.logout()) {
                                        is Resource.Success, is Resource.Error -> {
                                            preferenceManager.clearSharedPreference()
                                            if (FeatureFlag.hasFeature(Features.BUTTON)) {
                                                Button.clearAllData()
                                            }
                                            val backToLoginIntent =
                                                Intent(requireActivity(), EntryActivity::class.java)
                                            backToLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            GlobalUtility.startActivityWithAnimation(
                                                requireActivity(),
                                                backToLoginIntent
                                            )
                                            requireActivity().finish()
                                        }
                                    }
                                }
                            }
                            return false
                        }

                        // Either marker sends the user to the surveys screen. Missing or
                        // non-numeric "m" and "a" values become 0, for example ?unlocked=1 alone
                        // gives status 0 and amount "0".
                        url.contains("surveys?unlocked=1") || Uri.parse(url).getQueryParameter("m") != null -> {
                            val uri = Uri.parse(url)
                            val postSurveysStatus = uri.getQueryParameter("m")?.toIntOrNull() ?: 0
                            val sbAmount = uri.getQueryParameter("a")?.toIntOrNull() ?: 0
                            navigateToSurveysMain(url, postSurveysStatus, sbAmount.toString())
                            return true
                        }

                        Uri.parse(url).lastPathSegment == "surveys" -> {
                            navigateToSurveysMain(url, 0, "0")
                            return true
                        }

                        // Other app-internal links switch the host to the home tab instead of
                        // loading here.
                        WebUrlBuilder.isInternalUri(request.url) -> {
                            activityViewModel.selectTab(R.id.nav_home)
                            return true
                        }

                        else -> return false
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            webChromeClient = object : WebChromeClient() {
                // The dialog lists the origin and then each requested resource on its own line. OK
                // grants everything requested, while Cancel or dismissing denies, so every request
                // gets an answer.
                override fun onPermissionRequest(request: PermissionRequest) {
                    requireActivity().runOnUiThread {
                        AlertDialog.Builder(requireContext())
                            .setMessage("${request.origin}\n${request.resources.joinToString("\n")}")
                            .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                            .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                            .setOnCancelListener { request.deny() }
                            .show()
                    }
                }

                // An earlier pending callback is answered with null first, so the page that opened
                // it is not left waiting. Returning true tells the WebView the app now owns this
                // callback and will invoke it. Only images are offered, from the camera or the
                // picker.
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    if (this@SurveyWebViewFragment.filePathCallback != null) {
                        this@SurveyWebViewFragment.filePathCallback!!.onReceiveValue(null)
                    }
                    this@SurveyWebViewFragment.filePathCallback = filePathCallback
                    showImageChooserDialog()
                    return true
                }
            }
        }
        // Load URL
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view-lifecycle scope, so the load is cancelled along with the view if
            // the session id arrives after the view is gone. The id is appended first and the
            // result then passes through buildDynamicUrl.
            val belnovioSessionId = generateBelnovioSessionId.invoke()
            val updatedUrl = url.orEmpty().appendBelnovioSessionId(belnovioSessionId)
            val updateUrl = WebUrlBuilder.buildDynamicUrl(updatedUrl)
            answerBinding.webview.loadUrl(updateUrl, defaultHeaders())
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private fun closeHostActivity() {
        requireActivity().finish()
    }

    /**
     * Posting requires statusCode "1" with type "4" or "55", or a positive amount with a type in
     * surveyCompletedSet. A count of "0" overrides both: the type becomes "4" and nothing is
     * posted. For example, p=1, a=25, m=4 posts code -212 with "25" and "4". p=2, a=10, m=16 posts
     * code "2". The caller passes SurveyParams.amount as count.
     */
    private fun handleSurveyResult(count: String) {
        val surveyCompletedSet =
            setOf("0", "16", "35", "43", "49")
        var isSurveyPost =
            (SurveyParams.statusCode == "1" && (SurveyParams.surveyType == "4" || SurveyParams.surveyType == "55"))
        isSurveyPost = isSurveyPost || SurveyParams.amount.toInt() > 0 && surveyCompletedSet.contains(SurveyParams.surveyType)
        if (count.toInt() == 0) {
            SurveyParams.surveyType = "4"
            isSurveyPost = false
        }
        if (isSurveyPost) {
            // The code is an Int when statusCode is "1" and the status String otherwise. bundleOf
            // stores either, so the receiving screen must accept both types.
            val code =
                if (SurveyParams.statusCode ==
                    "1"
                ) {
                    -212
                } else {
                    SurveyParams.statusCode
                }
            navigateToSurveySuccess(code, count, SurveyParams.surveyType)
        } else {
            navigateUp()
        }
    }

    /**
     * Parameter names match the bundle keys. Navigation failures, such as an action not reachable
     * from the current destination, are logged and swallowed.
     */
    private fun navigateToSurveySuccess(
        POST_SUCCESS: Any,
        SB: String,
        ARG_POST_SURVEYS_STATUS: String
    ) {
        // Check if fragment is in valid state for navigation
        if (!isFragmentActive()) {
            Logger.w("Skipping navigateToSurveySuccess: Fragment not in valid state")
            return
        }

        try {
            findNavController().navigate(
                R.id.action_surveyWebViewFragment_to_surveySuccessFragment,
                bundleOf(
                    "POST_SUCCESS" to POST_SUCCESS,
                    "SB" to SB,
                    "ARG_POST_SURVEYS_STATUS" to ARG_POST_SURVEYS_STATUS
                )
            )
        } catch (e: Exception) {
            Logger.e(
                e,
                "Failed to navigate to survey success"
            )
        }
    }

    /**
     * popUpTo with inclusive removes any existing surveysMainFragment entry before the new one is
     * pushed, so the back stack holds at most one copy of it.
     */
    private fun navigateToSurveysMain(
        NAVIGATE_CAPACITOR_URL: String,
        ARG_POST_SURVEYS_STATUS: Int,
        SB: String
    ) {
        // Check if fragment is in valid state for navigation
        if (!isFragmentActive()) {
            Logger.w("Skipping navigateToSurveysMain: Fragment not in valid state")
            return
        }

        try {
            findNavController().navigate(
                R.id.surveysMainFragment,
                bundleOf(
                    "NAVIGATE_CAPACITOR_URL" to NAVIGATE_CAPACITOR_URL,
                    "ARG_POST_SURVEYS_STATUS" to ARG_POST_SURVEYS_STATUS,
                    "SB" to SB
                ),
                navOptions {
                    popUpTo(R.id.surveysMainFragment) {
                        inclusive = true
                    }
                }
            )
        } catch (e: Exception) {
            Logger.e(
                e,
                "Failed to navigate to surveys main"
            )
        }
    }

    /**
     * Pops this fragment from the navigation stack, not the WebView history.
     */
    private fun navigateUp() {
        // Check if fragment is in valid state for navigation
        if (!isFragmentActive()) {
            Logger.w("Skipping navigateUp: Fragment not in valid state")
            return
        }

        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
            Logger.e(e, "Failed to navigate up")
        }
    }

    /**
     * Back leaves the screen, while forward moves through WebView history only when a forward
     * entry exists. Refresh spins the icon one full turn over 300 ms and reloads the current URL
     * without the default headers or a new session id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.web_back_icon -> navigateUp()
            R.id.web_forward_icon -> if (answerBinding.webview.canGoForward()) answerBinding.webview.goForward()
            R.id.web_refresh_button -> {
                answerBinding.webRefreshButton.animate().rotationBy(360f).setDuration(300).start()
                answerBinding.webview.url?.let { answerBinding.webview.loadUrl(it) }
            }
        }
    }

    /**
     * The WebView is stopped and destroyed before the view hierarchy is torn down, and it must not
     * be used afterwards.
     */
    override fun onDestroyView() {
        answerBinding.webview.stopLoading()
        answerBinding.webview.destroy()
        super.onDestroyView()
    }

    // --- File Upload Logic ---
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // App-specific external pictures directory. It is null when external storage is
        // unavailable, and the thrown IOException is caught by launchCamera, which answers the
        // upload with null.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: throw IOException("External storage not available")

        val albumFile = File("${storageDir.absolutePath}/${"Swagbucks".replace(" ", "")}")

        // mkdirs is attempted only when the folder is missing, and a false result from it is
        // treated as failure.
        if (!albumFile.exists() && !albumFile.mkdirs()) {
            throw IOException("Failed to create directory: ${albumFile.absolutePath}")
        }

        // Each capture gets a new file named by the current time in milliseconds.
        return File(albumFile, "${System.currentTimeMillis()}.jpg")
    }

    /**
     * The authority string must match a FileProvider declared in the manifest whose paths cover
     * the pictures folder. The URI is stored before launching so cameraLauncher can return it.
     */
    private fun launchCamera() {
        try {
            val imageFile = createImageFile()
            val imageUri: Uri =
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.teltelin.swagbucksmobile.fileprovider",
                    imageFile
                )
            cameraImageUri = imageUri.toString()
            cameraLauncher.launch(imageUri)
        } catch (ex: IOException) {
            Logger.e(
                ex,
                "Unable to create Image File"
            )
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * The result goes to permissionLauncher. If the permission is already held, the result is a
     * grant without any prompt.
     */
    private fun requestCameraPermission() = permissionLauncher.launch(Manifest.permission.CAMERA)

    /**
     * ImageOnly limits the system photo picker to images, and a single selection is returned.
     */
    private fun openGallery() =
        galleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )

    /**
     * Index 0 goes through the camera permission first and index 1 opens the picker. Only a cancel
     * by back press or outside tap answers null here, since choosing an item dismisses the dialog
     * without triggering the cancel listener.
     */
    private fun showImageChooserDialog() {
        val options =
            arrayOf(getString(R.string.take_photo), getString(R.string.choose_from_gallery))
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.image_chooser))
            .setItems(options) { _, which ->
                when (which) {
                    0 -> requestCameraPermission()
                    1 -> openGallery()
                }
            }
            .setOnCancelListener {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
            .show()
    }

    private fun openExternalUrl(url: String) {
        try {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (anf: ActivityNotFoundException) {
            try {
                if (!requireActivity().isFinishing) {
                    requireActivity().startActivity(
                        Intent(Intent.ACTION_VIEW, url.replace("market://", "https://").toUri())
                    )
                }
            } catch (anf2: ActivityNotFoundException) {
                anf2.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Sent with the initial load and with intent fallback loads. Refresh and in-page
         * navigation do not add them.
         */
        private fun defaultHeaders(): Map<String, String> =
            hashMapOf("_appid" to "6", "App_Version" to "89")
    }
}
