/*
 * Shows the migrated-account screen as a Compose view and passes the user's choice back to whoever
 * opened it. onCreateView reads the missing-email flag and the SSO type from the fragment
 * arguments and passes them, with four callbacks, to MigratedMembersScreen. Three of the callbacks
 * open external pages through LinkNavigator. The home callback posts a fragment result and then
 * calls r1() on the activity's fragment manager.
 */
package com.teltelin.swagbucksmobile.view.marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

import javax.inject.Inject

import unnamed.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LinkNavigator
import unnamed.MigratedMembersScreen
import unnamed.SsoType

/**
 * PURPOSE: MigratedMembersFragment is launched when account is migrated.
 **/
@AndroidEntryPoint
class MigratedMembersFragment : Hilt_MigratedMembersFragment() {
    /**
     * Local Variables :
     * @property prefManager Used to get the values from shared preferences.
     */
    @Inject
    lateinit var prefManager: AppPreferenceManager

    /**
     * Builds the compose view of this screen.
     * @return View.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        val isEmailMissing = arguments?.getBoolean("missing-email") ?: false
        // If there are no arguments or the key is missing, the type falls back to the string form
        // of SsoType.Google.
        val typeString = ssoTypeKey.let { arguments?.getString(it) } ?: SsoType.Google.toString()
        // valueOf needs an exact match, so callers must store a value that SsoType accepts under
        // ssoTypeKey.
        val sType = SsoType.valueOf(typeString)
        // Ties disposal of the composition to the fragment's view lifecycle, so recreating the
        // view builds a fresh composition.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AppTheme {
                MigratedMembersScreen(
                    ssoType = sType,
                    missingEmail = isEmailMissing,
                    navigateToTermsAndConditions = {
                        navigateToTermsAndConditions()
                    },
                    navigateToPrivacyPolicy = {
                        navigateToPrivacyPolicy()
                    },
                    navigateToHome = { missingEmail, email ->
                        navigateToHome(missingEmail, email)
                    },
                    navigateToAccountClosure = {
                        navigateToAccountClosure()
                    }
                )

            }
        }
    }

    /**
     * Navigate to Privacy Policy screen.
     */
    private fun navigateToPrivacyPolicy() {
        LinkNavigator.openPrivacyPolicy(requireContext())
    }

    /**
     * Navigate to account closure screen.
     */
    private fun navigateToAccountClosure() {
        LinkNavigator.openAccountClosure(requireContext())
    }

    /**
     * Navigate to Home screen.
     */
    private fun navigateToHome(missingEmail: Boolean, email: String?) {
        // The listener must be registered under "bundle_migration_modal". "continue_to_easybucks"
        // is always true, and "optional_marketing" carries the missingEmail flag.
        setFragmentResult(
            "bundle_migration_modal", bundleOf(
                "optional_marketing" to missingEmail,
                "continue_to_easybucks" to true
            ).apply {
                // When email is null the "email" key is left out, so the receiver must treat a
                // missing key as having no email.
                if (email != null)
                    putString("email", email)
            })
        // The result is set before this call, so it is already stored whatever r1() does.
        requireActivity().supportFragmentManager.r1()
    }

    /**
     * Navigate to Terms and conditions screen.
     */
    private fun navigateToTermsAndConditions() {
        LinkNavigator.openTermsAndConditions(requireContext())
    }

    /**
     * ssoTypeKey is the argument key that callers must use to pass the SSO type into this
     * fragment.
     */
    companion object {
        //Passes/Fetches the value through bundle.
        const val ssoTypeKey = "current sso type"

        //Tag of the fragment.
        val TAG: String = MigratedMembersFragment::class.java.name
    }
}
