/*
 * Collects a phone number, asks the server to send an SMS code to it, and on success opens the OTP
 * screen with the full number. The binding comes in through bindView, which must run before
 * anything else because every other method reads mBinding. The PhoneNumberWatcher is built from
 * the stored country code, enables Continue as the user types, and supplies the pattern that
 * onClick checks the length against. Onboarding data is fetched alongside, kept in
 * onBoardingResource and read back through rows() to decide whether to show a verification bonus.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MessageDialog
import unnamed.OnBoardingResponse
import unnamed.PhoneNumberWatcher
import unnamed.PhoneVerificationRow
import unnamed.ScrollControl
import unnamed.ScrollableContent
import unnamed.VerifyAccountMainBinding
import unnamed.show
import unnamed.trackEvent
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class VerifyYourAccountMainFragment :
    Hilt_VerifyYourAccountMainFragment(),
    ScrollableContent,
    ScrollControl,
    View.OnClickListener {

    // Layout binding
    lateinit var mBinding: VerifyAccountMainBinding

    // Dependencies
    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    // ViewModels
    private val toDoListViewModel: ToDoListViewModel by activityViewModels()
    /**
     * Activity-scoped, so this is the same instance any other fragment in the activity gets
     * through activityViewModels; phoneVerificationViewModel below is scoped to this fragment
     * only.
     */
    private val dailyPollViewModel: DailyPollViewModel by activityViewModels()
    private val phoneVerificationViewModel: PhoneVerificationViewModel by viewModels()

    // Phone number formatting
    private lateinit var formattedPhoneTextWatcher: PhoneNumberWatcher
    /**
     * Set only in sendSmsCode, so it stays empty until the first send.
     */
    var phoneNumber: String = ""

    // Cached state
    private var onBoardingResource: Resource<OnBoardingResponse>? = null

    /**
     * The cast throws if the binding is of another type. Formatting is set up before the click
     * listeners, so formattedPhoneTextWatcher is initialized before onClick can read it.
     */
    override fun bindView(binding: ViewDataBinding, view: View) {
        this.mBinding = binding as VerifyAccountMainBinding

        // Initialize UI components
        initializeViews()
        setupPhoneNumberFormatting()
        loadData()
        setClickListeners()
    }

    /**
     * Initialize views and visibility settings
     */
    private fun initializeViews() {
        // Copies the current value once at bind time; later changes to uiState are not pushed into
        // the binding here.
        mBinding.uiState =
            phoneVerificationViewModel.uiState.value
        // Show/hide close icon based on app preferences
        mBinding.ivClose.visibility = if (appPreferenceManager.getBoolean("hideToolbar")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Setup phone number formatting with country code
     */
    private fun setupPhoneNumberFormatting() {
        // The callback flag drives both the enabled state and the background drawable, so the two
        // always change together.
        formattedPhoneTextWatcher = PhoneNumberWatcher(
            mBinding.etNumber,
            appPreferenceManager.getString("country_code")
        ) { enabled ->
            // enable/disable Continue button based on the entered number
            if (enabled){
                mBinding.btnContinue.isEnabled = true
                mBinding.btnContinue.setBackgroundResource(R.drawable.bg_rounded_corners_blue_25dp)
            }else{
                mBinding.btnContinue.isEnabled = false
                mBinding.btnContinue.setBackgroundResource(R.drawable.bg_rounded_corners_light_blue_25dp)
            }

        }

        // Set country code display
        mBinding.tvCountryCode.text = formattedPhoneTextWatcher.country.dialCode()
        mBinding.etNumber.addTextChangedListener(formattedPhoneTextWatcher)
    }

    /**
     * Set click listeners for interactive elements
     */
    private fun setClickListeners() {
        mBinding.btnContinue.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvVerifywithEmail.setOnClickListener(this)
    }


    /**
     * Fetch onboarding data from API
     */
    fun getOnBoardingData() {
        val token = appPreferenceManager.getString("token")
        // Tied to the view lifecycle, so the request is cancelled if the view is destroyed, and
        // updateUi runs only after the result arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            onBoardingResource = toDoListViewModel.getOnBoardingList(token)
            updateUi(onBoardingResource)
        }
    }

    /**
     * Send SMS verification code
     */
    fun sendSmsCode() {
        // The dial code is joined to the field text as it stands, e.g. "+1" and "5551234567" give
        // "+15551234567".
        phoneNumber = formattedPhoneTextWatcher.country.dialCode() + mBinding.etNumber.text.toString()
        // Loading is set before the network check; both result branches and the no-network branch
        // clear it.
        showProgressDialog(true, "")

        // orEmpty sends an empty token rather than null when none is stored.
        val params = hashMapOf<String, Any>(
            "token" to appPreferenceManager.getString("token").orEmpty(),
            "phone" to phoneNumber
        )

        // With no network, nothing is requested; loading is cleared and a short message is shown.
        if (GlobalUtility.isNetworkAvailable(context)) {
            viewLifecycleOwner.lifecycleScope.launch {
                when (val resource = dailyPollViewModel.getSMSCode(params)) {
                    is Resource.Success -> {
                        showProgressDialog(false, "")
                        analyticsService.trackEvent("verify_sms_continue")
                        navigateToOtp(phoneNumber)
                    }
                    is Resource.Error -> {
                        showProgressDialog(false, "")
                        // Every occurrence of the "there was a problem" text is stripped from the
                        // server message. If the message is null, the error text is set to null.
                        var message = resource.message
                        if (message?.contains(getString(R.string.there_was_a_prblem)) == true) {
                            message = message.replace(getString(R.string.there_was_a_prblem), "")
                        }
                        mBinding.errorLayout.visibility = View.VISIBLE
                        mBinding.tvError.visibility = View.VISIBLE
                        mBinding.tvError.text = message
                        mBinding.tvCountryCode.setBackgroundResource(R.drawable.bg_rounded_corner_red_oneside)
                        mBinding.tvCountryCode.setTextColor(resources.getColor(R.color.red_dark))
                        mBinding.llNumber.setBackgroundResource(R.drawable.bg_rounded_corner_white_25dp_redborder)
                        mBinding.etNumber.setTextColor(resources.getColor(R.color.red_dark))
                    }
                }
            }
        } else {
            showProgressDialog(false, "")
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Returns an empty map when the resource or its data is null.
     */
    fun rows(): Map<String, PhoneVerificationRow> =
        onBoardingResource?.data?.rows ?: emptyMap()

    private fun updateUi(resource: Resource<OnBoardingResponse>?) {
        val rowsMap = rows()
        // True only when requiredFields exists, does not list "phoneVerificationRow", and the rows
        // map has that key. A null requiredFields gives false.
        val isOn = resource?.data?.requiredFields?.let { req ->
            !req.contains("phoneVerificationRow") && rowsMap.containsKey("phoneVerificationRow")
        } ?: false

        val isOtpVerified = appPreferenceManager.getBoolean("OTP_VERIFIED")
        // Despite its name, this is true when the row's text is missing or empty, so the bonus is
        // shown only when that text is non-empty.
        val hasBonusLabel = rowsMap["phoneVerificationRow"]?.text.isNullOrEmpty()
        if (isOn && !isOtpVerified && !hasBonusLabel) {
            mBinding.llBonus.visibility = View.VISIBLE
            // Only the digits of the row text go into the string, e.g. "Earn 50 SB" becomes "50".
            mBinding.secondPart.text = getString(
                R.string.verification_bonus,
                rowsMap["phoneVerificationRow"]?.text?.filter { it.isDigit() }
            )
            mBinding.secondPart.show()
        }
    }
    /**
     * Navigate to verify with email screen
     */
    fun navigateToCheckEmail() {
        findNavController().navigate(R.id.action_verifyYourAccountMainFragment_to_checkEmailFragment)
    }

    /**
     * Navigate to OTP verification screen
     */
    private fun navigateToOtp(phoneNumber: String) {
        // The receiving screen must read the number under the same "UserMobileKey" key.
        findNavController().navigate(
            R.id.action_verify_your_account_main_fragment_to_otpViewFragment,
            bundleOf("UserMobileKey" to phoneNumber)
        )
    }


    override fun getLayoutResId(): Int = R.layout.fragment_verify_your_account_main

    fun loadData() {
        getOnBoardingData()
    }

    // ScrollableContent implementation
    override fun scrollBy(position: Int, offset: Long) { }
    /**
     * No scrolling in either direction, and scrollBy does nothing.
     */
    override fun canScrollVertically(direction: Int): Boolean = false

    // OnClickListener implementation
    override fun onClick(v: View) {
        when (v.id) {
            // Old error views are hidden first. An empty field gets one message, and a length that
            // differs from the watcher's current pattern gets another. The comparison counts every
            // character, so with a 12-character pattern exactly 12 characters must be entered,
            // formatting characters included.
            R.id.btn_Continue -> {
                mBinding.errorLayout.visibility = View.GONE
                mBinding.tvError.visibility = View.GONE
                if (mBinding.etNumber.text.toString().isEmpty()) {
                    mBinding.etNumber.error = getString(R.string.please_enter_phone)
                } else if (mBinding.etNumber.text.toString().length != formattedPhoneTextWatcher.currentPattern.length) {
                    mBinding.etNumber.error = getString(R.string.invalid_number)
                } else {
                    sendSmsCode()
                }
            }
            R.id.tv_VerifywithEmail -> navigateToCheckEmail()
            R.id.iv_Close -> findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // The field is cleared on every resume, including a return from the OTP screen. Since the
        // watcher is attached as a text listener, the clear also passes through it.
        mBinding.etNumber.text?.clear()
        AppUtility.lockPortraitMode(requireActivity())
    }

    companion object {
        /**
         * newInstance sets the arguments directly; the in-app moves in this class go through
         * navigation actions instead.
         */
        private    val TAG = VerifyYourAccountMainFragment::class.java.name
        fun tag() = TAG
        fun newInstance(args: Bundle?) = VerifyYourAccountMainFragment().apply {
            arguments = args
        }
    }
}
