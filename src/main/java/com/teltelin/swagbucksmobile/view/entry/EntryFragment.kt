/*
 * Hosts the sign-in entry screen as Compose UI and carries out the view model's navigation events.
 * Those events can launch Facebook or Google sign-in, move to other destinations, or open the home
 * activity. Sign-in results come back three ways: from the `signInLauncher` callback, from the
 * legacy `onActivityResult`, or from the awaited `facebookSdk.login` call. Each is handed back to
 * `EntryViewModel`, which emits the next event. The migration modal reports its answer through a
 * fragment result keyed "bundle_migration_modal". That answer resumes whichever SSO flow the
 * current UI state names.
 */
package com.teltelin.swagbucksmobile.view.entry

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.isNetworkAvailable
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.EntryNavigation
import unnamed.EntryRoute
import unnamed.EntryUiActions
import unnamed.EntryViewModel
import unnamed.FacebookSdk
import unnamed.GetGoogleClientUseCase
import unnamed.GoogleAccountInformation
import timber.log.Timber
import com.teltelin.modules.shared.PreferencesStore
import unnamed.SsoProvider
import unnamed.ThemeColorProvider
import unnamed.handleFacebookActivityResult

@AndroidEntryPoint
class EntryFragment : Hilt_EntryFragment() {

    @Inject
    lateinit var preferencesStore: PreferencesStore

    @Inject
    lateinit var getGoogleClientUseCase: GetGoogleClientUseCase

    @Inject
    lateinit var facebookSdk: FacebookSdk

    private val viewModel: EntryViewModel by viewModels()

    /**
     * Lazy, so the client is built on first use, which calls `requireContext()` and needs the
     * fragment attached; `onCreateView` is the first place that touches it.
     */
    private val googleSignInClient: GoogleSignInClient by lazy { createSignInClient() }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, which the Activity Result API requires before STARTED.
     */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSignInResult(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewContext = requireContext()

        // Revokes any Google grant left from an earlier session each time the view is created.
        googleSignInClient.revokeAccess()

        // The collectors are scoped to `viewLifecycleOwner`, so each new view gets fresh
        // collectors and destroyed views stop theirs.
        collectViewModelData(viewModel)
        listenForMigrationResult()

        return ComposeView(viewContext).apply {
            setContent {
                EntryContent()
            }
        }
    }

    @Composable
    private fun EntryContent() {
        ThemeColorProvider {
            EntryScreen()
        }
    }

    @Composable
    private fun EntryScreen() {
        EntryRoute(viewModel)
    }

    private fun createSignInClient(): GoogleSignInClient {
        return getGoogleClientUseCase(requireContext())
    }

    private fun listenForMigrationResult() {
        // Only bundles containing "optional_marketing" are handled, and a missing email arrives as
        // null. If the UI state has no provider, or one other than Google or Facebook, the result
        // is ignored.
        setFragmentResultListener("bundle_migration_modal") { _, bundle ->
            if (bundle.containsKey("optional_marketing")) {
                val isOptionalEmailAccepted = bundle.getBoolean("optional_marketing", false)
                val email = bundle.getString("email", null)

                if (viewModel.uiState.value.ssoProvider == SsoProvider.Google) {
                    viewModel.continueWithGoogleAfterMigrationModal(isOptionalEmailAccepted, email)
                } else if (viewModel.uiState.value.ssoProvider == SsoProvider.Facebook) {
                    viewModel.continueWithFacebookAfterMigrationModal(true, isOptionalEmailAccepted, email)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook login result arrives through this legacy callback, while Google results go
        // through `signInLauncher`.
        handleFacebookActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onSignInResult(result: ActivityResult) {
        try {
            // `getResult` throws `ApiException` on failure; a successful task with a null account
            // skips login through `?.let`.
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            task
                .getResult(com.google.android.gms.common.api.ApiException::class.java)
                ?.let {
                    viewModel.startLoginWithGoogleAccount(
                        GoogleAccountInformation(
                            email = it.email,
                            idToken = it.idToken,
                            givenName = it.givenName,
                            familyName = it.familyName,
                        ),
                    )
                }
        } catch (e: com.google.android.gms.common.api.ApiException) {
            // This revokes through a freshly built client rather than the lazy one. For example, a
            // user backing out gives SIGN_IN_CANCELLED, so `onSsoResult(true)` and `onFailure(...,
            // false)` are called; any other status code gives `onSsoResult(false)` and
            // `onFailure(..., true)`.
            getGoogleClientUseCase(requireContext()).revokeAccess()
            val isCancelled = e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED
            viewModel.onSsoResult(isCancelled)
            viewModel.onFailure(R.string.error_something_went_wrong, !isCancelled)
            Timber.e("signInResult:failed code=" + e.message)
        }
    }

    /** Collect data from ViewModel */
    private fun collectViewModelData(viewModel: EntryViewModel) {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            // `collectLatest` cancels handling of an event if a newer one arrives first.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collectLatest { navigateTo ->

                    when (navigateTo) {
                        EntryNavigation.ContinueWithFacebook -> {
                            // Launched in `viewModelScope` instead of the collector's scope, so
                            // the suspended Facebook login survives the collector being cancelled
                            // when the login UI stops this fragment. While offline, nothing is
                            // launched.
                            viewModel.viewModelScope.launch {
                                if (isNetworkAvailable) {
                                    val fbResponse = facebookSdk.login(requireContext(), this@EntryFragment)
                                    viewModel.onFacebookResult(fbResponse)
                                }
                            }
                        }

                        EntryNavigation.ContinueWithGoogle -> {
                            if (isNetworkAvailable) {
                                // Unlike the Facebook branch, being offline here shows the
                                // no-network dialog instead of doing nothing.
                                googleSignInClient.signInIntent.also {
                                    signInLauncher.launch(it)
                                }
                            } else {
                                viewModel.showDialog(R.string.s_dialog_no_network)
                            }
                        }

                        EntryNavigation.LoggedIn -> {
                            navigateToHome()
                        }

                        is EntryNavigation.RegistrationForm -> {
                            // Navigation happens only with the MIGRATION_MODAL flag on. The
                            // destination receives `showFirstVisitModal` under "missing-email" and
                            // the provider's enum name under "current sso type", or null when no
                            // provider is set.
                            if (FeatureFlag.hasFeature(Features.MIGRATION_MODAL)) {
                                findNavController().navigate(
                                    R.id.action_entryFragment_to_migratedMembersFragment,
                                    bundleOf(
                                        "missing-email" to navigateTo.showFirstVisitModal,
                                        "current sso type" to viewModel.uiState.value.ssoProvider?.name
                                    )
                                )
                            }
                        }

                        EntryNavigation.ContinueWithEmail -> {
                            findNavController().navigate(R.id.action_entryFragment_to_continueWithEmailFragment)
                        }
                    }
                }
            }
        }

        // Not wrapped in `repeatOnLifecycle`, so messages are collected until the view is
        // destroyed, even while stopped. The message is cleared from the dismiss callback.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel
                .showMessageFlow
                .collectLatest {
                    showErrorDialog(message = it.message) {
                        viewModel.clearMessage()
                    }
                }
        }

        // Uses `collect`, so each action is handled fully and in order; the cast assumes every
        // emitted item is an `EntryUiActions`.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel
                .uiActionFlow
                .collect {
                    when (it as EntryUiActions) {
                        EntryUiActions.RevokeGoogleSignIn -> {
                            googleSignInClient.revokeAccess()
                        }
                    }
                }
        }
    }

    private fun navigateToHome() {
        // Beacon monitoring starts before leaving this screen. The home activity is started with
        // NEW_TASK, and the current activity is finished so back does not return here.
        SBmobileApplication.getInstance().startBeaconMonitoring()
        val homeIntent = Intent(requireActivity(), HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        requireActivity().startActivity(homeIntent)
        requireActivity().finish()
    }
}
