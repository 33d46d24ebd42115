/*
 * Shows a screen telling the user their account is not verified. It displays the stored email and
 * turns two phrases in the resend text into links. One link sends a resend-email request through
 * the view model shared with the activity. The other opens the change-email flow. bindView must
 * run first, because it keeps the binding, reads the email, sets up listeners and links, and then
 * fills the view. The binding is cleared in onDestroyView, so later calls that reach it through
 * ?.apply do nothing.
 */
package com.teltelin.swagbucksmobile.view.phoneverification

import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teltelin.core.shared.EncryptionUtils
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.FragmentAccountNotVerifiedBinding2 as AccountNotVerifiedBinding
import com.teltelin.swagbucksmobile.view.common.LinkableTextViewWrapper as ClickableSpanHelper
import unnamed.MessageDialog
import androidx.databinding.ViewDataBinding
import unnamed.UrlConfig
import java.util.Locale
import javax.inject.Inject
import android.view.View

@AndroidEntryPoint
class AccountNotVerifiedFragment : Hilt_AccountNotVerifiedFragment(), View.OnClickListener {

    companion object {
        /**
         * Holds the fully qualified class name.
         */
        val TAG: String = AccountNotVerifiedFragment::class.java.name
    }

    var notVerifiedBinding: AccountNotVerifiedBinding? = null

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    /**
     * activityViewModels makes this view model shared with the host activity and its other
     * fragments.
     */
    private val viewModel: DailyPollViewModel by activityViewModels()

    var emailId: String? = null

    /**
     * Handles clicks on the resend email and change email links
     * */
    var clickableSpanHelper: ClickableSpanHelper =
        object : ClickableSpanHelper(ClickableSpanHelper.MODE.TEXT) {
            // The clicked text is compared to both string resources ignoring case, and any other
            // string does nothing.
            override fun onLinkClicked(clickString: String) {
                if (clickString.equals(
                        getString(R.string.resend_emai), true
                    )
                ) {
                    resendEmail()
                } else if (clickString.equals(
                        getString(R.string.change_email_addr), true
                    )
                ) {
                    // This stored flag chooses the flow: the re-auth nav destination, given a
                    // title and the change-email URL, or an in-app web view of the dynamic
                    // change-email URL.
                    if (appPreferenceManager.getBoolean("show_google_sso_re_auth_screen")) {
                        findNavController().navigate(
                            R.id.google_sso_re_auth_fragment,
                            bundleOf(
                                "screenTitle" to getString(R.string.change_email_addr).replaceFirstChar { it.titlecase() },
                                "redirectUrl" to UrlConfig.changeEmailUrl()
                            )
                        )
                    } else {
                        InAppWebView.start(
                            requireContext(),
                            true,
                            WebUrlBuilder.buildDynamicUrl(UrlConfig.changeEmailUrl()),
                            ""
                        )
                    }
                }
            }
        }

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.notVerifiedBinding = binding as AccountNotVerifiedBinding
        // If no email is stored this is null, and the email view is then left empty.
        emailId = appPreferenceManager.getString("email_id")

        setClickListeners()
        // The keywords must be registered before wrap below, so the wrapper knows which substrings
        // to turn into links.
        clickableSpanHelper.addKeywordsToMatch(
            *arrayOf(
                getString(R.string.resend_emai), getString(R.string.change_email_addr)
            )
        )
        clickableSpanHelper.setColor(ContextCompat.getColor(requireContext(), R.color.theme_color_a))
        this.notVerifiedBinding?.apply {
            clickableSpanHelper.wrap(tvResendEmail)
            // A transparent highlight hides the background drawn while a link in the text is
            // pressed.
            tvResendEmail.highlightColor = Color.TRANSPARENT
        }
        updateEmailView()

    }

    /**
     * Shows the user's email and, outside HomeActivity, the close button
     * */
    fun updateEmailView() {
        notVerifiedBinding?.apply {
            //close button is only shown outside HomeActivity
            if (requireActivity() !is HomeActivity) {
                ivClose.visibility = View.VISIBLE
            }
            tvEmail.text = emailId
        }
    }

    fun setClickListeners() {
        notVerifiedBinding?.apply {
            // Both views send clicks to onClick, which acts only on the close icon, so a tap on
            // the resend text outside its links does nothing.
            ivClose.setOnClickListener(this@AccountNotVerifiedFragment)
            tvResendEmail.setOnClickListener(this@AccountNotVerifiedFragment)
        }
    }

    /**
     * Resend email api call
     * */
    fun resendEmail() {

        showProgressDialog(true, "")
        val params = HashMap<String, Any>()

        // A missing token is sent as an empty string.
        params["token"] = appPreferenceManager.getString("token").orEmpty()
        params["redirectUrl"] = ""
        // The signature is the MD5 hash of the stored member id key joined with a fixed suffix,
        // lower-cased with the default locale.
        params["sig"] = EncryptionUtils.getHashMd5FromString(
            appPreferenceManager.getString("member_id_key") + "SIG_SALT_PLACEHOLDER"
        ).lowercase(Locale.getDefault())
        // Without a network the request is never sent; the progress dialog shown above is
        // dismissed and a short message is shown instead.
        if (GlobalUtility.isNetworkAvailable(context)) {
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                when (val resource =
                    viewModel.resendEmail(params)) {
                    is Resource.Success -> {
                        showProgressDialog(false, "")
                        // On success this screen is popped off the back stack.
                        findNavController().popBackStack()
                    }
                    is Resource.Error -> {
                        showProgressDialog(false, "")
                        // A null error message shows as the text "null", because the template
                        // turns it into that string.
                        Toast.makeText(context, "${resource.message}", Toast.LENGTH_SHORT).show()
                    }
                }

            }
        } else {
            showProgressDialog(false, "")
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_account_not_verified

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_Close -> {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, methods that reach the binding through ?.apply do nothing.
        notVerifiedBinding = null
    }
}
