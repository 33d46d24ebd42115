/*
 * Shows an offer's detail screen in Compose and decides what happens when the user starts the
 * offer. onCreateView reads the navigation arguments, using defaults where they are missing, and
 * passes them with a stored flag to CommonOfferDetailScreen. That screen's callbacks route back
 * into onGetNow and onBackPress. onGetNow checks the stored phone verification state and may send
 * the user to phone verification instead of opening the offer. Otherwise it opens the offer URL
 * in-app for multi-goal offers, or through an external view intent for single-goal ones.
 */
package com.teltelin.swagbucksmobile.view.home.discover

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.UrlBuilder
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.setStartDestinationForGraph
import com.teltelin.swagbucksmobile.view.home.discover.data.OfferData
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import unnamed.BrowserParams
import unnamed.CommonOfferDetailScreen
import unnamed.EventTracker

@AndroidEntryPoint
class CommonOfferDetailFragment : Hilt_CommonOfferDetailFragment() {
    
    @Inject
    lateinit var preferencesStore: PreferencesStore
    
    companion object {
        const val isFromOfferDetailKey = "isFromOfferDetail"
    }
    
    private fun onBackPress() {
        try {
            val navController = findNavController()
            navController.navigate(
                R.id.action_commonOfferDetailFragment_to_nav_discover,
                Bundle().apply {
                    // The key is the companion constant, so the discover destination can read the
                    // flag under the same name.
                    putBoolean(isFromOfferDetailKey, true)
                }
            )
        } catch (e: Exception) {
            // NavController.navigate throws when the action can't be resolved from the current
            // destination; in that case the fragment just pops one level instead.
            val navController = findNavController()
            navController.navigateUp()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView? {
        // Get arguments
        val offerPlacementId = arguments?.getString("key_offer_placement_id") ?: "0"
        // The true default applies only when there is no arguments bundle at all. A bundle that
        // lacks the key yields false from getBoolean.
        val isPlacementGroup = arguments?.getBoolean("key_is_placement_group") ?: true
        val offerFilterId = arguments?.getInt("key_offer_filter_id", 0) ?: 0
        val gameId = arguments?.getInt("key_game_id", 0) ?: 0
        val funnelId = arguments?.getString("key_funnel_id")
        
        // Create ComposeView directly
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so the content is
            // torn down with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The FOMO_B flag is read with a blocking call inside the composable content, so
                // the read runs on the main thread each time this content composes.
                CommonOfferDetailScreen(
                    gameId = gameId,
                    placementId = offerPlacementId,
                    filterId = offerFilterId,
                    isPlacementGroup = isPlacementGroup,
                    isEtaDetails = preferencesStore.withBlocking { it.getBoolean("FOMO_B") },
                    funnelId = funnelId,
                    onGetNowClick = { vendor, data, isOri ->
                        onGetNow(vendor, data, isOri)
                    },
                    onBackPress = {
                        onBackPress()
                    }
                )
            }
        }
    }
    
    fun onGetNow(vendorData: OfferData, openData: String?, isOri: Boolean) {
        val vendorDataResponse = vendorData
        
        // The game-select analytics event is sent only when isOri is false.
        if (!isOri) {
            AppUtility.fireBaseCustomAnalytics(
                requireContext(),
                "Offer_select_game",
                "Offer_select_game",
                Bundle()
            )
        }
        
        val otpVerified = preferencesStore.withBlocking { it.getBoolean("OTP_VERIFIED") }
        val requireReverification = preferencesStore.withBlocking { it.getBoolean("REQUIRE_REVERIFICATION") }
        // For example, OTP_VERIFIED true with REQUIRE_REVERIFICATION false counts as verified and
        // skips the gate. If both are true, the user is treated as unverified.
        val isVerified = otpVerified && !requireReverification
        
        if (!isVerified) {
            val isOtpUnverified = preferencesStore.withBlocking { it.getBoolean("game_otp_verification") }
            // When game_otp_verification is true, the verification gate is skipped and the offer
            // opens.
            if (!isOtpUnverified) {
                // Check if offer requires verification
                var needsVerification = true
                // Verification is waived if any goal is completed, if the offer is exempt, or if
                // it explicitly says verification is not required. A null requiresVerification
                // keeps it required.
                if (vendorDataResponse.goals.any { goal -> goal.completed == true }) {
                    needsVerification = false
                } else if (!isVerified && vendorDataResponse.verificationExempt == true) {
                    needsVerification = false
                } else if (!isVerified && vendorDataResponse.requiresVerification == false) {
                    needsVerification = false
                }
                
                if (needsVerification) {
                    // Before navigating, the verify graph's start destination is set to
                    // reverifyPhoneFragment. The global action then lands on the reverify screen
                    // and passes the stored last phone digits.
                    if (requireReverification) {
                        val navController = findNavController()
                        navController.graph.let { graph ->
                            setStartDestinationForGraph(
                                graph,
                                R.id.navigation_account_verify,
                                R.id.reverifyPhoneFragment
                            )
                        }
                        navController.navigate(
                            R.id.action_global_phoneVerification,
                            Bundle().apply {
                                putString("last_four_digits", preferencesStore.withBlocking { it.getString("LAST_PHONE_NUMBER_DIGITS") })
                                putBoolean("isGamingVerification", true)
                                putBoolean("is_on_reverification", true)
                                putBoolean("hideToolbar", true)
                            }
                        )
                    } else {
                        val navController = findNavController()
                        navController.navigate(
                            R.id.action_global_phoneVerification,
                            Bundle().apply {
                                putBoolean("isGamingVerification", true)
                                putBoolean("hideToolbar", true)
                            }
                        )
                    }
                    // Returning here means the offer is never opened after a redirect to
                    // verification.
                    return
                }
            }
        }
        
        // An offer with more than one goal opens in-app through openWeb. An offer with zero or one
        // goal goes through an external intent and fires analytics. A null openData opens nothing
        // in either branch.
        if (vendorDataResponse.goals.size > 1) {
            if (openData != null) {
                val baseUrl = UrlBuilder.buildUrl(
                    openData,
                    trackingUrl = false,
                    isRedirect = false
                )
                AppUtility.openWeb(requireActivity(), baseUrl)
            }
        } else {
            try {
                // For example, offerId 42 and name "Quest" give "42-Quest". Locale.ENGLISH keeps
                // the digits ASCII whatever the device locale is.
                val sourceName = String.format(Locale.ENGLISH,"%d-%s", vendorDataResponse.offerId, vendorDataResponse.offerName)
                AppUtility.fireBaseCustomAnalytics(
                    requireContext(),
                    "Offer_select",
                    "Offer_select",
                    Bundle().apply {
                        putString("ItemValue", sourceName)
                    }
                )
                if (openData != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                        UrlBuilder.buildUrl(
                            openData,
                            trackingUrl = false,
                            isRedirect = false,
                            browserParams = BrowserParams.getParams()
                        )
                    )
                    // If no app can handle the URI, startActivity throws and the catch below only
                    // logs the error.
                    startActivity(intent)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // offer_start is tracked even when openData was null or opening the offer failed,
            // because this call sits after the try/catch.
            EventTracker.trackEvent(requireActivity().applicationContext, "offer_start")
        }
    }
}
