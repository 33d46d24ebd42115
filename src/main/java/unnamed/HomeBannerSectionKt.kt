/*
 * Composables that choose which home banner to show. HomeBannerSection works from the state it is
 * given. HomeCapacitorBannerSection reads HomeFragmentViewModel itself and shows only the swagup
 * banner.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentUiState
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel

@Composable
fun HomeBannerSection(
    modifier: Modifier = Modifier,
    state: HomeFragmentUiState = HomeFragmentUiState(),
    swagupChangeTab: (BottomNavTab) -> Unit,
    swagupItemclicked: (String) -> Unit,
    swagupDismiss: () -> Unit,
    swagoClicked: (swagoState: SwagoState, swagoAmount: Int) -> Unit,
    swagoDismiss: () -> Unit,
    onNavigate: (destinationId: Int, navigationExtras: Bundle?) -> Unit
) {
    // Swagup takes precedence over the Swago banner, and when neither flag is set nothing is
    // drawn.
    when {
        state.showSwagup -> SwagupBanner(
            swagupChangeTab = swagupChangeTab,
            swagupItemClicked = { link -> swagupItemclicked(link) },
            onNavigate = onNavigate,
            swagupDismiss = swagupDismiss
        )

        state.showSwagoBanner -> joinNowBanner(
            modifier = modifier,
            amount = state.swagoAmount,
            swagoStatus = state.swagoState,
            formattedDate = state.swagoDate,
            onJoinClicked = { swagoClicked(state.swagoState, state.swagoAmount) },
            onDismissClicked = { swagoDismiss() }
        )
    }
}

@Composable
fun HomeCapacitorBannerSection(
    arguments: Bundle?,
    swagupChangeTab: (BottomNavTab) -> Unit,
    swagupItemclicked: (String) -> Unit,
    onNavigate: (destinationId: Int, navigationExtras: Bundle?) -> Unit,
) {
    // viewModel() returns the instance scoped to the current owner, so recompositions share one
    // view model.
    val homeViewModel: HomeFragmentViewModel = viewModel()
    val state = homeViewModel.uiState.collectAsStateWithLifecycle()

    // This runs during composition: the flag asks the view model to show swagup.
    if (arguments?.getBoolean("show_swag_ups", false) == true) {
        homeViewModel.showSwagUp()
    }
    // The key is removed whether or not it was true, so later recompositions do not call
    // showSwagUp again for the same arguments.
    arguments?.remove("show_swag_ups")

    if (state.value.showSwagup) {
        SwagupBanner(
            swagupChangeTab = swagupChangeTab,
            swagupItemClicked = swagupItemclicked,
            swagupDismiss = { homeViewModel.hideSwagUp() },
            onNavigate = onNavigate
        )
    } else {
        return
    }
}
