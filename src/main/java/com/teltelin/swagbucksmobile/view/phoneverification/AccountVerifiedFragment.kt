/*
 * Shows the screen confirming that an account is verified. bindView keeps the binding and sends
 * both the close icon and Get Started to navigateBack. It also asks for the user status in the
 * background and stores two preference flags as true. navigateBack either finishes a host activity
 * that is not HomeActivity, or unwinds the navigation stack to the first destination it finds.
 * onResume makes the root view take focus and mark the back key release as handled.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.teltelin.swagbucksmobile.databinding.FragmentAccountVerifiedSuccessfullyBinding as AccountVerifiedBinding
import unnamed.AppsFlyerAnalyticsService
import unnamed.UserRepository
import unnamed.UserStatus
import androidx.databinding.ViewDataBinding
import javax.inject.Inject

@AndroidEntryPoint
class AccountVerifiedFragment : Hilt_AccountVerifiedFragment(), View.OnClickListener {

    var verifiedBinding: AccountVerifiedBinding? = null

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var appsFlyerAnalyticsService : AppsFlyerAnalyticsService

    @Inject
    lateinit var userRepository: UserRepository

    companion object {
        /**
         * Holds the fully qualified class name.
         */
        val className: String = AccountVerifiedFragment::class.java.name
    }

    override fun getLayoutResId() = R.layout.fragment_account_verified_successfully

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.verifiedBinding = binding as AccountVerifiedBinding
        setClickListeners()
        getUserStatus()
        //Setting value of game otp verification flag to true
        appPreferenceManager.save("game_otp_verification",true)
        appPreferenceManager.save("MFA_REQUEST_LINK_UPDATE",true)
    }

    private fun setClickListeners() {
        // The !! assertions hold because this is only called from bindView, right after the
        // binding is set.
        verifiedBinding!!.ivClose.setOnClickListener(this)
        verifiedBinding!!.btnGetStarted.setOnClickListener(this)
    }

    /**
     * call user status api to get status of user
     */
    fun getUserStatus() {
        // This uses the fragment's lifecycleScope rather than the view's, so the request can
        // finish after the view is gone, until the fragment is destroyed.
        lifecycleScope.launch {
            val resource = userRepository.getUserStatus(appPreferenceManager.getString("token"))
            handleUserStatus(resource)
        }
    }

    private fun handleUserStatus(resource: Resource<UserStatus>) {
        when (resource) {
            is Resource.Success -> {

            }

            is Resource.Error -> {
            }
        }
    }

    fun navigateBack() {
        if (requireActivity() !is HomeActivity) {
            requireActivity().finish()
        } else {
            // The destinations are tried in order, and each popBackStack returns false when its
            // destination is not on the stack. The verify main screen is removed itself, while the
            // others are kept. For example, with no verify screen on the stack but a surveys
            // screen present, the user lands on the surveys screen.
            if (!findNavController().popBackStack(
                    R.id.verify_your_account_main_fragment,
                    true
                )
            ) {
                if (!findNavController().popBackStack(R.id.surveysMainFragment, false)) {
                    if (!findNavController().popBackStack(R.id.gameFragment, false)) {
                        findNavController().popBackStack(R.id.nav_home, false)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_Close -> {
                navigateBack()

            }
            R.id.btn_GetStarted -> {
                navigateBack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Only the release of the back key returns true and is treated as handled. The press and
        // all other keys return false and pass on.
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else false
        }

    }
}
