/*
 * Shows a prompt asking the user to activate their account through the address under "email_id",
 * then handles taps on the screen's four controls. bindView stores the binding and email, then
 * builds the prompt and wires the listeners; later steps dereference the binding with !!, so they
 * rely on bindView having run first. Tapping "already verified" fetches the user status with the
 * stored "token" inside a lifecycle coroutine. handleUserStatus then navigates to the verified or
 * not-verified screen, or finishes the host activity on an error.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.CustomTypefaceSpan
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AnalyticsService
import unnamed.AppsFlyerAnalyticsService
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.databinding.FragmentCheckEmailBinding
import unnamed.UserRepository
import unnamed.UserStatus


@AndroidEntryPoint
class CheckEmailFragment : Hilt_CheckEmailFragment(), View.OnClickListener {
    /**
     * Set in bindView and read by the helpers it calls and by onClick.
     */
    var checkEmailBinding: FragmentCheckEmailBinding? = null

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService

    @Inject
    lateinit var userRepository: UserRepository
    /**
     * Read from preferences in bindView. showActivationText asserts it is non-null, so a missing
     * value throws there.
     */
    var emailId: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_check_email

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.checkEmailBinding = binding as FragmentCheckEmailBinding
        emailId = appPreferenceManager.getString("email_id")
        showActivationText()
        setClickListeners()

    }

    private fun showActivationText() {
        // The close icon is made visible only when the host is not HomeActivity.
        if (requireActivity() !is HomeActivity) {
            checkEmailBinding?.ivClose?.visibility = View.VISIBLE
        }
        val text =
            String.format(getString(R.string.to_activate), emailId)
        val spannableStringBuilder = SpannableStringBuilder(text)
        // Treats the email as the tail of the formatted text. For example, a 23-character text
        // ending in a 5-character email gives 18. The first 18 characters get TextStyle12Sp and
        // the last 5 get bold. If the result is 0 or less, no spans are set.
        val boldStartName = spannableStringBuilder.length - emailId!!.length
        if (boldStartName > 0) {
            spannableStringBuilder.setSpan(
                TextAppearanceSpan(context, R.style.TextStyle12Sp),
                0,
                boldStartName,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val boldSpan = CustomTypefaceSpan(requireContext(), CustomTypefaceSpan.BOLD)
            spannableStringBuilder.setSpan(
                boldSpan,
                boldStartName,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        checkEmailBinding!!.txtActivation.text = spannableStringBuilder
    }

    private fun setClickListeners() {
        checkEmailBinding!!.btnCheckEmail.setOnClickListener(this)
        checkEmailBinding!!.ivClose.setOnClickListener(this)
        checkEmailBinding!!.txtAlreadyVerify.setOnClickListener(this)
        checkEmailBinding!!.txtVerifyAccountWithSms.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_CheckEmail) {
            analyticsService.trackEvent("verify_email_checkemail")
            try {
                // Starts whatever activity handles ACTION_MAIN with the email-app category. A
                // missing handler or any other failure only prints the stack trace.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
            } catch (ae: ActivityNotFoundException) {
                ae.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (v.id == R.id.iv_Close) {
            findNavController().popBackStack()
        } else if (v.id == R.id.txt_VerifyAccountWithSms) {
            findNavController().navigateUp()

        } else if (v.id == R.id.txt_AlreadyVerify) {
            // Stores 0 under "user_status_timestamp" before the status request is made.
            appPreferenceManager.save("user_status_timestamp", 0L)
            analyticsService.trackEvent("verify_email_success")
            userStatus()
        }
    }

    /**
     * API Call to validate user active status
     */
    fun userStatus() {
        // Only handleUserStatus hides this dialog, and only for Success with data or Error without
        // data. Any other result leaves it showing.
        showProgressDialog(true, "")
        // The launched request is tied to the fragment's lifecycle scope.
        lifecycleScope.launch {
            handleUserStatus(
                userRepository.getUserStatus(
                    appPreferenceManager.getString(
                        "token"
                    )
                )
            )
        }
    }

    /**
     * Handle success and error cases related to [UserStatus]
     *
     * @param it is [Resource<UserStatus>]
     */
    private fun handleUserStatus(it: Resource<UserStatus>?) {
        // A null resource throws here because of the !! assertion.
        if (it!!.data != null && it is Resource.Success) {
            showProgressDialog(false, "")
            if (it.data?.emailVerified == true) {
                appPreferenceManager.save("user_status_timestamp", 0L)
                // Both timestamp keys are reset to 0 once the email is confirmed, before AppsFlyer
                // logs the event.
                appPreferenceManager.save("user_status_timestamps", 0L)
                appsFlyerAnalyticsService.logEvent("email_verify")
                navigateToAccountVerified()
            } else {
                navigateToAccountNotVerified()
            }
        } else if (it.data == null && it is Resource.Error) {
            showProgressDialog(false, "")
            // The host activity is finished only when safeActivity is non-null.
            if (safeActivity != null) requireActivity().finish()
        }
    }

    /**
     * Navigate to account not verified fragment
     */
    private fun navigateToAccountNotVerified() {
        findNavController().navigate(
            R.id.action_checkEmailFragment_to_accountNotVerifiedFragment

        )
    }

    /**
     * Navigate to account verified fragment
     */
    private fun navigateToAccountVerified() {
        findNavController().navigate(
            R.id.action_checkEmailFragment_to_accountVerifiedFragment

        )
    }

    /**
     * className holds the fully qualified name of this fragment class.
     */
    companion object {
        /**
         * The constant className
         */
        val className = CheckEmailFragment::class.java.name
    }
}
