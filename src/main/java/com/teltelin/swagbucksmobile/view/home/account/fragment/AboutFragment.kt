package com.teltelin.swagbucksmobile.view.home.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.permissionscreen.regionalPrivacyPolicyUrl
import com.teltelin.swagbucksmobile.view.permissionscreen.regionalTermsUrl
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import unnamed.ElevateAboutScreen
import unnamed.LegacyAboutScreen

/**
 * The About (legal) screen of the Account menu (nav `aboutFragment`): the About screen in the
 * look the Account menu uses, each row opening its policy page in the in-app web view. The screen
 * draws its own top bar, so HomeActivity hides its toolbar here.
 */
class AboutFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val onBack: () -> Unit = { findNavController().popBackStack() }
        val onPrivacyPolicy = { openPage(false, regionalPrivacyPolicyUrl(), R.string.label_privacypolicy) }
        val onUsPrivacyNotice = { openPage(true, AppConstants.US_PRIVACY_POLICY_NOTICE_URL, R.string.label_usprivacypolicyNotice) }
        val onTermsOfUse = { openPage(false, regionalTermsUrl(), R.string.label_termsofuse) }
        val onPrivacyChoices = { openPage(true, AppConstants.DO_NOT_SELL_URL, R.string.your_privacy_choices) }
        val onFinancialIncentives = { openPage(true, AppConstants.INCENTIVES_URL, R.string.lbl_notice_of_financial_incentives) }
        val onAccessibilityPolicy = { openPage(true, AppConstants.ACCESSIBILITY_URL, R.string.lbl_accessibility_policy) }
        return ComposeView(requireContext()).apply {
            setContent {
                if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                    ElevateAboutScreen(onBack, onPrivacyPolicy, onUsPrivacyNotice, onTermsOfUse,
                        onPrivacyChoices, onFinancialIncentives, onAccessibilityPolicy)
                } else {
                    LegacyAboutScreen(onBack, onPrivacyPolicy, onUsPrivacyNotice, onTermsOfUse,
                        onPrivacyChoices, onFinancialIncentives, onAccessibilityPolicy)
                }
            }
        }
    }

    /** The pages open with the toolbar colours AboutNavigationController gives them. */
    private fun openPage(useBlackToolbar: Boolean, url: String, title: Int) {
        InAppWebView.Launcher.start(requireContext(), useBlackToolbar, url, getString(title), true)
    }
}
