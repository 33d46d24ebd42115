/*
 * Hosts the games onboarding screen in a Compose view. It picks one of two screen variants by the
 * user's group and sends both variants' callbacks to the same navigation and analytics methods.
 * Tapping an offer opens the common offer detail screen. Play and see-all actions return the user
 * to the default bottom tab, and play first opens a web page. Phone verification is reached by
 * navigation; its result comes back through a fragment result listener that sets a flag, and
 * onResume reads that flag to fetch a URL from the view model and open it.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.clearSubGraph
import com.teltelin.swagbucksmobile.utils.getCurrentDefaultNavBarTab
import com.teltelin.swagbucksmobile.utils.isUserInGroupB
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GameOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import unnamed.DeviceSignalProvider
import unnamed.GameOffer
import unnamed.GamesOnboardingScreen
import unnamed.GameOnboardingScreenForGroupB

@AndroidEntryPoint
class GamesOnboardingFragment : Hilt_GamesOnboardingFragment() {

    @Inject
    lateinit var prefManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    /**
     * Set only by the phone verification result listener and never reset here, so once true, every
     * later onResume asks the view model for the URL again.
     */
    var shouldNavigateUserToGameData = false

    companion object {
        const val FIRST_OFFER_ID_KEY = "firstOfferId"
        const val SECOND_OFFER_ID_KEY = "secondOfferId"
    }


    /**
     * Resolved on first use and then reused for every navigation call made by this fragment.
     */
    private val navController by lazy {
        findNavController()
    }

    // To hold the destination or empty string if no destination is needed
    var pendingDestination: String = ""

    val viewModel by viewModels<GameOnboardingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The navigate call does not end the method, so the screen is still tracked and a Compose
        // view is still built and returned.
        if (!FeatureFlag.hasFeature(Features.GAME_ONBOARDING)) {
            // when this feature flag is disabled, navigate to gameFragment
            navController.navigate(R.id.action_gamesOnboardingFragment_to_gameFragment)
        }

        AnalyticsLogger.trackScreen(
            analyticsService,
            "First Game",
            GamesOnboardingFragment::class.java.toString()
        )
        // The request key has to match the key the verification screen uses when it sets its
        // result; if the boolean key is missing from the bundle, getBoolean yields false.
        setFragmentResultListener(
            "hasUserProceededWithPhoneVerificationRequestKey",
        ) { _, bundle ->
            shouldNavigateUserToGameData =
                bundle.getBoolean("SHOULD_NAVIGATE_USER_TO_GAME_DATA_KEY")
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so the
            // composition is disposed when the view tree lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Both branches read the same offer id arguments and call the same fragment
                // methods; only the composable and its parameter names differ.
                if (isUserInGroupB(true, prefManager)) {
                    // requireArguments throws if the fragment was opened without arguments, while
                    // a missing key just becomes an empty string.
                    val firstOfferId = requireArguments().getString(FIRST_OFFER_ID_KEY) ?: ""
                    val secondOfferId = requireArguments().getString(SECOND_OFFER_ID_KEY) ?: ""
                    GameOnboardingScreenForGroupB(
                        onPlayNow = { gameOfferItem ->
                            navigateToOfferDetail(gameOfferItem)
                        },
                        onPlayEarn = { link ->
                            openWebLink(link)
                        },
                        onNavigateToSeeAll = {
                            navigateToSeeAll()
                        },
                        onPhoneVerificationClick = { url ->
                            startPhoneVerification(url)
                        },
                        firstOfferId = firstOfferId,
                        secondOfferId = secondOfferId,
                        logEvent = { name, params ->
                            logEvent(name, params)
                        }
                    )
                } else {
                    val firstOfferId = requireArguments().getString(FIRST_OFFER_ID_KEY) ?: ""
                    val secondOfferId = requireArguments().getString(SECOND_OFFER_ID_KEY) ?: ""
                    GamesOnboardingScreen(
                        onGameDetailsClicked = { gameOfferItem ->
                            navigateToOfferDetail(gameOfferItem)
                        },
                        onPlayClicked = { link ->
                            openWebLink(link)
                        },
                        onSeeAllGames = {
                            navigateToSeeAll()
                        },
                        onVerificationRequired = { url ->
                            startPhoneVerification(url)
                        },
                        firstOfferId,
                        secondOfferId,
                        triggerFirebaseEvent = { name, params ->
                            logEvent(name, params)
                        }
                    )
                }
            }
        }
    }

    /**
     * The details event is tracked even when the offer is null; in that case no navigation
     * happens.
     */
    fun navigateToOfferDetail(gameOfferItem: GameOffer?) {
        AnalyticsLogger.trackEvent(analyticsService, "ob_games_details")

        if (gameOfferItem != null) {
            // The placement id is passed as a string, and the detail screen is told it is a single
            // placement, not a group.
            val bundle = bundleOf(
                "key_offer_placement_id" to gameOfferItem.placementId.toString(),
                "key_is_placement_group" to false
            )
            navController.navigate(
                R.id.action_gamesOnboardingFragment_to_commonOfferDetailFragment,
                bundle,
            )
        }

    }

    /**
     * A single play action tracks both the play-earn and the see-all events. The link gets device
     * parameters appended and then goes through buildDynamicUrl before it is opened. After that,
     * the fragment returns to the default tab the same way navigateToSeeAll does.
     */
    fun openWebLink(link: String) {
        AnalyticsLogger.trackEvent(analyticsService, "ob_games_play_earn")
        AnalyticsLogger.trackEvent(analyticsService, "ob_games_see_all")
        val rewardsUrl =
            deviceSignalProvider.appendDeviceParams(link)
        val webUrl = WebUrlBuilder.buildDynamicUrl(rewardsUrl, false)
        AppUtility.openWeb(requireActivity(), webUrl)
        val defaultNavBarTab = prefManager.getCurrentDefaultNavBarTab()
        navController.clearSubGraph()
        navController.navigate(defaultNavBarTab.navId)
    }

    /**
     * clearSubGraph runs before the navigation to the default tab, whose id is read from
     * preferences each time.
     */
    fun navigateToSeeAll() {
        AnalyticsLogger.trackEvent(analyticsService, "ob_games_see_all")
        val defaultNavBarTab = prefManager.getCurrentDefaultNavBarTab()
        navController.clearSubGraph()
        navController.navigate(defaultNavBarTab.navId)
    }

    /**
     * Saves false under game_otp_verification before opening the verification screen with its
     * gaming and hidden-toolbar flags.
     */
    fun startPhoneVerification(destination: String = "") {
        // Save the pending destination (could be empty)
        pendingDestination = destination

        // Save the OTP verification flag
        prefManager.save("game_otp_verification", false)

        // Navigate to phone verification screen
        navController.navigate(
            R.id.action_global_phoneVerification,
            bundleOf(
                "isGamingVerification" to true,
                "hideToolbar" to true
            )
        )
    }

    fun logEvent(eventName: String, params: String) {
        AnalyticsLogger.trackEvent(analyticsService, eventName, params)
    }

    /**
     * After verification, the view model passes a nullable URL to the callback, and a null URL
     * opens nothing.
     */
    override fun onResume() {
        super.onResume()
        if (shouldNavigateUserToGameData) {
            viewModel.updateUrlForMFA { url ->
                url?.let { openWebLink(it) }
            }
        }
        // This save runs on every resume, whether or not verification happened.
        prefManager.save("should_show_games_onboarding", false)
    }

}
