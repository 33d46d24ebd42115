/*
 * Runs the home tab in one of two modes. In web mode, onViewCreated puts a Compose banner section
 * into the binding's ComposeView, and setupNativeView fills that same view with the full native
 * home layout. Both Compose trees call back into this fragment through lambdas.
 * navigateToDestination turns a promotion choice into an activity launch, an in-app web view, a
 * nav-graph move or a view-model call. Web pages reach the fragment through HomeRedirectPlugin,
 * which is given this fragment as its handler, so its redirect callbacks switch bottom tabs
 * through the activity-scoped BottomNavBarViewModel with a bundle key that depends on the target
 * tab.
 */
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
import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionDestination
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.view.swago.SwagoCongratsActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavTab
import com.getcapacitor.Plugin
import androidx.core.os.bundleOf
import unnamed.AnalyticsServiceTracker
import unnamed.LocalAnalyticsService
import unnamed.LocalAnalyticsTracker
import unnamed.logScreenView
import unnamed.DeviceSignalProvider
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding
import unnamed.HomeCapacitorBannerSection
import unnamed.HomeScreenLayout
import unnamed.SwagoState
import unnamed.ApiDomains
import unnamed.PromotionType

/**
 * Home screen fragment hosting either the Capacitor web view content or the native Compose home layout.
 */
@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment(), HomeRedirectPlugin.HomeRedirectHandler {

    /**
     * Hilt injects this field when the fragment attaches, so it is set before any composition or
     * click handler reads it. It is both provided to Compose and used for direct screen-view
     * logging.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Used only to build DeviceSignalEnrichmentPlugin in getCapacitorPlugins.
     */
    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    /**
     * Scoped to this fragment. It supplies the Magic Receipts country flow and handles the Swagups
     * destination.
     */
    private val homeViewModel: HomeFragmentViewModel by viewModels()

    override val screenId: ScreenId = ScreenId.HOME

    override val tabIdentifier: BottomNavTab = BottomNavTab.HOME

    /**
     * Activity-scoped, so a tab selected here is seen by every fragment of the same activity that
     * shares this view model.
     */
    private val navViewModel: BottomNavBarViewModel by activityViewModels()

    /**
     * Used only by the native layout's refresh callback to ask the activity to update its toolbar.
     */
    private val homeActivityViewModel: HomeActivityViewModel by activityViewModels()

    /**
     * Passed as a function reference to HomeScreenLayout, so only the native path calls it. Each
     * branch either launches a screen or delegates, and none of them returns a value.
     */
    private fun navigateToDestination(action: PromotionDestination) {
        when (action) {
            is PromotionDestination.AppsflyerDeepLink -> {
                // Only this branch is guarded: if parsing the deep link or starting its activity
                // throws, the user gets a generic error dialog instead of a crash.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.deepLink))
                    ContextCompat.startActivity(requireActivity(), intent, null)
                } catch (exception: Exception) {
                    val errorMessage = getString(R.string.error_something_went_wrong)
                    showErrorDialog(errorMessage)
                }
            }

            PromotionDestination.Swago -> {
                GlobalUtility.startActivityWithAnimation(
                    requireActivity(), Intent(requireActivity(), SwagoActivity::class.java)
                )
            }

            is PromotionDestination.SwagoCongrats -> {
                // Uses the same "sb_awards" key that handleSwagoState uses for the congrats
                // screen, with the destination's amount stored as an Int.
                val bundle = Bundle().apply { putInt("sb_awards", action.amount) }
                SwagoCongratsActivity.Launcher.launch(requireActivity(), bundle)
            }

            PromotionDestination.Swagups -> {
                homeViewModel.showSwagUp()
            }

            PromotionDestination.GameTournaments -> {
                // getScreen may return null. The safe call below then makes the comparison false,
                // so a missing screen config falls through to the in-app web view.
                val gameTournamentsScreen = remoteConfigManager.getScreen(ScreenId.GAME_TOURNAMENTS)
                analyticsService.logScreenView(
                    getString(R.string.game_tournaments),
                    "PromotionsFragment"
                )
                // After this check the screen is known to be non-null, which is why path and
                // id.key can be read without further null checks.
                if (gameTournamentsScreen?.type == ScreenType.CAPACITOR) {
                    NavHostFragment.findNavController(this).navigate(
                        R.id.capacitorFullScreenFragment,
                        bundleOf(
                            "inapp-webview-url" to WebUrlBuilder.buildDynamicUrl(
                                path = gameTournamentsScreen.path,
                                redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                                domain = ApiDomains.getBaseUrl()
                            ),
                            "inapp-webview-title" to getString(R.string.game_tournaments),
                            Pair(
                                "inapp-webview-screen-id", gameTournamentsScreen.id.key
                            )
                        )
                    )
                    // Returns early so the fallback web view launch below does not also start.
                    return
                }
                // Fallback when the remote screen is absent or not Capacitor: the URL is built
                // from the promotion's own code instead of the configured path.
                val gameTournamentsLink = WebUrlBuilder.buildDynamicUrl(
                    PromotionType.GAMES_TOURNAMENTS.code,
                    redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                    domain = ApiDomains.getBaseUrl()
                )
                InAppWebView.Launcher.start(
                    requireActivity(),
                    true, gameTournamentsLink, getString(R.string.game_tournaments), true
                )
            }

            PromotionDestination.TeamChallenge -> {
                val gameTournamentsLink = WebUrlBuilder.buildDynamicUrl(
                    PromotionType.TEAM_CHALLENGE.code,
                    redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                    domain = ApiDomains.getBaseUrl()
                )
                analyticsService.logScreenView(
                    getString(R.string.team_challenge),
                    "PromotionsFragment"
                )
                InAppWebView.Launcher.start(
                    requireActivity(),
                    true, gameTournamentsLink, getString(R.string.team_challenge), true
                )
            }

            is PromotionDestination.PromotionsToWebview -> {
                // The destination carries its own path and title. The title is used both as the
                // analytics screen name and as the web view title.
                val gameTournamentsLink = WebUrlBuilder.buildDynamicUrl(
                    action.fragmentUrl,
                    redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                    domain = ApiDomains.getBaseUrl()
                )
                analyticsService.logScreenView(
                    action.title,
                    "PromotionsFragment"
                )
                InAppWebView.Launcher.start(
                    requireActivity(),
                    true, gameTournamentsLink, action.title, true
                )
            }

            // Nothing happens unless the hosting activity is HomeActivity; the "1" is passed
            // through unchanged.
            PromotionDestination.Tapjoy -> {
                val activity = requireActivity()
                if (activity is HomeActivity) {
                    activity.openDiscoverTab("1")
                }
            }
        }
    }

    /**
     * The overlay event is logged on every click, before the state is checked. CLAIMED opens the
     * congrats screen with the recent claim in cents, and any other state opens the Swago screen.
     */
    private fun handleSwagoState(swagoState: SwagoState, recentClaimCents: Int) {
        AnalyticsLogger.logEvent(
            analyticsService, "swago_join_overlay"
        )
        if (swagoState == SwagoState.CLAIMED) {
            val bundle = Bundle().apply { putInt("sb_awards", recentClaimCents) }
            SwagoCongratsActivity.Launcher.launch(requireActivity(), bundle)
        } else {
            GlobalUtility.startActivityWithAnimation(
                requireActivity(), Intent(context, SwagoActivity::class.java)
            )
        }
    }

    /**
     * Unlike the promotion launches, this uses the four-argument start with false and no title.
     */
    private fun openInAppWebView(url: String) {
        val context = requireContext()
        InAppWebView.Launcher.start(context, false, url, null)
    }

    // Opens the offer URL in an external browser
    override fun onSpecialCaseOfferInBrowser(url: String) {
        // Starts from requireContext, so the plugin must call back while the fragment is attached.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requireContext().startActivity(intent)
    }

    // Switches to the deals tab with the given URL
    override fun onNavigateToDeals(url: String) {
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
        // The games and survey-deeplink callbacks use the NAVIGATE_CAPACITOR_DEEPLINK key, while
        // deals, shop and surveys use NAVIGATE_CAPACITOR_URL. A receiving tab reads whichever key
        // matches its screen.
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
        // Magic Receipts uses its own BUNDLE_KEY_URL key rather than either Capacitor key.
        navViewModel.selectTab(
            R.id.nav_magic_receipts,
            bundleOf("BUNDLE_KEY_URL" to url)
        )
    }

    /**
     * Navigates through a global nav action instead of selecting a bottom tab, so the onboarding
     * flow opens from the current nav controller.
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
        // The HomeRedirectPlugin gets this fragment as its handler, which makes the on* overrides
        // above its callbacks. The plugin's extra allowed domains come from the inherited
        // additionalAllowedDomains.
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
        // In web mode the ComposeView holds only the banner section; the native layout is built in
        // setupNativeView instead.
        if (usingCapacitorWebView) {
            binding.composeView.apply {
                visibility = View.VISIBLE
                // Disposes the composition when the view's lifecycle is destroyed, so it does not
                // outlive the fragment's view while the fragment sits on the back stack.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    CompositionLocalProvider(LocalAnalyticsService provides analyticsService) {
                        // Arguments are read inside composition, so recompositions pass the
                        // fragment's current arguments to HomeCapacitorBannerSection.
                        val args = arguments
                        // swagupChangeTab selects a tab by its nav id without a bundle. onNavigate
                        // forwards the destination id and arguments straight to the nav
                        // controller.
                        HomeCapacitorBannerSection(
                            arguments = args,
                            swagupChangeTab = { tab -> navViewModel.selectTab(tab.navId) },
                            swagupItemclicked = { url -> openInAppWebView(url) },
                            onNavigate = { destinationId, arguments ->
                                findNavController().navigate(destinationId, arguments)
                            }
                        )
                    }

                }
            }
        }
    }

    override fun setupNativeView(binding: FragmentBaseCapacitorBinding) {
        // Reuses the same ComposeView as web mode but hosts the full HomeScreenLayout instead of
        // the banner section.
        binding.composeView.apply {
            visibility = View.VISIBLE
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val magicReceiptsCountriesFlow = homeViewModel.magicReceiptsEnabledCountries
                // Collects only while the lifecycle is at least STARTED. Each new country list
                // recomposes the layout with the updated value.
                val magicReceiptsCountries by magicReceiptsCountriesFlow.collectAsStateWithLifecycle()
                // The tracker wraps the same analyticsService that is provided directly, so both
                // locals report to one service. It is constructed inside the composition block, so
                // each time this block runs a new wrapper is built.
                CompositionLocalProvider(LocalAnalyticsService provides analyticsService, LocalAnalyticsTracker provides AnalyticsServiceTracker(analyticsService)) {
                    // Receives the fragment itself as parent along with the shared view models and
                    // preferences. Every navigation the layout triggers goes back through the
                    // lambdas and the navigateToDestination reference given here.
                    HomeScreenLayout(
                        parent = this@NewHomeFragment,
                        arguments = arguments,
                        bottomNavBarViewModel = navViewModel,
                        preferenceManager = preferenceManager,
                        magicReceiptsEnabledCountries = magicReceiptsCountries,
                        swagupItemClicked = { it -> openInAppWebView(it) },
                        swagoClicked = { swagoState, recentClaimCents ->
                            handleSwagoState(swagoState, recentClaimCents)
                        },
                        bannerNavigation = { destinationId, arguments ->
                            findNavController().navigate(
                                destinationId,
                                arguments
                            )
                        },
                        onRefresh = { homeActivityViewModel.updateToolbar() },
                        navigateToDestination = ::navigateToDestination,
                        homeViewModel = homeViewModel
                    )
                }
            }
        }
    }
}
