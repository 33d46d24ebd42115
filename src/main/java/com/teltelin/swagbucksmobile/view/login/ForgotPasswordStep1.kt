/*
 * Runs the first forgot-password screen: it checks the typed e-mail through Validation and shows
 * an inline error for each rejection, or on success builds a signed ForgetPasswordRequest, hands
 * it to LoginViewModel and observes forgetPasswordResponse. The submit button and the keyboard's
 * done or enter action both lead into validateAndSubmit. Response states drive a progress dialog,
 * an error dialog, or a move to ForgotPasswordStep2 through fragmentListner. bindView must run
 * before any submission, since it stores the binding and builds the progress dialog that later
 * methods dereference with !!.
 */
package com.teltelin.swagbucksmobile.view.login

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.viewModels
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.ForgetPasswordRequest
import com.teltelin.core.shared.EncryptionUtils
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.teltelin.swagbucksmobile.viewmodel.LoginViewModel
import unnamed.FragmentForgetPasswordStep1Binding
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.view.validator.Validation

@AndroidEntryPoint
class ForgotPasswordStep1 : Hilt_ForgotPasswordStep1() {
    override fun getLayoutResId(): Int = R.layout.fragment_forget_password_step1
    /**
     * Set only in bindView; every later access uses !!, so it must not be read before the view is
     * bound.
     */
    var stepBinding: FragmentForgetPasswordStep1Binding? = null
    @Inject
    lateinit var validation: Validation
    private val viewModel by viewModels<LoginViewModel>()
    override fun bindView(binding: ViewDataBinding, view: View) {
        // The cast assumes the base class inflated fragment_forget_password_step1, the layout
        // returned by getLayoutResId.
        this.stepBinding = binding as FragmentForgetPasswordStep1Binding
        // Built once per bind and reused by handleResource to show and dismiss on each loading
        // change.
        progressDialog = requireActivity().let { messageDialog.buildProgressDialog(it, getString(R.string.please_wait)) }
        val displaymetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        this.stepBinding!!.etEmail.setOnEditorActionListener(editorActionListener)
        this.stepBinding!!.btnSubmitForgotPWS.setOnClickListener    { validateAndSubmit() }
        this.stepBinding!!.ivBackHeader.setOnClickListener () { fragmentListner?.popFragment() }

    }


    /**
     * Submits on the IME done action or an enter key. When actionId is not done and event is null,
     * reading keyCode throws, and the catch returns false so the editor keeps its default
     * handling.
     */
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

    /**
     * Only SUCCESS leads to a request; each failing result writes its own message into
     * tvErrorEmail via Validation.setError, and any other result does nothing.
     */
    fun validateAndSubmit() {
        GlobalUtility.hideKeyboard(stepBinding!!.etEmail)
        when (validation.emailValidation(stepBinding!!.etEmail)) {
            Validation.ValidationResult.EMPTY_EMAIL -> {
                Validation.setError(
                    requireContext(),
                    stepBinding!!.view,
                    stepBinding!!.tvEmailHint,
                    stepBinding!!.etEmail,
                    stepBinding!!.tvErrorEmail,
                    getString(R.string.prompt_email_empty)
                )
            }
            Validation.ValidationResult.ERROR_EMAIL_6 -> {
                Validation.setError(
                    requireContext(),
                    stepBinding!!.view,
                    stepBinding!!.tvEmailHint,
                    stepBinding!!.etEmail,
                    stepBinding!!.tvErrorEmail,
                    getString(R.string.prompt_email_lessthan_6)
                )
            }
            Validation.ValidationResult.ERROR_EMAIL_70 -> {
                Validation.setError(
                    requireContext(),
                    stepBinding!!.view,
                    stepBinding!!.tvEmailHint,
                    stepBinding!!.etEmail,
                    stepBinding!!.tvErrorEmail,
                    getString(R.string.prompt_email_morethan_70)
                )
            }
            Validation.ValidationResult.ERROR_EMAIL -> {
                Validation.setError(
                    requireContext(),
                    stepBinding!!.view,
                    stepBinding!!.tvEmailHint,
                    stepBinding!!.etEmail,
                    stepBinding!!.tvErrorEmail,
                    getString(R.string.prompt_invalid_email)
                )
            }
            Validation.ValidationResult.SUCCESS -> {
                Validation.resetError(
                    requireContext(),
                    stepBinding!!.view,
                    stepBinding!!.tvEmailHint,
                    stepBinding!!.etEmail,
                    stepBinding!!.tvErrorEmail
                )
                // Sets the request first, then swaps the observer: removing the old ones keeps a
                // repeat tap from delivering each response to handleResource more than once.
                viewModel!!.setForgetPasswordRequest(buildRequest())
                if (viewModel!!.forgetPasswordResponse.hasActiveObservers()) viewModel!!.forgetPasswordResponse.removeObservers(
                    this)
                viewModel!!.forgetPasswordResponse.observe(this) { generalResponseResource -> handleResource(generalResponseResource) }
            }
            else -> {}
        }
    }

    /**
     * Reads the e-mail text at submit time, so the request carries the same value that was just
     * validated.
     */
    fun buildRequest(): ForgetPasswordRequest {
        val strEmailAddress = stepBinding!!.etEmail.text.toString()
        return ForgetPasswordRequest().apply{
            this.emailAddress=strEmailAddress
            // The signature is the MD5 hash of the e-mail address joined with the API secret
            this.signature=
                EncryptionUtils.getHashMd5FromString("$strEmailAddress:API_SECRET_PLACEHOLDER")
        }
    }

    /**
     * A null resource or LOADING shows the progress dialog; any other state dismisses it. ERROR or
     * missing data gives the generic server-unreachable message, a body status of 400 shows the
     * server's own message, and every other status, for example 200, moves on to
     * ForgotPasswordStep2.
     */
    private fun handleResource(resource: Resource<GeneralResponse>?) {
        if (resource == null || resource.status == Status.LOADING) {
            progressDialog!!.show()
        } else {
            progressDialog!!.dismiss()
            // The observer stays attached; validateAndSubmit replaces it for the next request.
            if (resource.status == Status.ERROR || resource.data == null) {
                messageDialog.showMessageDialog(requireActivity(), getString(R.string.error_server_not_reachable))
            } else {
                if (resource.data != null && resource.data!!.status == 400) {
                    messageDialog.showMessageDialog(requireActivity(), resource.data?.message)
                } else {
                    fragmentListner?.showFragment(null, ForgotPasswordStep2.TAG)
                }
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = ForgotPasswordStep1::class.java.name
        fun getLogTag(): String {
            return TAG
        }
        fun newInstance(): ForgotPasswordStep1 {
            return ForgotPasswordStep1()
        }
        /** What LoginNavigationController calls to place this page in LoginActivity's container. */
        @JvmStatic
        fun create(): ForgotPasswordStep1 = newInstance()
    }
}
