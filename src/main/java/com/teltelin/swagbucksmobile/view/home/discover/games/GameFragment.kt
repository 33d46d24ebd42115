/*
 * Hosts the Play tab either as Capacitor web content or as a native Compose game screen that
 * shares an activity-scoped view model. In native mode, every resume reads the last day of app
 * usage statistics and passes the package names to the view model; if none come back, a
 * usage-access prompt is raised for at most a few sessions. Callbacks from the screen open offer
 * details, the full games list or the permission sheet, and a dismissal is stored in preferences
 * so the prompt stops.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.capacitor.DeviceSignalEnrichmentPlugin
import com.teltelin.swagbucksmobile.view.capacitor.GamesRedirectPlugin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.internal.toImmutableList
import unnamed.AnalyticsTracker
import unnamed.BottomNavTab
import com.getcapacitor.Plugin
import unnamed.DeviceSignalProvider
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding
import unnamed.GameViewModelRevamped
import unnamed.GameScreen
import unnamed.LocalAnalyticsTracker
import timber.log.Timber
import unnamed.MessageDialog
import unnamed.logScreen
import unnamed.trackScreen

@AndroidEntryPoint
class GameFragment :
    Hilt_GameFragment(),
    GamesRedirectPlugin.GamesRedirectHandler {
    override val screenId = ScreenId.PLAY
    override val tabIdentifier = BottomNavTab.PLAY

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state outlives this fragment's view.
     */
    val viewModel: GameViewModelRevamped by activityViewModels()

    @Inject
    lateinit var messageDialog: MessageDialog

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    /**
     * The redirect plugin gets this fragment as its handler, so web-side redirects land in
     * onNavigateToWebGameOnboarding.
     */
    override fun getCapacitorPlugins(): List<Plugin> =
        listOf(
            // Collect native device signals and send to the web layer via plugin.
            DeviceSignalEnrichmentPlugin(deviceSignalProvider),
            GamesRedirectPlugin(this, additionalAllowedDomains),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsService.trackScreen("Play", GameFragment::class.simpleName)
    }

    /**
     * Passes the web URL through the bundle so the post-registration game flow can load it.
     */
    override fun onNavigateToWebGameOnboarding(url: String) {
        findNavController().navigate(
            R.id.action_global_postRegGameFlow,
            bundleOf("NAVIGATE_CAPACITOR_URL" to url),
        )
    }

    override fun onResume() {
        super.onResume()
        // Only check usage stats in native mode (not when using Capacitor WebView)
        if (!usingCapacitorWebView) {
            checkUsageStats()
        }
    }

    override fun setupNativeView(binding: FragmentBaseCapacitorBinding) {
        // Show the Compose view for native mode
        binding.composeView.visibility = View.VISIBLE

        // Set the Compose content
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even if the fragment survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(LocalAnalyticsTracker provides analyticsService) {
                    GameScreen(
                        messageDialog = messageDialog,
                        viewModel = viewModel,
                        onViewAllClick = ::onViewAllClick,
                        onOfferClick = ::onOfferClick,
                        onShowPermission = ::navigateToUsagePermission,
                        onSnackbarDismissed = ::snackbarClose,
                    )
                }
            }
        }
    }

    fun checkUsageStats() {
        if (!FeatureFlag.hasFeature(Features.GAME_USAGE_CHECK)) return
        val isCloseClicked = preferenceManager.getBoolean("pref_usage_dismissed")
        val sessions = preferenceManager.getInt("pref_usage_sessions")

        val usageStatsManager = context?.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
        // Runs before the null-manager return, so a prior dismissal clears the loading state even
        // when the service is unavailable.
        if (isCloseClicked) {
            viewModel.setAppListLoading(false)
        }
        if (usageStatsManager == null) {
            Timber.tag("USAGE").d("Unable to get UsageStatsManager")
            return
        }
        val endTime = System.currentTimeMillis()
        // Go back 24 hours
        val startTime = endTime - (24 * 60 * 60 * 1000)

        val usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime, endTime)

        // A null result from the query is treated the same as an empty list.
        val queriedStats: List<UsageStats> = usageStats?.toImmutableList() ?: emptyList()
        if (queriedStats.isNotEmpty()) {
            val includedApps = queriedStats.map { it.packageName }
            includedApps.forEach {
                Timber.tag("USAGE").i("Package: $it")
            }
            // Every package with usage in the window is handed to the view model as the
            // excluded-apps list.
            viewModel.setExcludedApps(includedApps)
        } else if (!isCloseClicked && (sessions in 0 until 3)) {
            viewModel.setAppListLoading(true)
            preferenceManager.save("pref_usage_sessions", sessions.plus(1))
        }
    }

    private fun navigateToUsagePermission() {
        analyticsService.logScreen("OBPermission_UsageAccess_LearnMore", null)
        findNavController().navigate(R.id.permitUsageBottomsheet)
    }

    /**
     * A null gameId or funnelId is still put in the bundle, with a null value, and the RevU key is
     * always sent as a fixed value.
     */
    private fun onOfferClick(
        gameId: Int?,
        placementId: String,
        filterId: Int,
        funnelId: String?,
    ) {
        findNavController().navigate(
            R.id.commonOfferDetailFragment,
            bundleOf(
                "key_offer_placement_id" to placementId,
                "key_revu" to "RevU",
                "key_offer_filter_id" to filterId,
                "key_game_id" to gameId,
                "key_funnel_id" to funnelId,
            ),
        )
    }

    private fun onViewAllClick() {
        analyticsService.logScreen("Discover_viewall_games_continueplaying", null)
        findNavController().navigate(R.id.action_gameFragment_to_viewAllGamesFragment)
    }

    private fun snackbarClose() {
        analyticsService.logScreen("OBPermission_UsageAccess_CloseBanner", null)
        viewModel.setAppListLoading(false)
        // Once this flag is saved, checkUsageStats stops raising the prompt and always turns the
        // loading state off.
        preferenceManager.save("pref_usage_dismissed", true)
    }
}
