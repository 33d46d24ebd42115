/*
 * Shows the refer-and-earn screen in Compose. It fills the screen with a referral link, site URL
 * and member id read from preferences, and takes the title from the arguments or a string
 * resource. onCreateView reads these values, registers a back callback that pops the navigation
 * back stack, logs the screen view and builds the ComposeView. The nested composables then provide
 * the analytics service as a composition local, apply the theme and draw ReferralScreen, whose
 * back action also pops the stack.
 */
package com.teltelin.swagbucksmobile.view.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsService
import unnamed.ThemeColorProvider as AppTheme
import unnamed.LocalAnalyticsService
import unnamed.ReferralScreen
import unnamed.logScreenView

@AndroidEntryPoint
class ReferAndEarnFragment : Hilt_ReferAndEarnFragment() {

    @Inject lateinit var prefManager: AppPreferenceManager
    @Inject lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 1) Read from preferences / arguments
        val referralLink = prefManager.getString("PREF_REFERRAL_LINK_APM_22") ?: ""
        // Any missing preference becomes an empty string, so the screen always receives non-null
        // text.
        val siteUrl      = prefManager.getString("SITE_ORIGIN_URL") ?: ""
        val userId       = prefManager.getString("member_id_key") ?: ""
        // The title falls back to R.string.title_refer when no "screenTitle" argument was passed.
        val screenTitle  = arguments?.getString("screenTitle") ?: getString(R.string.title_refer)

        // 2) Back handling
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed and is not stacked again on each view creation.
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )

        // 3) Log screen view
        analyticsService.logScreenView("Invite", ReferAndEarnFragment::class.simpleName)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends rather than when
            // the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ReferAndEarnContent(screenTitle, referralLink, siteUrl, userId)
            }
        }
    }

    @Composable
    private fun ReferAndEarnContent(
        screenTitle: String,
        referralLink: String,
        siteUrl: String,
        userId: String
    ) {
        // Descendants read analytics through LocalAnalyticsService, so ReferralScreen can log
        // events without the service being passed down as a parameter.
        CompositionLocalProvider(
            LocalAnalyticsService provides analyticsService
        ) {
            ReferralScaffoldContent(screenTitle, referralLink, siteUrl, userId)
        }
    }

    @Composable
    private fun ReferralScaffoldContent(
        screenTitle: String,
        referralLink: String,
        siteUrl: String,
        userId: String
    ) {
        AppTheme {
            ReferralBody(screenTitle, referralLink, siteUrl, userId)
        }
    }

    @Composable
    private fun ReferralBody(
        screenTitle: String,
        referralLink: String,
        siteUrl: String,
        userId: String
    ) {
        // The last argument is the screen's own back action, and it pops the back stack the same
        // way the system back callback does.
        ReferralScreen(
            screenTitle,
            referralLink,
            siteUrl,
            userId,
            { findNavController().popBackStack() }
        )
    }
}
