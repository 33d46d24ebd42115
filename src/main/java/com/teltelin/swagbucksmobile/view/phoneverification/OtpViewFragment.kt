/*
 * Runs the PIN entry screen for phone verification. Typed text and verify or resend taps go to
 * OtpViewModel, and four flows from that view model are collected on the view lifecycle scope.
 * uiState sets the PIN colours, the cooldown text and a progress dialog. showMessageFlow opens
 * error dialogs, and uiActionFlow either clears the PIN or logs analytics and moves to the
 * verified screen, which navigateTo also does. The binding exists only between onCreateView and
 * onDestroyView, so every collector uses viewLifecycleOwner and stops before the binding is
 * cleared.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import unnamed.AppsFlyerAnalyticsService
import unnamed.FragmentOtpviewBinding2 as FragmentOtpBinding
import com.teltelin.swagbucksmobile.view.common.LinkableTextViewWrapper as ResendHandler

@AndroidEntryPoint
class OtpViewFragment : Hilt_OtpViewFragment() {

    companion object {
        val tag: String = OtpViewFragment::class.java.name
    }

    private var _binding: FragmentOtpBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding: FragmentOtpBinding
        get() = _binding!!

    private val viewModel: OtpViewModel by viewModels()
    /**
     * A weak reference, so this field alone does not keep the dialog alive. Once the dialog is
     * collected, get() returns null and the dismiss and isShowing calls are skipped.
     */
    private var dialogRef: WeakReference<Dialog>? = null

    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService

    private fun navigateToVerified() {
        findNavController().navigate(R.id.action_otpViewFragment_to_account_verified_fragment)
    }

    /**
     * Acts only when the clicked title equals the localized resend_code string. The link and timer
     * are hidden before resendPin runs, so the hidden link cannot be tapped again.
     */
    private val resendHandler =
        object : ResendHandler(1) {
            override fun onLinkClicked(title: String?) {
                if (title == getString(R.string.resend_code)) {
                    binding.resendLink.visibility = View.GONE
                    binding.resendTimer.visibility = View.GONE
                    viewModel.resendPin()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        // Gives the layout the current state at once, before the first uiState emission arrives in
        // onViewCreated.
        binding.uiState = viewModel.uiState.value
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Closes any progress dialog when the screen leaves the foreground, so it does not stay
        // over other content.
        dialogRef?.get()?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pinOtpView.requestFocus()
        binding.verifyButton.setOnClickListener {
            viewModel.verifyPin(binding.pinOtpView.text.toString())
        }
        binding.pinOtpView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {}

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Sends the whole current text, not the changed range, so the view model
                    // always holds the full PIN. Deleting one digit from 1234 sends 123.
                    val text = binding.pinOtpView.text.toString()
                    viewModel.updatePin(text)
                }

                override fun afterTextChanged(editable: Editable?) {}
            }
        )
        // Registers the same resend_code string that onLinkClicked checks, then wraps the text
        // view so that phrase becomes the clickable link.
        resendHandler.addKeywordsToMatch(*arrayOf(getString(R.string.resend_code)))
        resendHandler.wrap(binding.tvOtpNotReceived)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->

                binding.uiState = state
                // Both the digit underline and the text take the primary theme colour while the
                // state is valid, and dark red otherwise.
                if (state.isValid) {
                    val color = resources.getColor(R.color.theme_color_primary, null)
                    binding.pinOtpView.setLineColor(color)
                    binding.pinOtpView.setTextColor(color)
                } else {
                    val color = resources.getColor(R.color.red_dark, null)
                    binding.pinOtpView.setLineColor(color)
                    binding.pinOtpView.setTextColor(color)
                }
                // The text changes only while hasCoolDown is true, so with no cooldown the last
                // shown text stays as it was. A remainingSeconds of 30 fills the placeholder in
                // try_again_in_x_seconds.
                if (state.hasCoolDown) {
                    binding.tryAgainText.text =
                        getString(R.string.try_again_in_x_seconds, state.remainingSeconds)
                }
                if (state.showProgress) {
                    // A new dialog is made only when no earlier one is still showing, and that
                    // dialog is the one held for dismissal.
                    if (dialogRef?.get()?.isShowing != true) {
                        dialogRef =
                            WeakReference(
                                Dialog(requireContext(), R.style.stylePTRDialog)
                            )
                        dialogRef?.get()?.setContentView(R.layout.view_progress_dialog)
                        dialogRef?.get()?.show()
                    }
                } else {
                    // Dismisses through the held reference, which points only to the last dialog
                    // created above.
                    dialogRef?.get()?.dismiss()
                }
                // Sets the listener again on each emission. Each new listener replaces the
                // previous one, so one tap still navigates up only once.
                binding.backButton.setOnClickListener { findNavController().navigateUp() }
            }
        }
        // Navigates on every emission, whatever its value.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.navigateTo.collect {
            navigateToVerified()
        } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showMessageFlow.collect {
                showErrorDialog(it.message)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiActionFlow.collect {
                when (it) {
                    VerificationUiState.ResetPinUi -> {
                        binding.pinOtpView.text?.clear()
                    }
                    VerificationUiState.UserVerifiedUi -> {
                        AnalyticsLogger.logEvent(
                            analyticsService,
                            "verify_sms_success"
                        )

                        // Both analytics events are logged before navigation, while this fragment
                        // is still current.
                        appsFlyerAnalyticsService.logEvent("phone_verify")
                        navigateToVerified()
                    }
                }
            }
        }
        // The superclass call comes after all listeners and collectors are set up.
        super.onViewCreated(view, savedInstanceState)
    }


}
