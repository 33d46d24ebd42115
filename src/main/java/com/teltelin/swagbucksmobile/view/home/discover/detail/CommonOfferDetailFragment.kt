/*
 * Hosts a Compose offer detail screen in a Hilt-injected fragment. onCreateView reads the
 * navigation arguments once, adds a stored preference flag and hands both to the screen. The
 * screen calls back into the fragment: opening an offer link adds device parameters and opens it
 * in a browser, back pops the navigation stack, and onGetNow chooses between phone verification
 * and starting the offer. Every preference read blocks the calling thread.
 */
package com.teltelin.swagbucksmobile.view.home.discover.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.StoreURLDetector
import com.teltelin.swagbucksmobile.utils.setStartDestinationForGraph
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.ApiDomains
import unnamed.AppsFlyerAnalyticsService
import unnamed.CommonOfferDetailScreen
import unnamed.DeviceSignalProvider
import unnamed.LocalAnalyticsTracker as LocalAnalyticsService
import unnamed.logEvent
import unnamed.GameOffer
import com.teltelin.modules.shared.PreferencesStore

@AndroidEntryPoint
class CommonOfferDetailFragment : Hilt_CommonOfferDetailFragment() {

    @Inject lateinit var preferencesStore: PreferencesStore
    @Inject lateinit var analyticsService: AnalyticsTracker
    @Inject lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService
    @Inject lateinit var deviceSignalProvider: DeviceSignalProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // Defaults apply when arguments are missing: placement "0", ids 0, funnel null.
        // Bundle.getBoolean returns false for an absent key, so the true fallback for
        // isPlacementGroup applies only when arguments itself is null.
        val placementId = arguments?.getString("key_offer_placement_id") ?: "0"
        val isPlacementGroup = arguments?.getBoolean("key_is_placement_group") ?: true
        val filterId = arguments?.getInt("key_offer_filter_id", 0) ?: 0
        val gameId = arguments?.getInt("key_game_id", 0) ?: 0
        val funnelId = arguments?.getString("key_funnel_id")
        
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view tree, not with the fragment, so
            // it is rebuilt whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Composables under this provider that read LocalAnalyticsService receive the
                // injected tracker.
                CompositionLocalProvider(LocalAnalyticsService provides analyticsService) {
                    CommonOfferDetailScreen(
                        pageVisitId = gameId,
                        placementId = placementId,
                        filterId = filterId,
                        fromDeepLink = isPlacementGroup,
                        isGameOffer = preferencesStore.withBlocking { getBoolean("FOMO_B") },
                        placementName = funnelId,
                        onOpenOfferClick = { link ->
                            AppUtility.openWeb(requireContext(), WebUrlBuilder.buildDynamicUrl(deviceSignalProvider.appendDeviceParams(link), false, false))
                        },
                        onGetNow = ::onGetNow,
                        onBackPress = ::onBackPress
                    )
                }
            }
        }
    }

    private fun onBackPress() {
        findNavController().navigateUp()
    }

    /**
     * Called from the screen's get-now action; the skip flag suppresses only the select-game event
     * here, while verification is decided separately from stored flags and the offer.
     */
    fun onGetNow(offer: GameOffer, preVerificationUrl: String?, shouldSkipVerification: Boolean) {
        if (!shouldSkipVerification) {
            analyticsService.logEvent("Offer_select_game")
        }
        val otpVerified = preferencesStore.withBlocking { getBoolean("OTP_VERIFIED") }
        val requireReverification = preferencesStore.withBlocking { getBoolean("REQUIRE_REVERIFICATION") }
        // The OTP step is considered only when the user is unverified or must reverify. For
        // example, verified=true and require=false gives false, so the offer opens directly.
        val showBottomSheet = !otpVerified || requireReverification
        val isGameOtpVerified = showBottomSheet && preferencesStore.withBlocking { getBoolean("game_otp_verification") }
        // Phone verification comes first unless a goal or the offer itself lets the user through
        val shouldNavigateToOtpScreen = if ((showBottomSheet && !isGameOtpVerified) && (offer.goals.isNullOrEmpty() || offer.goals.all { it.isVerificationExempt != true })) {
            if (showBottomSheet && (offer.skipOtpVerification == true || offer.requireVerification == false)) {
                false
            } else true
        } else {
            false
        }
        
        if (!shouldNavigateToOtpScreen) {
            // With several goals, the pre-verification URL opens in-app when it is a store URL and
            // in a browser otherwise. A null URL does nothing.
            if (offer.goals.size > 1) {
                preVerificationUrl?.let { deepLink ->
                    val replacedUrl = WebUrlBuilder.buildDynamicUrl(deviceSignalProvider.appendDeviceParams(deepLink), false, false)
                    if (StoreURLDetector.isStoreURL(replacedUrl)) {
                        findNavController().navigate(R.id.navigation_play, bundleOf("NAVIGATE_CAPACITOR_URL" to replacedUrl))
                    } else {
                        AppUtility.openWeb(requireActivity(), replacedUrl)
                    }
                }
            } else {
                try {
                    val origin = Locale.ENGLISH
                    // Locale.ENGLISH keeps the "id-header" value formatted the same on every
                    // device locale.
                    analyticsService.logEvent("Offer_select", params = mapOf("ItemValue" to String.format(origin, "%d-%s", offer.id, offer.header)))
                    preVerificationUrl?.let { rawUrl ->
                        val actionView = Intent("android.intent.action.VIEW")
                        actionView.data = Uri.parse(WebUrlBuilder.buildDynamicUrl(deviceSignalProvider.appendDeviceParams(rawUrl), false, false, domain = ApiDomains.getDefaultDomain()))
                        startActivity(actionView)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                appsFlyerAnalyticsService.logEvent("offer_start")
            }
        } else {
            val navController = findNavController()
            if (requireReverification) {
                // The verification graph's start is switched to the reverify fragment first, so
                // the global action opens that screen with the stored last digits.
                navController.graph.setStartDestinationForGraph(R.id.navigation_account_verify, R.id.reverifyPhoneFragment)
                val pairs = arrayOf(
                    "last_four_digits" to preferencesStore.withBlocking { getString("LAST_PHONE_NUMBER_DIGITS") },
                    "isGamingVerification" to true,
                    "is_on_reverification" to true,
                    "hideToolbar" to true
                )
                navController.navigate(R.id.action_global_phoneVerification, bundleOf(*pairs))
            } else {
                navController.navigate(R.id.action_global_phoneVerification, bundleOf("isGamingVerification" to true, "hideToolbar" to true))
            }
        }
    }
}
