package com.teltelin.swagbucksmobile.view.login

import android.util.DisplayMetrics
import android.view.View

import androidx.navigation.fragment.findNavController

import com.teltelin.swagbucksmobile.R

import javax.inject.Inject

import unnamed.FragmentForgetPasswordStep2Binding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Validation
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
    var binding: FragmentForgetPasswordStep2Binding? = null

    @Inject
    lateinit var validation: Validation

    override val layoutId: Int
        get() = R.layout.fragment_forget_password_step2

    override fun onViewBound(binding: ViewDataBinding, rootView: View) {
        // The base hands over a generic binding, and the cast assumes the layout from layoutId is
        // always the one inflated here.
        this.binding = binding as FragmentForgetPasswordStep2Binding
        // Display metrics are fetched here but not used further.
        val metrics = DisplayMetrics()
        currentActivity()?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Both buttons pop to the same destination; inclusive false keeps
        // continueWithEmailFragment on the stack as the visible screen.
        this.binding!!.primaryButton.setOnClickListener { onPrimaryButtonClick(it) }
        this.binding!!.secondaryButton.setOnClickListener { onSecondaryButtonClick(it) }
    }

    internal fun onPrimaryButtonClick(view: View) {
        findNavController().popBackStack(R.id.continueWithEmailFragment, false)    }

    /**
     * Same target as the primary button, so either choice returns the user to the email step.
     */
    internal fun onSecondaryButtonClick(view: View) {
        findNavController().popBackStack(R.id.continueWithEmailFragment, false)
    }

    companion object {
        //Create instance of Fragment
        fun newInstance(): ForgotPasswordStep2 {
            return ForgotPasswordStep2()
        }

        //Tag of the fragment.
        val TAG: String = ForgotPasswordStep2::class.java.name
    }
}
