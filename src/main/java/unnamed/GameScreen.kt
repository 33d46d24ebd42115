package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.showConnectionDialog
import com.teltelin.swagbucksmobile.viewmodel.GameOfferFilter

/**
 * The native Play tab: the member's continue playing or recently viewed games (the first three,
 * then "view all"), and below them all games, a page more each time the list nears its end. While
 * the view model asks for it, a snackbar offers usage access ("learn more") or can be dismissed.
 */
@Composable
fun GameScreen(
    messageDialog: MessageDialog,
    viewModel: GameViewModelRevamped,
    navigateToViewAllGames: () -> Unit,
    navigateToOfferDetail: (Int?, String, Int, String?) -> Unit,
    navigateToUsagePermission: () -> Unit,
    closeUsageBanner: () -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Impression urls already sent while this screen is shown
    val reported = remember { mutableListOf<String>() }

    LaunchedEffect(viewModel) { viewModel.onRefreshDataEvent() }

    // Pagination: the next page is asked for when the last two items come into view
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { last ->
            val now = viewModel.uiState.value
            if (last != null && last >= listState.layoutInfo.totalItemsCount - 2 && now.gameList.isNotEmpty() &&
                !now.isLoadMoreGamesLoading && !now.isEndOfPaginationReached
            ) {
                if (GlobalUtility.isNetworkAvailable(context)) {
                    viewModel.handleIntent(GameIntent.LoadMoreGamesNextPage)
                } else {
                    context.showConnectionDialog(messageDialog, context.getString(R.string.s_dialog_no_network), "")
                }
            }
        }
    }

    LaunchedEffect(state.isAppListLoading) {
        if (state.isAppListLoading) {
            val result = snackbarHostState.showSnackbar(
                message = context.getString(R.string.show_me_new_games_only),
                actionLabel = context.getString(R.string.learn_more),
                withDismissAction = true,
                duration = SnackbarDuration.Indefinite
            )
            when (result) {
                SnackbarResult.ActionPerformed -> navigateToUsagePermission()
                SnackbarResult.Dismissed -> closeUsageBanner()
            }
        }
    }

    val tab = viewModel.categoryState.intValue
    val section = if (tab == 1) state.recentlyViewedGames else state.continuePlayingGames
    val sectionFilter = if (tab == 1) GameOfferFilter.RECENTLY_VIEWED else GameOfferFilter.CONTINUE_PLAYING
    val card: @Composable (GameOffer, GameOfferFilter) -> Unit = { offer, filter ->
        GameCard(
            offer = offer,
            modifier = Modifier.onVisible {
                val url = offer.impressionScript
                if (!offer.isImpressionDisabled() && url != null && !reported.contains(url)) {
                    viewModel.callImpressionUrl(url)
                    reported.add(url)
                }
            },
            onGameClicked = { navigateToOfferDetail(it, offer.placementId.toString(), filter.id, offer.funnelID) }
        )
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                TabRow(selectedTabIndex = if (tab == 1) 1 else 0) {
                    Tab(tab != 1, onClick = { viewModel.categoryState.intValue = 0 },
                        text = { Text(stringResource(R.string.continue_playing)) })
                    Tab(tab == 1, onClick = { viewModel.categoryState.intValue = 1 },
                        text = { Text(stringResource(R.string.recently_viewed)) })
                }
            }
            if (state.isSectionsLoading) item { Loader() }
            items(section.take(3)) { card(it, sectionFilter) }
            if (section.size > 3) item {
                TextButton(onClick = navigateToViewAllGames, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.view_all_game_offers, section.size))
                }
            }
            items(state.gameList) { card(it, GameOfferFilter.ALL_GAMES) }
            if (state.isLoadMoreGamesLoading) item { Loader() }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter)) { Snackbar(it) }
    }
}

@Composable
private fun Loader() {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
