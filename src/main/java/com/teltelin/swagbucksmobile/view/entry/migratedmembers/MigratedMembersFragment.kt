/*
 * Shows a Compose modal to members who arrived through a Google or Facebook sign-in, using the
 * fragment arguments to know the provider and whether to ask for an email. onCreateView logs an
 * entry event, then builds a ComposeView whose modal callbacks are bound to this fragment's
 * private methods. Continuing logs an exit event, posts the marketing choice and optional email as
 * a fragment result, and pops the back stack. Choosing account closure logs a different exit type
 * and opens closure instead, while the terms and privacy links only open those pages.
 */
package com.teltelin.swagbucksmobile.view.entry.migratedmembers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsService
import unnamed.ThemeColorProvider
import unnamed.EventCategory
import unnamed.ExitType
import unnamed.MigrateMembersModal
import unnamed.Navigator
import unnamed.SignupError
import unnamed.SsoProvider as SsoType
import unnamed.logEvent

@AndroidEntryPoint
class MigratedMembersFragment : Hilt_MigratedMembersFragment() {
    companion object {
        private val TAG = MigratedMembersFragment::class.java.name
        /**
         * Argument key for the provider's enum name; onCreateView passes the stored string to
         * valueOf, so it must match a constant's name exactly.
         */
        const val CURRENT_SSO_TYPE_KEY = "current sso type"

        fun getTag(): String {
            return TAG
        }
    }

    @Inject
    lateinit var prefManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    private fun navigateToAccountClosure() {
        analyticsService.logEvent(
            event = "reg_migrated_member_exit",
            eventCategory = EventCategory.MigratedMember,
            values = mapOf(
                "exit_type" to ExitType.AccountDeletion.value,
            )
        )
        Navigator.openAccountClosure(requireContext())
    }

    /**
     * Bound to onContinueClicked; the email key is added only when the modal supplies a non-null
     * email, so a listener finds no email entry rather than a null one.
     */
    private fun navigateToHome(optionalMarketing: Boolean, email: String?) {
        analyticsService.logEvent(
            event = "reg_migrated_member_exit",
            eventCategory = EventCategory.MigratedMember,
            values = mapOf(
                "exit_type" to ExitType.Continue.value,
            )
        )
        val bundle = bundleOf(
            "optional_marketing" to optionalMarketing,
            "continue_to_easybucks" to true,
        )
        email?.let { bundle.putString("email", it) }
        // The result is posted under "bundle_migration_modal" before leaving, so the listener
        // registered for that key receives the marketing choice, the continue flag and, if given,
        // the email. The notice sits in the entry's NavHostFragment, whose manager holds its
        // back stack entry.
        setFragmentResult("bundle_migration_modal", bundle)
        parentFragmentManager.popBackStack()
    }

    private fun navigateToPrivacyPolicy() {
        Navigator.openPrivacyPolicy(requireContext())
    }

    private fun navigateToTermsAndConditions() {
        Navigator.openTermsAndConditions(requireContext())
    }

    /**
     * The when has no else branch, so a new SsoProvider constant stops compilation here until it
     * is mapped; the result fills the registration_method analytics value.
     */
    private fun SsoType.registrationMethod(): String = when (this) {
        SsoType.Google -> "google"
        SsoType.Facebook -> "facebook"
    }

    /**
     * Called by the modal through onError; both the error type and the reason come from
     * SignupError.RequiredFieldsIncomplete.
     */
    private fun trackIncompleteFieldsError() {
        analyticsService.logEvent(
            "reg_migrated_member_error",
            EventCategory.MigratedMember,
            values = mapOf(
                "error_type" to SignupError.RequiredFieldsIncomplete.errorType.value,
                "error_reason" to SignupError.RequiredFieldsIncomplete.value,
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Missing arguments or a missing key default to not asking for an email.
        val missingEmail = arguments?.getBoolean("missing-email") ?: false
        // Without the key the provider falls back to Google; a stored name that matches no
        // constant makes valueOf throw while the view is being created.
        val ssoType = SsoType.valueOf(arguments?.getString(CURRENT_SSO_TYPE_KEY) ?: SsoType.Google.toString())

        // Runs each time the view is created, so recreating the view, such as after a
        // configuration change, logs the entry event again.
        analyticsService.logEvent(
            "reg_migrated_member_entry",
            EventCategory.MigratedMember,
            values = mapOf(
                "registration_method" to ssoType.registrationMethod(),
                "email_required" to missingEmail
            )
        )

        return ComposeView(requireContext()).apply {
            // dispose the composition together with the view tree's lifecycle, so it doesn't outlive the fragment's view
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeColorProvider {
                    // Each method reference must match the callback's signature; navigateToHome
                    // takes the marketing flag and the nullable email that the modal passes on
                    // continue.
                    MigrateMembersModal(
                        ssoLoginType = ssoType,
                        showEmail = missingEmail,
                        onTermsClicked = this@MigratedMembersFragment::navigateToTermsAndConditions,
                        onPrivacyClick = this@MigratedMembersFragment::navigateToPrivacyPolicy,
                        onContinueClicked = this@MigratedMembersFragment::navigateToHome,
                        onAccountClosureClicked = this@MigratedMembersFragment::navigateToAccountClosure,
                        onError = this@MigratedMembersFragment::trackIncompleteFieldsError
                    )
                }
            }
        }
    }
}
