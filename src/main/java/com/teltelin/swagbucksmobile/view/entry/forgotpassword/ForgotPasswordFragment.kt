package com.teltelin.swagbucksmobile.view.entry.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ErrorMessage
import unnamed.ForgotPasswordViewModel
import unnamed.FragmentForgotPasswordBinding

/**
 * Step 1 of the password reset (fragment_forgot_password): the user types the account email and
 * asks for a reset mail; ForgotPasswordViewModel checks it and sends it, and on success the flow
 * goes on to the check-your-inbox step.
 */
@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    private val viewModel: ForgotPasswordViewModel by viewModels()

    private var binding: FragmentForgotPasswordBinding? = null
    private val getBinding get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.etEmail.setText(viewModel.uiState.value.email)
        getBinding.etEmail.doAfterTextChanged { viewModel.onEmailTextChanged(it?.toString().orEmpty()) }
        getBinding.txtvwSendEmail.setOnClickListener { viewModel.onResetPasswordClick() }
        getBinding.imgvwBack.setOnClickListener { findNavController().navigateUp() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    val error = state.errorMessage
                    getBinding.tvErrorEmail.isVisible = error != null
                    getBinding.tvErrorEmail.text = when (error) {
                        is ErrorMessage.PlainText -> error.contentText
                        is ErrorMessage.StringResourceText -> getString(error.resId)
                        null -> ""
                    }
                    getBinding.txtvwSendEmail.isEnabled = !state.isErrorDialogVisible
                    state.genericError?.let {
                        viewModel.onDialogMessageShown()
                        showErrorDialog(it)
                    }
                    if (state.isNavigateToStep2) {
                        viewModel.onNavigationHandled()
                        findNavController().navigate(R.id.action_forgotPassword_to_checkYourInbox)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
