/*
 * Hosts the email sign-in Compose screen inside a fragment and turns the screen's callbacks into
 * navigation, user messages and the switch to the home activity. The screen gets this fragment's
 * methods as function references. Closing navigates up. Forgot password and register navigate
 * forward through nav actions, and register passes the typed email under the "email" key. A
 * successful login starts beacon monitoring on the application, then launches HomeActivity and
 * finishes the hosting activity.
 */
package com.teltelin.swagbucksmobile.view.entry.email

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.GoogleApiAvailability
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.os.bundleOf
import unnamed.ContinueWithEmailScreen
import unnamed.ThemeColorProvider

@AndroidEntryPoint
class ContinueWithEmailFragment : Hilt_ContinueWithEmailFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so screen
            // state is released with the fragment's view rather than tied to view attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeColorProvider.Theme {
                    ContinueWithEmailScreen(
                        showDialogMessage = this@ContinueWithEmailFragment::showDialogMessage,
                        showToastMessage = this@ContinueWithEmailFragment::showToastMessage,
                        showApiAvailabilityError = this@ContinueWithEmailFragment::showApiAvailabilityError,
                        onCloseClick = {
                            this@ContinueWithEmailFragment.findNavController().navigateUp()
                        },
                        onForgotPasswordClick = {
                            this@ContinueWithEmailFragment.findNavController().navigate(
                                R.id.action_continueWithEmailFragment_to_forgotPasswordStep1
                            )
                        },
                        onLoginSuccess = this@ContinueWithEmailFragment::toLoggedIn,
                        onNavigateToRegisterPage = { email ->
                            this@ContinueWithEmailFragment.findNavController().navigate(
                                R.id.action_continueWithEmailFragment_to_password_registration,
                                bundleOf("email" to email)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Finishing the current activity after starting HomeActivity removes the entry flow, so Back
     * from home cannot return to the login screen.
     */
    private fun toLoggedIn() {
        SBmobileApplication.getInstance().startBeaconMonitoring()

        val intent = Intent(requireActivity(), HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Google Play services shows its own dialog for the given error code, which may offer the user
     * a way to resolve the problem.
     */
    fun showApiAvailabilityError(errorCode: Int) {
        val apiAvailability = GoogleApiAvailability.getInstance()
        // GOOGLE_PLAY_DIALOG_REQUEST is passed to the resolution dialog; a result for it would arrive
        // at the activity, which nothing shown here reads.
        apiAvailability.showErrorDialogFragment(requireActivity(), errorCode, AppConstants.GOOGLE_PLAY_DIALOG_REQUEST)
    }

    fun showDialogMessage(message: String) {
        showErrorDialog(message)
    }

    /**
     * requireContext throws if the fragment is not attached, so the screen should call this only
     * while the fragment is attached.
     */
    fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
