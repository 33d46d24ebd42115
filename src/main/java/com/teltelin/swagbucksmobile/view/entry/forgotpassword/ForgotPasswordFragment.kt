package com.teltelin.swagbucksmobile.view.entry.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ForgotPasswordScreen
import unnamed.ThemeColorProvider

/**
 * Step 1 of the password reset: shows ForgotPasswordScreen, whose view model checks the email and
 * asks for a reset mail; on success the flow goes on to the check-your-inbox step.
 */
@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeColorProvider.Theme {
                    ForgotPasswordScreen(
                        onBackClicked = { findNavController().navigateUp() },
                        onNavigateBack = { findNavController().navigateUp() },
                        onNavigateToStep2 = {
                            findNavController().navigate(R.id.action_forgotPassword_to_checkYourInbox)
                        },
                        showDialogMessage = { showErrorDialog(it) }
                    )
                }
            }
        }
    }
}
