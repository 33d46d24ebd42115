/*
 * Hosts a Compose screen that re-authenticates the user through either Google sign-in or an in-app
 * web view, driven by destinations the view model emits. onCreateView builds the composition, and
 * ScreenContent renders the state, then starts the collectors and the back handler once. Each
 * destination opens Google sign-in or the web view, or reports missing network through the view
 * model. The sign-in result goes back to the view model with a token, and the web view result just
 * leaves the screen. The uiState field is shared state: the result handler and the URL builder
 * read redirectUrl from the latest state collected during composition.
 */
package com.teltelin.swagbucksmobile.view.reauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.isNetworkAvailable
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.GoogleSSOReAuthDestinations
import com.teltelin.swagbucksmobile.viewmodel.GoogleSSOReAuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ApiDomains
import unnamed.GoogleClientUseCase
import unnamed.GoogleSSOReAuthScreen
import unnamed.GoogleSSOReAuthUiState
import timber.log.Timber

@AndroidEntryPoint
class GoogleSSOReAuthFragment : Hilt_GoogleSSOReAuthFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * while the fragment stays on the back stack.
     */
    val viewModel: GoogleSSOReAuthViewModel by viewModels()

    /**
     * Starts as a default state and is replaced by the lifecycle-aware State in ScreenContent, so
     * code running before the first composition reads the default redirectUrl.
     */
    private var uiState: State<GoogleSSOReAuthUiState> = mutableStateOf(GoogleSSOReAuthUiState())

    // Returning from the web view navigates back
    private val webViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onWebViewResult(result)
        }

    @Inject
    lateinit var getGoogleClientUseCase: GoogleClientUseCase

    /**
     * Lazy so that requireContext() runs only on first use, when the fragment is attached; the
     * client is then reused for later sign-ins.
     */
    private val signInClient by lazy {
        getGoogleClientUseCase.getClient(requireContext())
    }

    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * fragment is created.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSignInResult(result)
        }

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    @Composable
    private fun ScreenContent() {
        // Reassigned on every recomposition; collection pauses while the lifecycle is below
        // STARTED.
        uiState = viewModel.uiState.collectAsStateWithLifecycle()
        GoogleSSOReAuthScreen(uiState.value, viewModel)
        // Set up the collectors and the back callback only once
        LaunchedEffect(Unit) {
            // The collectors run in viewLifecycleOwner's scope, so they are cancelled with the
            // view; a recreated view composes again and restarts them.
            collectViewModelData(viewModel)
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigateUp()
                    }
                }
            )
        }
    }

    /**
     * The result contents are ignored: any return from the web view leaves this screen.
     */
    private fun onWebViewResult(result: ActivityResult) {
        findNavController().navigateUp()
    }

    /**
     * getResult throws ApiException on failure; a null account does nothing, so no token is saved
     * or forwarded.
     */
    private fun handleSignInResult(result: ActivityResult) {
        try {
            val account =
                GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(
                    ApiException::class.java
                )
            account?.let {
                preferenceManager.save("google_id_token", it.idToken)
                // Forwards the redirectUrl from the latest collected state together with the
                // token, with a null token turned into an empty string.
                viewModel.onContinueWithGoogle(uiState.value.redirectUrl, it.idToken.orEmpty())
            }
        } catch (e: ApiException) {
            // No message when the user cancelled sign-in (status 12501)
            viewModel.onFailure(
                R.string.error_something_went_wrong,
                e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED
            )
            Timber.e("signInResult:failed code=" + e.message)
        }
    }

    /**
     * Starts two independent collectors, one for navigation and one for messages, so a message
     * never waits on navigation handling.
     */
    fun collectViewModelData(viewModel: GoogleSSOReAuthViewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateTo.collectLatest {
                when (it) {
                    GoogleSSOReAuthDestinations.NavigateBack -> {
                        findNavController().navigateUp()
                    }
                    is GoogleSSOReAuthDestinations.NavigateToWebView -> {
                        // Check for network before launching webview
                        if (this@GoogleSSOReAuthFragment.isNetworkAvailable) {
                            // Build the web view URL
                            val url = WebUrlBuilder.buildDynamicUrl(
                                uiState.value.redirectUrl,
                                redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                                domain = ApiDomains.getBaseUrl()
                            )
                            // The launcher is passed through onLaunchWebView, so the web view's
                            // result returns to onWebViewResult.
                            InAppWebView.launchWithCallback(
                                context = requireContext(),
                                shouldRegenerateToken = true,
                                url,
                                "",
                                onLaunchWebView = { intent -> webViewLauncher.launch(intent) }
                            )
                        } else {
                            viewModel.onFailure(R.string.s_dialog_no_network)
                        }
                    }

                    is GoogleSSOReAuthDestinations.GoogleSSO -> {
                        // Check for network before launching Google sign-in
                        if (this@GoogleSSOReAuthFragment.isNetworkAvailable) {
                            // The first use here creates the lazy client.
                            val signInIntent = signInClient.signInIntent
                            googleSignInLauncher.launch(signInIntent)
                        } else {
                            viewModel.onFailure(R.string.s_dialog_no_network)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showMessageFlow.collectLatest {
                // The dismiss callback is empty, so closing the dialog leaves the screen as it is.
                this@GoogleSSOReAuthFragment.showErrorDialog(it.message) {
                }
            }
        }
    }

    /**
     * The view is a bare ComposeView, and all UI comes from ScreenContent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ScreenContent()
        }
    }
}
