/*
 * Shows the home screen's promotions area as Compose content and turns the view model's navigation
 * events into screen launches. The composable reads PromotionsViewModel's uiState, picks the
 * promotions list or the Swago bingo card by feature flag, and on each composition copies the
 * Swago status, amount (0 when null) and date into the parent fragment's HomeFragmentViewModel. On
 * resume it asks the view model to load promotions or Swago data. Clicks go back to the view
 * model, which emits a PromotionDestination on navigateTo. onViewCreated collects that flow for
 * the view's lifetime and opens a deep link, an activity, a web view or a tab for each
 * destination.
 */
package com.teltelin.swagbucksmobile.view.home.home.promotions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.lifecycleScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.view.swago.SwagoCongratsActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.ApiDomains
import timber.log.Timber as Logger
import unnamed.PromotionsSection
import unnamed.SwagoBingoSection
import unnamed.PromotionType
import unnamed.logScreenView

@AndroidEntryPoint
class PromotionsFragment : Hilt_PromotionsFragment() {

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and with any
     * sibling using the same owner; requireParentFragment throws if this fragment is not nested in
     * another.
     */
    private val homeViewModel: HomeFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Scoped to this fragment; it supplies both the UI state read in setContent and the navigateTo
     * events collected in onViewCreated.
     */
    private val promotionsViewModel: PromotionsViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val state = promotionsViewModel.uiState.collectAsState()
                val flagSystem = FeatureFlag

                // ── UI — the enabled feature decides which section is shown ─────────────
                if (flagSystem.hasFeature(Features.PROMOTIONS_SECTION)) {
                    // PROMOTIONS_SECTION wins: when both flags are on, only the promotions list is
                    // drawn, and when neither is on, nothing is drawn.
                    PromotionsSection(
                        promotionsUiState = state.value,
                        onPromotionClick = { promotionsViewModel.onPromotionClick(it) }
                    )
                } else if (flagSystem.hasFeature(Features.SWAGO_BINGO)) {
                    // Bingo launches reuse the generic click path, passing the SWAGO code together
                    // with the value the section hands to the callback.
                    SwagoBingoSection(
                        state = state.value,
                        onLaunchClick = {
                            promotionsViewModel.onPromotionClick(
                                PromotionType.SWAGO.code,
                                it
                            )
                        }
                    )
                }
                //update home view model with actual swago data
                homeViewModel.updateSwagoData(
                    state.value.swagoStatus,
                    state.value.swagoAmount ?: 0,
                    state.value.swagoDate
                )

                // ── ON RESUME — effect is declared once, side effects are gated by flag ─
                LifecycleResumeEffect(Unit) {
                    // load promotions on resume while none are loaded yet
                    if (flagSystem.hasFeature(Features.PROMOTIONS_SECTION) && state.value.promotions
                            .isEmpty()

                    ) {
                        // State is read at resume time, so promotions reload only while the list
                        // is empty. For example, coming back from a web view with 5 promotions
                        // already loaded sends no new request.
                        promotionsViewModel.refreshPromotions()
                    }
                    // swago data refresh on resume (only when enabled)
                    if (flagSystem.hasFeature(Features.SWAGO_BINGO)) {
                        // Swago data reloads on every resume with no emptiness check, so returning
                        // from the Swago screens picks up a changed status or amount.
                        promotionsViewModel.loadSwagoData()
                    }
                    // Nothing needs undoing on pause, but LifecycleResumeEffect requires its block
                    // to end with this call.
                    onPauseOrDispose {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view. collectLatest would cancel a handler still suspended when
        // a newer event arrives, but none of these handlers suspend.
        viewLifecycleOwner.lifecycleScope.launch {
            promotionsViewModel.navigateTo.collectLatest { destination ->
                when (destination) {

                    is PromotionDestination.AppsflyerDeepLink -> {
                        // Parsing the link or starting the activity can throw, for example when no
                        // installed app handles the URI. The catch shows an error dialog instead
                        // of crashing.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(destination.deepLink))
                            ContextCompat.startActivity(requireActivity(), intent, null)
                        } catch (e: Exception) {
                            showErrorDialog(getString(R.string.error_something_went_wrong))
                            Logger.d("PromotionsFragment AppsflyerDeepLink Exception: $e")
                        }
                    }

                    // Swago opens through the shared helper so that the transition is animated.
                    PromotionDestination.Swago -> GlobalUtility.startActivityWithAnimation(
                        requireActivity(),
                        Intent(activity, SwagoActivity::class.java)
                    )

                    is PromotionDestination.SwagoCongrats -> {
                        // The award amount travels to the congrats screen in the bundle under the
                        // sb_awards key.
                        val bundle = Bundle().apply {
                            putInt("sb_awards", destination.amount)
                        }
                        SwagoCongratsActivity.Launcher.launch(requireActivity(), bundle)
                    }

                    PromotionDestination.Swagups -> {
                        // SwagUps opens no new screen; the parent's view model is asked to show
                        // it.
                        homeViewModel.showSwagUp()
                    }

                    PromotionDestination.GameTournaments -> {
                        // The URL combines the promotion's type code, the token redirect URL and
                        // the current base domain. A screen view is logged under the same title
                        // the web view shows.
                        val baseUrl = WebUrlBuilder.buildDynamicUrl(
                            PromotionType.GAMES_TOURNAMENTS.code,
                            redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                            domain = ApiDomains.getBaseUrl(),
                        )
                        analyticsService.logScreenView(
                            getString(R.string.game_tournaments),
                            "PromotionsFragment"
                        )
                        InAppWebView.Launcher.start(
                            requireContext(),
                            useBlackToolbar = true,
                            baseUrl,
                            getString(R.string.game_tournaments),
                            showTitle = true
                        )
                    }

                    PromotionDestination.TeamChallenge -> {
                        // Follows the same steps as game tournaments, but with the TEAM_CHALLENGE
                        // code and its own title.
                        val baseUrl = WebUrlBuilder.buildDynamicUrl(
                            PromotionType.TEAM_CHALLENGE.code,
                            redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                            domain = ApiDomains.getBaseUrl(),
                        )
                        analyticsService.logScreenView(
                            getString(R.string.team_challenge),
                            "PromotionsFragment"
                        )
                        InAppWebView.Launcher.start(
                            requireContext(),
                            useBlackToolbar = true,
                            baseUrl,
                            getString(R.string.team_challenge),
                            showTitle = true
                        )
                    }

                    is PromotionDestination.PromotionsToWebview -> {
                        // The path and title come from the event itself, and the one title is used
                        // both for the analytics screen view and for the web view toolbar.
                        val url = WebUrlBuilder.buildDynamicUrl(
                            destination.fragmentUrl,
                            redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                            domain = ApiDomains.getBaseUrl(),
                        )
                        analyticsService.logScreenView(destination.title, "PromotionsFragment")
                        InAppWebView.Launcher.start(
                            requireContext(),
                            useBlackToolbar = true,
                            url,
                            destination.title,
                            showTitle = true
                        )
                    }

                    // Switches the host's discover tab with the argument "1"; if the host is not a
                    // HomeActivity, the safe cast gives null and nothing happens.
                    PromotionDestination.Tapjoy -> {
                        (activity as? HomeActivity)?.openDiscoverTab("1")
                    }
                }
            }
        }
    }
}
