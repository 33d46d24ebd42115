/*
 * Screen for verifying the phone number again. It inflates a data-bound layout and wires its
 * buttons to three actions: requesting an SMS code, opening the check-email screen, or popping
 * back. Three coroutines collect the view model's UI state, messages and navigation events. State
 * is pushed into the binding, each message opens an error dialog, and an SMS verification event
 * opens the OTP view with the phone number. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import com.teltelin.modules.shared.PreferencesStore
import unnamed.UiMessage
import unnamed.VerifyAccountMainBinding

@AndroidEntryPoint
class ReverifyPhoneFragment : Hilt_ReverifyPhoneFragment() {

    @Inject
    lateinit var preferencesStore: PreferencesStore

    private var _binding: VerifyAccountMainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<PhoneVerificationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VerifyAccountMainBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, since the fragment instance can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon is shown only when the toolbar is hidden
        val hideToolbar = preferencesStore.withBlocking { getBoolean("hideToolbar") }
        binding.ivClose.isVisible=hideToolbar

        binding.btnRequestCode.setOnClickListener { viewModel.requestSmsCode() }
        binding.btnCheckEmail.setOnClickListener {
            findNavController().navigate(R.id.action_reverifyPhoneFragment_to_checkEmailFragment)
        }
        binding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        // Scoped to the view lifecycle, so each collector is cancelled when the view is destroyed
        // rather than touching a cleared binding.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.uiState.collect() { handleUiState(it) }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.showMessageFlow.collect() { handleErrorMessage(it) }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.navigateTo.collect() { handleNavigation(it) }
        }
    }

    private fun handleUiState(uiState: PhoneVerificationUiState) {
        binding.setUiState(uiState)
    }

    private fun handleErrorMessage(event: UiMessage) {
        showErrorDialog(event.message)
    }

    /**
     * Only SmsVerification navigates, passing the phone under "UserMobileKey".
     */
    private fun handleNavigation(state: PhoneVerificationState) {
        when (state) {
            is PhoneVerificationState.SmsVerification -> {
                findNavController().navigate(
                    R.id.action_reverifyPhoneFragment_to_otpViewFragment,
                    bundleOf("UserMobileKey" to state.userPhone)
                )
            }
        }
    }

}
