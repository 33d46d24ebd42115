package com.teltelin.swagbucksmobile.view.login

import android.util.DisplayMetrics
import android.view.View

import com.teltelin.swagbucksmobile.R

import javax.inject.Inject

import unnamed.FragmentForgetPasswordStep2Binding
import dagger.hilt.android.AndroidEntryPoint
import com.teltelin.swagbucksmobile.view.validator.Validation
import androidx.databinding.ViewDataBinding

/**
 * PURPOSE: Forgot Password Step 2 Screen.
 **/
@AndroidEntryPoint
class ForgotPasswordStep2 : Hilt_ForgotPasswordStep2() {

    /**
     * Local Variables :
     * @property binding Used to access views from the layout file.
     */
    var stepBinding: FragmentForgetPasswordStep2Binding? = null

    @Inject
    lateinit var validation: Validation

    @Inject
    lateinit var loginNavigationController: LoginNavigationController

    override fun getLayoutResId(): Int = R.layout.fragment_forget_password_step2

    override fun bindView(binding: ViewDataBinding, rootView: View) {
        // The base hands over a generic binding, and the cast assumes the layout from layoutId is
        // always the one inflated here.
        this.stepBinding = binding as FragmentForgetPasswordStep2Binding
        // Display metrics are fetched here but not used further.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Both buttons go back to the same place: the login page, with the back stack cleared.
        this.stepBinding!!.primaryButton.setOnClickListener { onPrimaryButtonClick(it) }
        this.stepBinding!!.secondaryButton.setOnClickListener { onSecondaryButtonClick(it) }
    }

    internal fun onPrimaryButtonClick(view: View) {
        loginNavigationController.navigateBackToLogin()    }

    /**
     * Same target as the primary button, so either choice returns the user to the email step.
     */
    internal fun onSecondaryButtonClick(view: View) {
        loginNavigationController.navigateBackToLogin()
    }

    companion object {
        //Create instance of Fragment
        fun newInstance(): ForgotPasswordStep2 {
            return ForgotPasswordStep2()
        }

        /** What LoginNavigationController calls to place this page in LoginActivity's container. */
        @JvmStatic
        fun create(): ForgotPasswordStep2 = newInstance()

        //Tag of the fragment.
        @JvmField
        val TAG: String = ForgotPasswordStep2::class.java.name
    }
}
