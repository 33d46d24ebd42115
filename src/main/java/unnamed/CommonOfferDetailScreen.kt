/*
 * Shows the detail page for one offer in Compose, picking a loading indicator, an error dialog or
 * one of two loaded pages from the view model's UI state. Each time the screen resumes, it asks
 * the view model for the offer detail and the stored visit count. On pause or dispose it calls
 * resetUiState, so the next resume loads again. Offers with more than one goal go to the game
 * page, which can hand off to a web view when a feature flag is on; all others go to the plain
 * offer page. The small top-level functions at the end wrap callbacks and view model calls so the
 * pages can take them as function references.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.GameOfferFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bumps the visit count under the fragment class name and the offer id as text; a null id is
 * passed as an empty string. The game page uses this as its retry action, so retrying records a
 * visit rather than reloading the detail.
 */
fun rememberOfferDetailRoute(viewModel: OfferDetailViewModel, offer: GameOffer) {
    val key = CommonOfferDetailFragment::class.java.name
    val offerId = if (offer.id != null) offer.id.toString() else ""
    viewModel.increasePageVisitCount(key, offerId)
}

@Composable
fun CommonOfferDetailScreen(
    viewModel: OfferDetailViewModel = viewModel(),
    pageVisitId: Int?,
    placementId: String,
    filterId: Int,
    fromDeepLink: Boolean,
    isGameOffer: Boolean,
    placementName: String?,
    onOpenOfferClick: (String) -> Unit,
    onGetNow: (GameOffer, String, Boolean) -> Unit,
    onBackPress: () -> Unit,
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val myAnalytics = LocalAnalyticsTracker.current
    // Keyed on Unit, so the block runs on every resume, not only the first, and its cleanup runs
    // on every pause or when the screen leaves composition.
    LifecycleResumeEffect(Unit) {
        onLifecycleResume(
            viewModel,
            placementId,
            fromDeepLink,
            placementName,
            pageVisitId,
            this,
        )
    }
    ThemeColorProvider {
        CommonOfferDetailContent(
            onBackPress,
            uiState,
            viewModel,
            scope,
            context,
            myAnalytics,
            onOpenOfferClick,
            filterId,
            isGameOffer,
            onGetNow,
        )
    }
}

/**
 * Fetches the detail first, then reads the visit count. It uses the same class-name key as
 * rememberOfferDetailRoute, but the second part is pageVisitId rather than the offer id, and null
 * becomes an empty string.
 */
private fun onLifecycleResume(viewModel: OfferDetailViewModel, placementId: String, fromDeepLink: Boolean, placementName: String?, pageVisitId: Int?, scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
    viewModel.getOfferDetail(placementId, fromDeepLink, placementName)
    val name = CommonOfferDetailFragment::class.java.name
    viewModel.getPageVisitCount(name, if (pageVisitId == null) "" else pageVisitId.toString())
    return scope.onPauseOrDispose {
        viewModel.resetUiState()
    }
}

@Composable
private fun CommonOfferDetailContent(
    onBackPress: () -> Unit,
    uiState: OfferDetailUiState,
    viewModel: OfferDetailViewModel,
    scope: CoroutineScope,
    context: android.content.Context,
    analytics: AnalyticsTracker,
    onOpenOfferClick: (String) -> Unit,
    filterId: Int,
    isGameOffer: Boolean,
    onGetNow: (GameOffer, String, Boolean) -> Unit,
) {
    // Idle shows only a full-size spinner, error shows a dialog, and loaded picks a page from the
    // offer's goals.
    when (uiState) {
        is OfferDetailUiState.IdleState -> LoadingIndicator(Modifier.fillMaxSize())
        is OfferDetailUiState.ErrorState -> {
            // Both dismissing and confirming the dialog leave the screen through onBackPress; no
            // retry is offered.
            ErrorDialog(
                message = uiState.getMessage(),
                onDismissRequest = onBackPress,
                onConfirmClicked = onBackPress)
        }

        is OfferDetailUiState.LoadedState -> {
            val offerDetails = uiState.getOffer()
            // This runs on every recomposition of the loaded state.
            offerDetails.swagup?.swagupID?.let {
                viewModel.updateSwagUpState(it.toInt())
            }
            // These three flows are collected only while the state is loaded, and both pages share
            // the swagup banner and reward values.
            val pageVisitCount by viewModel.pageVisitCount.collectAsStateWithLifecycle()
            val swagUpBannerData by viewModel.swagUpItem.collectAsStateWithLifecycle()
            val rewardData by viewModel.activateSwagUpState.collectAsStateWithLifecycle()
            // More than one goal selects the game page; zero or one goal selects the plain offer
            // page.
            if (offerDetails.goals.size > 1) {
                if (FeatureFlag.hasFeature(Features.GAME_DETAILS_WEBVIEW_AND_NATIVE)) {
                    // This effect runs once per loaded offer, not on each recomposition; it may
                    // open the web view and call back.
                    LaunchedEffect(offerDetails) {
                        // In group A, the offer link opens only if mfaRequestLinkUpdate returns
                        // true and the link is non-null. The early return then skips the web view
                        // and does not leave the screen.
                        if (viewModel.isWebNativeGroupA()) {
                            if (viewModel.mfaRequestLinkUpdate()) {
                                offerDetails.link?.let { url -> onOpenOfferClick(url) }
                            }
                            return@LaunchedEffect
                        }
                        // Builds a relative path from the offer id, for example id 42 gives
                        // "/offer?oid=42", and turns it into a full URL on the configured base
                        // domain.
                        val webUrl = "/offer?oid=" + offerDetails.id
                        val url: String = WebUrlBuilder.buildDynamicUrl(
                            webUrl,
                            redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                            domain = UrlConfig.baseUrl)
                        InAppWebView.startWithoutToolbar(context, false, url, true, true)
                        analytics.trackScreen("Game Detail Web")
                        // Leaves the native screen right after opening the web view, so going back
                        // from the web view does not return to it.
                        onBackPress()
                    }
                    // This spinner is composed together with the game page below, not instead of
                    // it.
                    LoadingIndicator()
                }
                LaunchedEffect(Unit) { analytics.trackScreen("Game Detail") }
                val goals = offerDetails.goals
                // A goal counts only when completed is exactly true; null counts as not achieved.
                val hasCompleted = goals.any { it.completed == true }
                // The remembered value is reassigned on every recomposition, so only the branch
                // order decides the result. With the continue-playing filter, two visits and no
                // completed goal, the first branch fails and the second gives Viewed, even though
                // the third would also match. With no visits and a completed goal, the first two
                // fail and the third gives Started.
                var installUiState by remember { mutableStateOf<InstallUiState>(InstallUiState.NotStarted) }
                // Derived from the selected filter, earlier visits and achieved goals
                installUiState = when {
                    (filterId != GameOfferFilter.CONTINUE_PLAYING.id
                            && filterId != GameOfferFilter.RECENTLY_VIEWED.id
                            && pageVisitCount == 0
                            && !hasCompleted) -> InstallUiState.NotStarted
                    (filterId == GameOfferFilter.RECENTLY_VIEWED.id
                            || (pageVisitCount > 0 && !hasCompleted)) -> InstallUiState.Viewed
                    (filterId == GameOfferFilter.ALL_GAMES.id
                            || filterId == GameOfferFilter.CONTINUE_PLAYING.id
                            || hasCompleted) -> InstallUiState.Started
                    else -> InstallUiState.NotStarted
                }
                // Local functions so each page action can be passed as a function reference over
                // the current offer and callbacks.
                fun onRetry() = rememberOfferDetailRoute(viewModel, offerDetails)
                fun onActivate(id: Int) = requestActivateSwagUpAt(viewModel, id)
                fun onReset() = requestResetSwagUpAt(viewModel)
                fun onBack() = invokeBackPress(onBackPress)
                // Passes on the fromDeepLink value the game page supplies, unlike the offer page
                // path.
                fun onGetNowAction(placementId: String, fromDeepLink: Boolean) = invokeGetNowCallback(onGetNow, offerDetails, placementId, fromDeepLink)
                fun onRecent() {
                    launchRecentActivity(scope, context, viewModel)
                }
                GameDetailPage(
                    offerDetails,
                    isGameOffer,
                    installUiState,
                    swagUpBannerData,
                    rewardData,
                    pageVisitCount,
                    ::onRetry,
                    ::onActivate,
                    ::onReset,
                    ::onBack,
                    ::onGetNowAction,
                    ::onRecent,
                )
            } else {
                // Tracked once per entry into this page, like the game-page screen name above.
                LaunchedEffect(Unit) { analytics.trackScreen("GameOffer Detail Screen") }
                // The offer page gets the same activate, reset and back actions, but no retry or
                // recent-activity action.
                fun onActivate(it: Int) = requestActivateSwagUpAt(viewModel, it)
                fun onReset() = requestResetSwagUpAt(viewModel)
                fun onBack() = invokeBackPress(onBackPress)
                fun onGetNowAction(it: String) = notifyGetNow(onGetNow, offerDetails, it)
                OfferDetailPage(
                    offerDetails,
                    swagUpBannerData,
                    rewardData,
                    ::onActivate,
                    ::onReset,
                    ::onBack,
                    ::onGetNowAction)
                // This check runs during composition, not in an effect, so it runs again on every
                // recomposition of this branch and can call onOpenOfferClick each time it returns
                // true.
                if (viewModel.mfaRequestLinkUpdate()) {
                    offerDetails.link?.let { url -> onOpenOfferClick(url) }
                }
            }
        }
    }
}

fun invokeBackPress(backPress: () -> Unit) {
    backPress()
}

/**
 * Always reports fromDeepLink as false, whatever way the screen was opened.
 */
fun notifyGetNow(onGetNow: (GameOffer, String, Boolean) -> Unit, offer: GameOffer, placementId: String) {
    onGetNow(offer, placementId, false)
}

fun invokeGetNowCallback(onGetNow: (GameOffer, String, Boolean) -> Unit, offer: GameOffer, placementId: String, fromDeepLink: Boolean) {
    onGetNow(offer, placementId, fromDeepLink)
}

/**
 * Gets the ledger URL inside the screen's remembered scope. If the screen leaves composition
 * before getLedgerUrl returns, the coroutine is cancelled and no web view starts.
 */
fun launchRecentActivity(scope: CoroutineScope, context: Context, viewModel: OfferDetailViewModel) {
    scope.launch {
        val ledgerUrl = viewModel.getLedgerUrl()
        // Opens the ledger in a new task, titled with the recent-activity label.
        InAppWebView.startInNewTask(
            context, true, ledgerUrl, context.getString(R.string.lbl_recent_activity))
    }
}

/**
 * Passes the chosen swagup id to the view model; the result reaches the pages through
 * activateSwagUpState.
 */
fun requestActivateSwagUpAt(viewModel: OfferDetailViewModel, swagUpId: Int) {
    viewModel.activateSwagUp(swagUpId)
}

/**
 * Clears the activation state without taking an id, so any pending reward result is dropped for
 * whichever swagup was active.
 */
fun requestResetSwagUpAt(viewModel: OfferDetailViewModel) {
    viewModel.resetActivateSwagUpState()
}
