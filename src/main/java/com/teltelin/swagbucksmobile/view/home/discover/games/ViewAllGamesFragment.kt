/*
 * Shows a paged list of game offers for one of four categories, picked by an index kept in an
 * activity-scoped view model. onCreate turns that index into a filter on GameViewModel before any
 * view exists. The Compose content reads the same index to mark the selected tab, refreshes offers
 * whenever the sort or filter changes, and asks for the next page as the user scrolls near the
 * end. Tapping a tab writes the new index back and sets the matching filter, so both view models
 * stay in step. Cards report each impression URL once and open an offer detail screen.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.GameOfferFilter
import com.teltelin.swagbucksmobile.viewmodel.GameViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import unnamed.AnalyticsService
import unnamed.AppTextStyles
import unnamed.GameCard
import unnamed.GameOffer
import unnamed.ThemeColorProvider
import unnamed.GameViewModelRevamped
import unnamed.TopAppBarWithBackBtnAndTitle
import unnamed.SortRow
import unnamed.appColors
import unnamed.isImpressionDisabled
import unnamed.onVisible

@AndroidEntryPoint
class ViewAllGamesFragment : Hilt_ViewAllGamesFragment() {

    /**
     * Used only by openGameDetail, which logs a fixed event before navigating.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService
    /**
     * Both view models are scoped to the activity, so the category index and the loaded offers are
     * shared with other fragments of that activity.
     */
    private val gameViewModel: GameViewModel by activityViewModels()
    private val gameScreenViewModel: GameViewModelRevamped by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The index order here must match the key order of the categories map in
        // ViewAllGamesContent (1 recently viewed, 2 completed, 3 expired); 0 and any other value
        // fall back to continue playing.
        when (gameScreenViewModel.categoryState.intValue) {
            1 -> {
                gameViewModel.setFilter(GameOfferFilter.RECENTLY_VIEWED)
            }

            2 -> {
                gameViewModel.setFilter(GameOfferFilter.COMPLETED)
            }

            3 -> {
                gameViewModel.setFilter(GameOfferFilter.EXPIRED)
            }

            else -> {
                gameViewModel.setFilter(GameOfferFilter.CONTINUE_PLAYING)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's whole UI is Compose, hosted in a single ComposeView.
        return ComposeView(requireContext()).apply {
            setContent { ViewAllGamesContent() }
        }
    }

    @Composable
    private fun ViewAllGamesContent() {
        val listState = rememberLazyListState()
        // Read from the shared index so the highlighted tab matches the filter set in onCreate or
        // by a tab tap.
        val sortIndex = gameScreenViewModel.categoryState.intValue
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // mapOf keeps insertion order, and CategoryRow uses each key's position as its tab index.
        // If two labels resolved to the same text, the later entry would replace the earlier one
        // and a tab would be lost.
        val categories = mapOf<String, GameOfferFilter>(
            stringResource(R.string.continue_playing) to GameOfferFilter.CONTINUE_PLAYING,
            stringResource(R.string.recently_viewed) to GameOfferFilter.RECENTLY_VIEWED,
            stringResource(R.string.completed) to GameOfferFilter.COMPLETED,
            stringResource(R.string.expired_game_offer) to GameOfferFilter.EXPIRED
        )
        // Remembered across recompositions of this function, so the set of reported impression URLs
        // is kept while this content stays in the composition.
        val visitedList = remember { mutableListOf<String>() }
        ThemeColorProvider.Theme {
            ScaffoldContent(
                listState,
                sortIndex,
                categories,
                screenWidthDp / 2.4f,
                visitedList
            )
        }
    }

@Composable
private fun ScaffoldContent(
    listState: LazyListState,
    sortIndex: Int,
    categories: Map<String, GameOfferFilter>,
    v: Float,
    visitedList: MutableList<String>
) {
    Scaffold(
        topBar = {
            TopAppBarWithBackBtnAndTitle(
                title = stringResource(R.string.continue_playing),
                onNavigateBack = { findNavController().navigateUp() }
            )
        },
        containerColor = appColors().screenBackground
    ) { paddingValues ->
        ScaffoldBody(paddingValues, listState, sortIndex, categories, v, visitedList)
    }
}

@Composable
private fun ScaffoldBody(
    paddingValues: PaddingValues,
    listState: LazyListState,
    sortIndex: Int,
    categories: Map<String, GameOfferFilter>,
    v: Float,
    visitedList: MutableList<String>
) {
    // Runs on first composition and again whenever the sort or the filter changes, cancelling any
    // run still in progress.
    LaunchedEffect(gameViewModel.allGamesSort.value, gameViewModel.selectedFilter.value) {
        gameViewModel.refreshAllGames()
    }
    // Load the next page once the last visible item is near the end of the list
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes. collectLatest drops a check
        // still running when a newer index arrives. The threshold counts list positions, and two
        // header rows come before the offers. With 10 offers and no loader, the offers fill
        // positions 2 to 11, so paging starts at position 8, the seventh offer. With no offers the
        // threshold is -2, so any visible row asks for a page unless loading or already on the
        // last page.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collectLatest { lastVisibleIndex ->
                if (!gameViewModel.isAllGamesOffersLoading.value &&
                    !gameViewModel.hasReachedLastPageOfAllGames &&
                    lastVisibleIndex != null &&
                    lastVisibleIndex >= gameViewModel.allGamesOffers.size - 2
                ) {
                    gameViewModel.loadAllGamesNextPage()
                }
            }
    }
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = paddingValues.calculateTopPadding(),
            end = 16.dp
        ),
    ) {
        item { CategoryRow(sortIndex, categories, v) }
        item { SortRow(gameViewModel.allGamesSort) }
        // While shown, the loader sits between the sort row and the offers and pushes the offers
        // down one position.
        if (gameViewModel.isAllGamesOffersLoading.value) {
            item { LoadingIndicator() }
        }
        val offers = gameViewModel.allGamesOffers
        items(offers) { offer ->
            GameItem(offer, visitedList)
        }
    }
}

@Composable
private fun CategoryRow(
    sortIndex: Int,
    categories: Map<String, GameOfferFilter>,
    v: Float
) {
    // The indicator and divider are empty, so only the button colours in CategoryTab show which
    // tab is selected.
    ScrollableTabRow(
        selectedTabIndex = sortIndex,
        modifier = Modifier.padding(vertical = 20.dp),
        containerColor = appColors().screenBackground,
        edgePadding = 0.dp,
        indicator = {},
        divider = {}
    ) {
        // The Tab's own click does nothing; the Button inside handles taps. The first tab has no
        // start padding, the last has no end padding, and tabs in between get 4 dp on each side,
        // making 8 dp gaps.
        categories.keys.forEachIndexed { index, label ->
            Tab(
                selected = sortIndex == index,
                onClick = {},
                modifier = Modifier.padding(
                    start = if (index != 0) 4.dp else 0.dp,
                    end = if (index != categories.size - 1) 4.dp else 0.dp
                )
            ) {
                // Setting the index recomposes the tab row. Setting the filter changes
                // selectedFilter, which restarts the refresh effect in ScaffoldBody. The map
                // lookup cannot miss, because label comes from the map's own keys.
                CategoryTab(
                    selected = sortIndex == index,
                    onClick = {
                        gameScreenViewModel.categoryState.intValue = index
                        val filter = categories[label]
                        if (filter != null) {
                            gameViewModel.setFilter(filter)
                        }
                    },
                    label = label,
                    width = v
                )
            }
        }
    }
}

@Composable
private fun CategoryTab(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    width: Float
) {
    // The float width from ViewAllGamesContent becomes dp here, so every tab has the same fixed
    // width whatever its label.
    Button(
        onClick = onClick,
        modifier = Modifier.width(width.dp).fillMaxHeight(),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected) appColors().selectedTabBackground else appColors().tabBackground
        )
    ) {
        ItemLabel(text = label, selected = selected)
    }
}

@Composable
private fun ItemLabel(text: String, selected: Boolean) {
    // Limited to one ellipsized line because the tab width is fixed.
    Text(
        text = text,
        color = if (selected) appColors().selectedTabText else appColors().tabText,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTextStyles.tabLabel
    )
}

@Composable
private fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun GameItem(offer: GameOffer, visitedList: MutableList<String>) {
    GameCard(
        offer = offer,
        // Each impression URL is reported only once
        modifier = Modifier.onVisible {
            // Offers with impressions turned off, or without a script URL, send nothing.
            // visitedList lives as long as ViewAllGamesContent stays composed, so a card that
            // scrolls back into view does not report again.
            if (!offer.isImpressionDisabled()) {
                val url = offer.impressionScript
                if (url != null && !visitedList.contains(url)) {
                    gameScreenViewModel.callImpressionUrl(url)
                    visitedList.add(url)
                }
            }
        },
        onGameClicked = {
            openGameDetail(it, offer.placementId.toString(), offer.funnelID)
        }
    )
    // Gives an 8 dp gap below each card.
    Spacer(modifier = Modifier.height(8.dp))
}

    /**
     * The destination receives the current filter's id and a fixed "RevU" marker alongside the
     * offer's ids.
     */
    private fun openGameDetail(gameId: Int?, placementId: String?, funnelId: String?) {
        analyticsService.trackEvent("Discover_select_games_contplaying_all")
        findNavController().navigate(
            R.id.commonOfferDetailFragment,
            bundleOf(
                "key_offer_placement_id" to placementId,
                "key_offer_filter_id" to gameViewModel.selectedFilter.value.id,
                "key_revu" to "RevU",
                "key_game_id" to gameId,
                "key_funnel_id" to funnelId
            )
        )
    }

}
