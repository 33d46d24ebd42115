/*
 * Shows a check-your-inbox screen, built either as a Compose screen or as a data-bound layout
 * depending on the PROJECT_ELEVATE feature flag. Only the Compose path gets click handling, and
 * each of its three callbacks leaves the screen by popping the navigation back stack.
 */
package com.teltelin.swagbucksmobile.view.entry.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.FragmentCheckYourInboxBinding
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckYourInboxFragment : Hilt_CheckYourInboxFragment() {

    /**
     * Stays null when the Compose path is taken, so getBinding throws IllegalStateException if
     * read there or before inflation.
     */
    private var binding: FragmentCheckYourInboxBinding? = null
    private val getBinding get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The same flag is checked again in onViewCreated, and both checks must agree on the path.
        if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
            return ComposeView(requireContext()).apply {
                setContent {
                    // The primary button returns to the email screen, the secondary button goes to
                    // the previous screen, and the back button returns to the entry screen.
                    CheckYourInboxScreen(
                        onPrimaryClick = {
                            navigateToContinueWithEmail()
                        }, onSecondaryClick = {
                            navigateBack()
                        }, onBackClick = {
                            navigateToEntry()
                        })
                }
            }
        }
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_check_your_inbox, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) return
        // fragment_check_your_inbox of this version holds no buttons (R.java has no
        // primaryButton/secondaryButton ids), so the view path has nothing to wire.
    }

    // Pops the back stack down to the email screen, keeping it.
    private fun navigateToContinueWithEmail() {
        findNavController().popBackStack(R.id.continueWithEmailFragment, false)
    }

    private fun navigateBack() {
        // Pops only the top entry, which returns to whichever screen opened this one.
        findNavController().popBackStack()
    }

    // Pops the back stack down to the entry screen, keeping it.
    private fun navigateToEntry() {
        findNavController().popBackStack(R.id.entryFragment, false)
    }
}
