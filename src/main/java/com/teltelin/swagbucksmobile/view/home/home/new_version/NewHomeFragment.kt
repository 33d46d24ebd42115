package com.teltelin.swagbucksmobile.view.home.home.new_version

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.config.remote.model.ScreenType
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.capacitor.DeviceSignalEnrichmentPlugin
import com.teltelin.swagbucksmobile.view.capacitor.HomeRedirectPlugin
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
// WAITS-HomeScreen: import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsDestinations
// WAITS-HomeScreen: import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
// WAITS-HomeScreen: import com.teltelin.swagbucksmobile.view.swago.SwagoCongratsActivity
// WAITS-HomeScreen: import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavTab
import com.getcapacitor.Plugin
import androidx.core.os.bundleOf
// WAITS-HomeScreen: import unnamed.CompositionLocals
import unnamed.DeviceSignalProvider
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding
// WAITS-HomeScreen: import unnamed.HomeScreenContent
// WAITS-HomeScreen: import unnamed.HomeScreenLayout
// WAITS-HomeScreen: import unnamed.SwagoState
// WAITS-HomeScreen: import unnamed.UrlConfig
// WAITS-HomeScreen: import unnamed.WebEndpoint

/**
 * Home screen fragment hosting either the Capacitor web view content or the native Compose home layout.
 */
@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment(), HomeRedirectPlugin.HomeRedirectHandler {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    private val homeViewModel: HomeFragmentViewModel by viewModels()

    override val screenId: ScreenId = ScreenId.HOME

    override val tabIdentifier: BottomNavTab = BottomNavTab.HOME

    private val navViewModel: BottomNavBarViewModel by activityViewModels()

// WAITS-HomeScreen:     private fun navigateToDestination(action: PromotionsDestinations) {
// WAITS-HomeScreen:         when (action) {
// WAITS-HomeScreen:             is PromotionsDestinations.AppsflyerDeepLink -> {
// WAITS-HomeScreen:                 // Any exception from parsing or launching, including no activity able to handle
// WAITS-HomeScreen:                 // the deep link, becomes a generic error dialog instead of a crash.
// WAITS-HomeScreen:                 try {
// WAITS-HomeScreen:                     val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.deepLink))
// WAITS-HomeScreen:                     ContextCompat.startActivity(requireActivity(), intent, null)
// WAITS-HomeScreen:                 } catch (exception: Exception) {
// WAITS-HomeScreen:                     val errorMessage = getString(R.string.error_something_went_wrong)
// WAITS-HomeScreen:                     showErrorDialog(errorMessage)
// WAITS-HomeScreen:                 }
// WAITS-HomeScreen:             }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:             PromotionsDestinations.Swago -> {
// WAITS-HomeScreen:                 GlobalUtility.startActivityWithAnimation(
// WAITS-HomeScreen:                     requireActivity(), Intent(requireActivity(), SwagoActivity::class.java)
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:             }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:             is PromotionsDestinations.SwagoCongrats -> {
// WAITS-HomeScreen:                 val bundle = Bundle().apply { putInt("sb_awards", action.amount) }
// WAITS-HomeScreen:                 SwagoCongratsActivity.Launcher.launch(requireActivity(), bundle)
// WAITS-HomeScreen:             }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:             PromotionsDestinations.Swagups -> {
// WAITS-HomeScreen:                 homeViewModel.showSwagUp()
// WAITS-HomeScreen:             }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:             PromotionsDestinations.GameTournaments -> {
// WAITS-HomeScreen:                 val gameTournamentsScreen = remoteConfigManager.getScreen(ScreenId.GAME_TOURNAMENTS)
// WAITS-HomeScreen:                 // The screen view is logged before branching, so it is recorded once whichever of
// WAITS-HomeScreen:                 // the two paths opens the tournaments screen.
// WAITS-HomeScreen:                 AnalyticsLogger.logScreenView(
// WAITS-HomeScreen:                     analyticsService, getString(R.string.game_tournaments),
// WAITS-HomeScreen:                     "PromotionsFragment"
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:                 // A CAPACITOR screen from remote config opens inside the nav graph and returns
// WAITS-HomeScreen:                 // early; any other type, or a null screen, falls back to the fixed
// WAITS-HomeScreen:                 // GAMES_TOURNAMENTS endpoint in a separate in-app web view activity.
// WAITS-HomeScreen:                 if (gameTournamentsScreen?.type == ScreenType.CAPACITOR) {
// WAITS-HomeScreen:                     NavHostFragment.findNavController(this).navigate(
// WAITS-HomeScreen:                         R.id.capacitorFullScreenFragment,
// WAITS-HomeScreen:                         BundleUtils.bundleOf(
// WAITS-HomeScreen:                             PairFactory.pairOf("inapp-webview-url", WebUrlBuilder.buildDynamicUrl(
// WAITS-HomeScreen:                                 urlEndPoint = gameTournamentsScreen.path,
// WAITS-HomeScreen:                                 replacer = AppConstants.TOKEN_REDIRECT_URL,
// WAITS-HomeScreen:                                 config = UrlConfig.current()
// WAITS-HomeScreen:                             )),
// WAITS-HomeScreen:                             PairFactory.pairOf("inapp-webview-title", getString(R.string.game_tournaments)),
// WAITS-HomeScreen:                             PairFactory.pairOf(
// WAITS-HomeScreen:                                 "inapp-webview-screen-id", gameTournamentsScreen.id.key
// WAITS-HomeScreen:                             )
// WAITS-HomeScreen:                         )
// WAITS-HomeScreen:                     )
// WAITS-HomeScreen:                     return
// WAITS-HomeScreen:                 }
// WAITS-HomeScreen:                 val gameTournamentsLink = WebUrlBuilder.buildDynamicUrl(
// WAITS-HomeScreen:                     WebEndpoint.GAMES_TOURNAMENTS.code,
// WAITS-HomeScreen:                     replacer = AppConstants.TOKEN_REDIRECT_URL,
// WAITS-HomeScreen:                     config = UrlConfig.current()
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:                 InAppWebView.Launcher.start(
// WAITS-HomeScreen:                     requireActivity(),
// WAITS-HomeScreen:                     true, gameTournamentsLink, getString(R.string.game_tournaments), true
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:             }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:             PromotionsDestinations.TeamChallenge -> {
// WAITS-HomeScreen:                 val gameTournamentsLink = WebUrlBuilder.buildDynamicUrl(
// WAITS-HomeScreen:                     WebEndpoint.TEAM_CHALLENGE.code,
// WAITS-HomeScreen:                     replacer = AppConstants.TOKEN_REDIRECT_URL,
// WAITS-HomeScreen:                     config = UrlConfig.current()
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:                 AnalyticsLogger.logScreenView(
// WAITS-HomeScreen:                     analyticsService, getString(R.string.team_challenge),
// WAITS-HomeScreen:                     "PromotionsFragment"
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:                 InAppWebView.Launcher.start(
// WAITS-HomeScreen:                     requireActivity(),
// WAITS-HomeScreen:                     true, gameTournamentsLink, getString(R.string.team_challenge), true
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:             }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:             is PromotionsDestinations.PromotionsToWebview -> {
// WAITS-HomeScreen:                 val gameTournamentsLink = WebUrlBuilder.buildDynamicUrl(
// WAITS-HomeScreen:                     action.fragmentUrl,
// WAITS-HomeScreen:                     replacer = AppConstants.TOKEN_REDIRECT_URL,
// WAITS-HomeScreen:                     config = UrlConfig.current()
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:                 AnalyticsLogger.logScreenView(
// WAITS-HomeScreen:                     analyticsService, action.title,
// WAITS-HomeScreen:                     "PromotionsFragment"
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:                 InAppWebView.Launcher.start(
// WAITS-HomeScreen:                     requireActivity(),
// WAITS-HomeScreen:                     true, gameTournamentsLink, action.title, true
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:             }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:             PromotionsDestinations.Tapjoy2 -> {
// WAITS-HomeScreen:                 val activity = requireActivity()
// WAITS-HomeScreen:                 // The offerwall opens only when hosted by HomeActivity; under any other activity
// WAITS-HomeScreen:                 // this action does nothing.
// WAITS-HomeScreen:                 if (activity is HomeActivity) {
// WAITS-HomeScreen:                     activity.openOfferwall("1")
// WAITS-HomeScreen:                 }
// WAITS-HomeScreen:             }
// WAITS-HomeScreen:         }
// WAITS-HomeScreen:     }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:     private fun handleSwagoState(swagoState: SwagoState, recentClaimCents: Int) {
// WAITS-HomeScreen:         // The overlay event is logged for every state, before the branch picks the screen.
// WAITS-HomeScreen:         AnalyticsLogger.logEvent(
// WAITS-HomeScreen:             analyticsService, "swago_join_overlay"
// WAITS-HomeScreen:         )
// WAITS-HomeScreen:         // A CLAIMED state opens the congrats screen with the claimed amount; every other state
// WAITS-HomeScreen:         // opens the Swago game itself.
// WAITS-HomeScreen:         if (swagoState == SwagoState.CLAIMED) {
// WAITS-HomeScreen:             // The amount goes under "sb_awards", the same key the SwagoCongrats promotion uses, so
// WAITS-HomeScreen:             // both entry points hand the congrats screen the same argument.
// WAITS-HomeScreen:             val bundle = Bundle().apply { putInt("sb_awards", recentClaimCents) }
// WAITS-HomeScreen:             SwagoCongratsActivity.Launcher.launch(requireActivity(), bundle)
// WAITS-HomeScreen:         } else {
// WAITS-HomeScreen:             GlobalUtility.startActivityWithAnimation(
// WAITS-HomeScreen:                 requireActivity(), Intent(context, SwagoActivity::class.java)
// WAITS-HomeScreen:             )
// WAITS-HomeScreen:         }
// WAITS-HomeScreen:     }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:     private fun openInAppWebView(url: String) {
// WAITS-HomeScreen:         val context = requireContext()
// WAITS-HomeScreen:         // Opened with false and a null callback, unlike the promotion links, which pass true to
// WAITS-HomeScreen:         // InAppWebView.Launcher.start.
// WAITS-HomeScreen:         InAppWebView.Launcher.launchWithCallback(context, false, url, null)
// WAITS-HomeScreen:     }

    // Opens the offer URL in an external browser
    override fun onSpecialCaseOfferInBrowser(url: String) {
        // A URL with no handling app makes startActivity throw here; unlike the deep link path,
        // there is no catch.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requireContext().startActivity(intent)
    }

    // Switches to the deals tab with the given URL
    override fun onNavigateToDeals(url: String) {
        // Deals, shop and surveys receive the URL under "NAVIGATE_CAPACITOR_URL"; games and survey
        // deeplinks use "NAVIGATE_CAPACITOR_DEEPLINK", and Magic Receipts uses "BUNDLE_KEY_URL".
        // The receiving tab reads only its own key.
        navViewModel.selectTab(
            R.id.navigation_discover_tab,
            bundleOf("NAVIGATE_CAPACITOR_URL" to url)
        )
    }

    // Switches to the shop tab with the given URL
    override fun onNavigateToShop(url: String) {
        navViewModel.selectTab(
            R.id.nav_shop,
            bundleOf("NAVIGATE_CAPACITOR_URL" to url)
        )
    }

    // Switches to the surveys tab with the given URL
    override fun onNavigateToSurveys(url: String) {
        navViewModel.selectTab(
            R.id.navigation_answer_tab,
            bundleOf("NAVIGATE_CAPACITOR_URL" to url)
        )
    }

    // Switches to the games tab with the given deeplink
    override fun onNavigateToGames(url: String) {
        navViewModel.selectTab(
            R.id.navigation_play,
            bundleOf("NAVIGATE_CAPACITOR_DEEPLINK" to url)
        )
    }

    // Switches to the surveys tab with the given deeplink
    override fun onNavigateToSurveyDeeplink(url: String) {
        navViewModel.selectTab(
            R.id.navigation_answer_tab,
            bundleOf("NAVIGATE_CAPACITOR_DEEPLINK" to url)
        )
    }

    // Switches to the Magic Receipts tab with the given URL
    override fun onNavigateToMagicReceipts(url: String) {
        navViewModel.selectTab(
            R.id.nav_magic_receipts,
            bundleOf("BUNDLE_KEY_URL" to url)
        )
    }

    /**
     * Unlike the tab handlers, this navigates through the global post-registration game flow
     * action rather than switching bottom tabs.
     */
    override fun onNavigateToWebGameOnboarding(url: String) {
        findNavController().navigate(
            R.id.action_global_postRegGameFlow,
            bundleOf("NAVIGATE_CAPACITOR_URL" to url)
        )
    }

    /**
     * Registers the device signal and home redirect plugins with the Capacitor bridge
     */
    override fun getCapacitorPlugins(): List<Plugin> {
        // The redirect plugin gets this fragment as its handler, so the onNavigateTo callbacks
        // above run when the web content asks to redirect; the extra domains widen which URLs it
        // accepts.
        return listOf(
            DeviceSignalEnrichmentPlugin(deviceSignalProvider),
            HomeRedirectPlugin(this, additionalAllowedDomains = additionalAllowedDomains)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compose home content is set here only when usingCapacitorWebView is true; the native
        // path goes through setupNativeView instead, so both never set content on the same
        // composeView.
// WAITS-HomeScreen:         if (usingCapacitorWebView) {
// WAITS-HomeScreen:             binding.composeView.apply {
// WAITS-HomeScreen:                 visibility = View.VISIBLE
// WAITS-HomeScreen:                 // Disposing on the view tree lifecycle ties the composition to the fragment view,
// WAITS-HomeScreen:                 // not the fragment, so it is torn down on onDestroyView and rebuilt with the next
// WAITS-HomeScreen:                 // view.
// WAITS-HomeScreen:                 setViewCompositionStrategy(
// WAITS-HomeScreen:                     ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
// WAITS-HomeScreen:                 )
// WAITS-HomeScreen:                 setContent {
// WAITS-HomeScreen:                     CompositionLocalProvider(CompositionLocals.localAnalytics() provides analyticsService) {
// WAITS-HomeScreen:                         // Arguments are read inside composition, so recompositions pass the
// WAITS-HomeScreen:                         // fragment's current arguments to HomeScreenContent.
// WAITS-HomeScreen:                         val args = arguments
// WAITS-HomeScreen:                         HomeScreenContent(
// WAITS-HomeScreen:                             arguments = args,
// WAITS-HomeScreen:                             navigateToTab = { tab -> navViewModel.selectTab(tab.navId) },
// WAITS-HomeScreen:                             openLink = { url -> openInAppWebView(url) },
// WAITS-HomeScreen:                             navigateDestinationId = { destinationId, arguments ->
// WAITS-HomeScreen:                                 findNavController().navigate(destinationId, arguments)
// WAITS-HomeScreen:                             }
// WAITS-HomeScreen:                         )
// WAITS-HomeScreen:                     }
// WAITS-HomeScreen: 
// WAITS-HomeScreen:                 }
// WAITS-HomeScreen:             }
// WAITS-HomeScreen:         }
    }

    override fun setupNativeView(binding: FragmentBaseCapacitorBinding) {
// WAITS-HomeScreen:         binding.composeView.apply {
// WAITS-HomeScreen:             visibility = View.VISIBLE
// WAITS-HomeScreen:             // Same strategy as the Capacitor path, so a fragment kept on the back stack does not
// WAITS-HomeScreen:             // hold a composition bound to a destroyed view.
// WAITS-HomeScreen:             setViewCompositionStrategy(
// WAITS-HomeScreen:                 ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
// WAITS-HomeScreen:             )
// WAITS-HomeScreen:             setContent {
// WAITS-HomeScreen:                 // The flow is collected with lifecycle awareness, so collection pauses while the
// WAITS-HomeScreen:                 // view is below STARTED and the layout receives the latest country list on resume.
// WAITS-HomeScreen:                 val magicReceiptsCountriesFlow = homeViewModel.magicReceiptsEnabledCountries
// WAITS-HomeScreen:                 val magicReceiptsCountries by magicReceiptsCountriesFlow.collectAsStateWithLifecycle()
// WAITS-HomeScreen:                 CompositionLocalProvider(CompositionLocals.localAnalytics() provides analyticsService) {
// WAITS-HomeScreen:                     HomeScreenLayout(
// WAITS-HomeScreen:                         arguments = arguments,
// WAITS-HomeScreen:                         navViewModel = navViewModel,
// WAITS-HomeScreen:                         preferenceManager = preferenceManager,
// WAITS-HomeScreen:                         magicReceiptsCountries = magicReceiptsCountries,
// WAITS-HomeScreen:                         navigateToLink = { it -> openInAppWebView(it) },
// WAITS-HomeScreen:                         handleSwagoState = { swagoState, recentClaimCents ->
// WAITS-HomeScreen:                             handleSwagoState(swagoState, recentClaimCents)
// WAITS-HomeScreen:                         },
// WAITS-HomeScreen:                         navigateWithArgs = { destinationId, arguments ->
// WAITS-HomeScreen:                             findNavController().navigate(
// WAITS-HomeScreen:                                 destinationId,
// WAITS-HomeScreen:                                 arguments
// WAITS-HomeScreen:                             )
// WAITS-HomeScreen:                         },
// WAITS-HomeScreen:                         onAccountTabClicked = { homeActivityViewModel.updateToolbar() },
// WAITS-HomeScreen:                         handlePromotionAction = ::navigateToDestination,
// WAITS-HomeScreen:                         homeViewModel = homeViewModel
// WAITS-HomeScreen:                     )
// WAITS-HomeScreen:                 }
// WAITS-HomeScreen:             }
// WAITS-HomeScreen:         }
    }
}
