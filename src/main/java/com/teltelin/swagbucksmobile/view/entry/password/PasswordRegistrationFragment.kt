/*
 * Shows the password registration screen, built with Compose, inside a fragment and turns its
 * callbacks into fragment actions. onCreateView wraps the screen in ThemeColorProvider and passes
 * it five callbacks. Back and email navigation go through the NavController. Messages go either to
 * an error dialog or to a long toast. A completed login starts beacon monitoring and then switches
 * to HomeActivity.
 */
package com.teltelin.swagbucksmobile.view.entry.password

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.PasswordRegistrationScreenWithViewModel
import unnamed.ThemeColorProvider

/**
 * Hosts the Compose password registration screen and routes its callbacks to
 * navigation, error dialogs, toasts and the home screen.
 */
@AndroidEntryPoint
class PasswordRegistrationFragment : Hilt_PasswordRegistrationFragment() {

    private fun showDialogMessage(msg: String) = showErrorDialog(msg)

    /**
     * requireContext throws if the fragment is detached, so a late callback after detach would
     * fail here.
     */
    private fun showToastMessage(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    private fun toLoggedIn() {
        SBmobileApplication.getInstance().startBeaconMonitoring()
        val intent = Intent(requireActivity(), HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        requireActivity().startActivity(intent)
        // Finishing the current activity keeps it off the back stack, so pressing back from
        // HomeActivity does not return to registration.
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inside apply, this refers to the ComposeView, so the fragment is captured here for the
        // callbacks.
        val fragment = this
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle ends, not when the
            // fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeColorProvider {
                    // With inclusive true, popBackStack also removes continueWithEmailFragment and
                    // lands on the destination beneath it.
                    PasswordRegistrationScreenWithViewModel(
                        onBack = { fragment.findNavController().navigateUp() },
                        onNavigateToConnectWithEmail = {
                            fragment.findNavController().popBackStack(
                                R.id.continueWithEmailFragment,
                                true,
                            )
                        },
                        onShowDialog = fragment::showDialogMessage,
                        onShowToast = fragment::showToastMessage,
                        onLoggedIn = fragment::toLoggedIn,
                    )
                }
            }
        }
    }
}
