/*
 * Renders the SwagUp screen from the view model's state and passes its one-off events to the host.
 * Two coroutines started on first composition collect navigateTo and uiActionFlow, turning
 * navigation events into host callbacks and click events into analytics tracking. The uiState
 * value decides, with a feature flag, which list layout is drawn and whether the detail sheet
 * appears. Items are converted to SwagUpData for display and back to menu item data before a
 * choice reaches the view model.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import kotlinx.coroutines.flow.collect

/**
 * Shows the SwagUp list in either the elevated or the legacy layout, plus the detail sheet
 * for the selected item, and forwards navigation and analytics events from the view model.
 */
@Composable
fun SwagUps(
    viewModel: SwagUpsViewModel,
    enabled: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    goToTab: (BottomNavTab) -> Unit,
    openWebView: (String) -> Unit,
    onNavigate: (Int, Bundle) -> Unit
) {
    // Each new uiState emission triggers recomposition, so the list and sheet below always reflect
    // the latest state.
    val uiState by viewModel.uiState.collectAsState()
    val analyticsService = LocalAnalyticsService.current

    // Keyed on Unit, this collector starts once when the composable enters composition and is
    // cancelled when it leaves. It is not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.navigateTo.collect { event ->
            when (event) {
                is NavigationEvent.OpenWebViewEvent -> {
                    openWebView(event.url)
                }

                is NavigationEvent.TabSwitchEvent -> {
                    goToTab(event.tab)
                }

                is NavigationEvent.MerchantDetailEvent -> {
                    // The merchant type is always "popular" here, and the screen is opened with
                    // the is_back flag set.
                    onNavigate(
                        R.id.action_global_merchantDetail,
                        bundleOf(
                            "key_merchant_id" to event.merchantId,
                            "is_back" to true,
                            "key_merchant_type" to "popular"
                        )
                    )
                }

                is NavigationEvent.OfferDetailEvent -> {
                    // The offer screen is always opened as a placement group and with key_revu set
                    // to false.
                    onNavigate(
                        R.id.commonOfferDetailFragment,
                        bundleOf(
                            "key_offer_placement_id" to event.placementId,
                            "key_revu" to false,
                            "key_is_placement_group" to true,
                        )
                    )
                }
            }
        }
    }

    // This is a separate effect so analytics collection runs alongside navigation collection
    // instead of waiting behind it.
    LaunchedEffect(Unit) {
        viewModel.uiActionFlow.collect { action ->
            if (action is AnalyticsEvent) {
                when (action) {
                    is AnalyticsEvent.TrackClickEvent -> {
                        analyticsService.trackEvent(action.data)
                    }
                }
            }
        }
    }

    // The flag is read on every recomposition.
    if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
        ElevateSwagUpsContent(
            showIcon = enabled,
            swagUps = uiState.swagUps.map { it.toSwagUpData() },
            onButtonClick = remember(viewModel) { { swagUp: SwagUpData -> viewModel.onSwagUpChosen(swagUp.toMenuItemData()) } },
            onDetailsClicked = remember(viewModel) { { swagUp: SwagUpData -> viewModel.selectSwagUp(swagUp.toMenuItemData()) } },
            listState = listState
        )
    } else {
        LegacySwagUpsContent(
            enabled = enabled,
            swagUps = uiState.swagUps.map { it.toSwagUpData() },
            onButtonClick = remember(viewModel) { { swagUp: SwagUpData -> viewModel.onSwagUpChosen(swagUp.toMenuItemData()) } },
            onDetailsClicked = remember(viewModel) { { swagUp: SwagUpData -> viewModel.selectSwagUp(swagUp.toMenuItemData()) } },
            listState = listState
        )
    }

    // The sheet is composed only while selectedSwagUp is non-null. Activating the item passes the
    // original menu item to the view model, not a converted copy.
    uiState.selectedSwagUp?.let { selectedItem ->
        SwagUpDetailSheet(
            data = selectedItem.toSwagUpData(),
            onActivateClick = { viewModel.onSwagUpChosen(selectedItem) },
            onDismiss = remember(viewModel) { viewModel::clearSelection }
        )
    }
}
