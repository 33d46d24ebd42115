package com.teltelin.swagbucksmobile.view.login

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.ForgetPasswordRequest
import com.teltelin.swagbucksmobile.utils.EncryptionUtils
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ForgotPasswordViewModel
import unnamed.FragmentForgetPasswordStep1Binding
import unnamed.ICustomDialogs
import androidx.databinding.ViewDataBinding
import unnamed.ValidationUtils

@AndroidEntryPoint
class ForgotPasswordStep1 : BaseFragment<IForgetPasswordStep1View.Presenter?>() {
    override val layoutId: Int
        get() = R.layout.fragment_forget_password_step1
    var binding: FragmentForgetPasswordStep1Binding? = null
    @Inject
    lateinit var validation: ValidationUtils
    @Inject
    lateinit var messageDialog: ICustomDialogs
    private var progressDialog: Dialog? = null
    private val viewModel by viewModels<ForgotPasswordViewModel>()
    override fun onViewCreated(binding: ViewDataBinding, view: View) {
        this.binding = binding as FragmentForgetPasswordStep1Binding
        progressDialog = requireActivity().let { messageDialog.initProgressDialog(it, getString(R.string.please_wait)) }
        val displaymetrics = DisplayMetrics()
        baseActivity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        this.binding!!.etEmail.setOnEditorActionListener(editorActionListener)
        this.binding!!.btnSubmitForgotPWS.setOnClickListener    { validateAndSubmit() }
        this.binding!!.ivBackHeader.setOnClickListener () { findNavController().navigateUp() }

    }


    private val editorActionListener = OnEditorActionListener { v, actionId, event ->
        try {
            if (actionId == EditorInfo.IME_ACTION_DONE || event.keyCode == KeyEvent.KEYCODE_ENTER) {
                validateAndSubmit()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
            } catch (e: Exception) {
                return@OnEditorActionListener false
            }
    }

    fun validateAndSubmit() {
        GlobalUtility.hideKeyboard(binding!!.etEmail)
        when (validation.validateEmail(binding!!.etEmail)) {
            ValidationUtils.EMAIL_RESULT.EMPTY_EMAIL -> {
                ValidationUtils.setErrorAndAnimate(
                    requireContext(),
                    binding!!.view,
                    binding!!.tvEmailHint,
                    binding!!.etEmail,
                    binding!!.tvErrorEmail,
                    getString(R.string.prompt_email_empty)
                )
            }
            ValidationUtils.EMAIL_RESULT.ERROR_EMAIL_6 -> {
                ValidationUtils.setErrorAndAnimate(
                    requireContext(),
                    binding!!.view,
                    binding!!.tvEmailHint,
                    binding!!.etEmail,
                    binding!!.tvErrorEmail,
                    getString(R.string.prompt_email_lessthan_6)
                )
            }
            ValidationUtils.EMAIL_RESULT.ERROR_EMAIL_70 -> {
                ValidationUtils.setErrorAndAnimate(
                    requireContext(),
                    binding!!.view,
                    binding!!.tvEmailHint,
                    binding!!.etEmail,
                    binding!!.tvErrorEmail,
                    getString(R.string.prompt_email_morethan_70)
                )
            }
            ValidationUtils.EMAIL_RESULT.ERROR_EMAIL -> {
                ValidationUtils.setErrorAndAnimate(
                    requireContext(),
                    binding!!.view,
                    binding!!.tvEmailHint,
                    binding!!.etEmail,
                    binding!!.tvErrorEmail,
                    getString(R.string.prompt_invalid_email)
                )
            }
            ValidationUtils.EMAIL_RESULT.SUCCESS -> {
                ValidationUtils.removeErrorAndAnimate(
                    requireContext(),
                    binding!!.view,
                    binding!!.tvEmailHint,
                    binding!!.etEmail,
                    binding!!.tvErrorEmail
                )
                viewModel!!.forgetPasswordRequest = buildRequest()
                if (viewModel!!.forgetPasswordResponse.hasActiveObservers()) viewModel!!.forgetPasswordResponse.removeObservers(
                    this)
                viewModel!!.forgetPasswordResponse.observe(this) { generalResponseResource -> handleResource(generalResponseResource) }
            }
        }
    }

    fun buildRequest(): ForgetPasswordRequest {
        val strEmailAddress = binding!!.etEmail.text.toString()
        return ForgetPasswordRequest().apply{
            this.emailAddress=strEmailAddress
            // The signature is the MD5 hash of the e-mail address joined with the API secret
            this.signature=
                EncryptionUtils.getHashMd5FromString("$strEmailAddress:API_SECRET_PLACEHOLDER")
        }
    }

    private fun handleResource(resource: Resource<GeneralResponse?>?) {
        if (resource == null || resource.status == Status.LOADING) {
            progressDialog!!.show()
        } else {
            progressDialog!!.dismiss()
            viewModel!!.rateAppResponse.removeObservers(this)
            if (resource.status == Status.ERROR || resource.data == null) {
                messageDialog.showMessageDialog(requireActivity(), getString(R.string.error_server_not_reachable))
            } else {
                if (resource.data != null && resource.data!!.status == 400) {
                    messageDialog.showMessageDialog(requireActivity(), resource.data?.message)
                } else {
                    findNavController().navigate(R.id.action_forgotPasswordStep1_to_forgotPasswordStep2)
                }
            }
        }
    }

    companion object {
        private val TAG: String = ForgotPasswordStep1::class.java.name
        fun getLogTag(): String {
            return TAG
        }
        fun newInstance(): ForgotPasswordStep1 {
            return ForgotPasswordStep1()
        }
    }
}
