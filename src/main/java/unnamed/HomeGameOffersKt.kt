/*
 * Renders the home play section: a header with a view-all button, a subtitle, tabs that switch
 * between continue-playing and recently-viewed games, a two-per-page pager of those games, and a
 * one-per-page pager of up to three more games, each pager with dot indicators. GameOffersScreen
 * reads the view model's uiState and categoryState, picks the list and filter, and passes them to
 * FilteredPagerOffers and MoreGamesPager. Tab clicks write categoryState back, which recomposes
 * the screen with the other list. Card clicks and visibility reports go up through the
 * onOfferClick and onOfferVisibleForDuration callbacks. PlayComponentShimmerPlaceholder draws a
 * fixed shimmering skeleton of the same sections for loading.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.findActivity as getActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.GameOfferFilter
import com.valentinilk.shimmer.shimmer
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.flow.SharedFlow
import unnamed.LocalAnalyticsTracker as LocalAnalytics

/**
 * Composes the whole play section from the view model's state. The onOfferClick arguments are, in
 * order: the Int? that GameCard hands to onGameClicked, the offer's placementId as a string, the
 * id of the filter the card was shown under, and the offer's funnelID.
 */
@Composable
fun GameOffersScreen(
    gameViewModelRevamped: GameViewModelRevamped,
    onOfferClick: (Int?, String, Int, String?) -> Unit,
    onRefresh: SharedFlow<Boolean>,
    onOfferVisibleForDuration: (String) -> Unit
) {

    // Used by the header to reach the hosting activity, and by the tabs to compare titles against
    // a string resource.
    val context = LocalContext.current

    // Collect Boolean trigger events from the flow
    LaunchedEffect(onRefresh) {
        // The effect is keyed on the flow instance, so collection restarts only when a different
        // flow is passed, and it is cancelled when the screen leaves composition;
        // RefreshEventCollector ignores false values.
        onRefresh.collect(RefreshEventCollector(gameViewModelRevamped))
    }

    // Collection pauses while the lifecycle is below STARTED, and recomposition happens on each
    // new state.
    val uiState by gameViewModelRevamped.uiState.collectAsStateWithLifecycle()
    // Reading the delegated value once gives every branch below the same snapshot of the state
    // during this composition.
    val state = uiState

    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
    ) {
        // Title
        HeaderContainer(context)
        // Subtitle sits between the header row and the tabs.
        StyledText(
            text = stringResource(R.string.subtitle_home_play_section),
            color = appColors().subtitleText,
            style = TypographyHolder.subtitleStyle
        )

        // Tab selection state
        val selectedTabIndex = gameViewModelRevamped.categoryState.intValue

        // The index passed back is the tab's position among the tabs actually shown, and it is
        // stored unchanged in categoryState.
        TabContainer(context,state,selectedTabIndex,{ newIndex ->
                gameViewModelRevamped.categoryState.intValue = newIndex
            })

        // Get data based on selected tab

        val offers =
            if ((gameViewModelRevamped.categoryState.intValue == 0 || state.recentlyViewed.isEmpty()) && state.continuePlaying.isNotEmpty()) {
                // Continue-playing is shown when that list has items and either tab 0 is selected
                // or recently-viewed is empty; otherwise recently-viewed is used even if tab 0 is selected. Both lists are
                // capped at 6, so the pager has at most 3 pages.
                state.continuePlaying.take(6)
            } else {
                state.recentlyViewed.take(6) // Limit to 6 items for display
            }

        // Uses exactly the same condition as the offers choice above, so the filter id reported on
        // click matches the list on screen; the two conditions must be changed together. Example:
        // both lists non-empty and tab 1 selected gives RECENTLY_VIEWED; continue-playing empty
        // gives RECENTLY_VIEWED for any tab.
        val filter : GameOfferFilter = if ((gameViewModelRevamped.categoryState.intValue == 0 || state.recentlyViewed.isEmpty()) && state.continuePlaying.isNotEmpty()) {
            GameOfferFilter.CONTINUE_PLAYING
        } else {
            GameOfferFilter.RECENTLY_VIEWED
        }

        // Pager state: 2 games per page, so total pages = ceil(offers.size / 2)
        val pagerState = rememberPagerState(
            pageCount = { ceil(offers.size / 2f).toInt() }
        )

        // Shows two cards per page from offers; clicks report the chosen filter's id.
        FilteredPagerOffers(pagerState, offers, filter, onOfferClick, onOfferVisibleForDuration)

        // Indicator logic
        val totalGames = offers.size
        // Integer form of the pager's ceil(size / 2): 0 offers gives 0 pages, 1 gives 1, 5 gives
        // 3, 6 gives 3.
        val pageCount = (totalGames + 1) / 2 // 2 games per page

        // Dots appear only when there is more than one page to swipe; otherwise a 10dp spacer
        // keeps the gap before the next pager.
        if (pageCount > 1) {
            HorizontalPagerIndicator(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                pagerState = pagerState
            )
        } else {
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
        }

        // More Games Pager
        val allOffers = state.allGames.take(3)
        // One page per game, and allGames is capped at 3 above, so this pager has at most 3 pages.
        val morePagerState = rememberPagerState(
            pageCount = { allOffers.size }
        )

            // Clicks from this pager always report GameOfferFilter.ALL_GAMES, regardless of the
            // selected tab.
            MoreGamesPager(
                offers = allOffers,
                onVisibleForDuration = onOfferVisibleForDuration,
                onOfferClick = onOfferClick,
                pagerState = morePagerState
            )

        val moreGamesCount = allOffers.size

        // Dots show for 2 or 3 games; with 0 or 1 game a 10dp spacer takes their place.
        if (moreGamesCount > 1) {
            HorizontalPagerIndicator(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                pagerState = morePagerState
            )
        } else {
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
        }
    }
}

/**
 * Title row with a view-all button. On click, the button logs the analytics event and then asks
 * the hosting activity to switch tabs with setPushSelectedTab(29, 0). The context must resolve to
 * a HomeActivity, or the cast throws.
 */
@Composable
fun HeaderContainer(context: Context) {
    // Read during composition because composition locals can't be read inside the onClick lambda.
    val analytics = LocalAnalytics.current
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title colour comes from a fixed resource here, while the subtitle uses appColors().
        Text(
            text = stringResource(R.string.play),
            color = colorResource(R.color.color_333333),
            style = TypographyHolder.titleStyle
        )

        // The log call comes before the tab switch, so the event is recorded even if the activity
        // call fails.
        TextButton(
            onClick = {
                logEvent(
                    analyticsTracker = analytics,
                    eventName = "play_view_all_home"
                )
                (context.getActivity() as HomeActivity).setPushSelectedTab(
                    29,
                    0
                )


            }
        ) {
            Text(
                // view_all takes the list's count ("View all (%1$d)"); this header has none to give
                text = stringResource(R.string.lbl_view_all)
            )
        }
    }
}

/**
 * Draws one dot per pager page. Each dot's colour and size are chosen by comparing its index with
 * pagerState.currentPage, so the row recomposes as the visible page changes. The current page is
 * an 8dp dot in the selected colour, and the others are 6dp grey dots.
 */
@Composable
fun HorizontalPagerIndicator(
    modifier: Modifier,
    pagerState: PagerState
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(pagerState.pageCount) { index ->
            val color = if (pagerState.currentPage == index) appColors().indicatorSelected else colorResource(R.color.color_AAAAA)
            // Clip comes before background so the fill is drawn as a circle rather than a square.
            Box(
                Modifier
                    .clip(CircleShape)
                    .background(
                        color = color
                    )
                    .size(if (pagerState.currentPage == index) 8.dp else 6.dp)
            )

            // Each dot, including the last, is followed by a 4dp gap.
            Spacer(modifier = Modifier.size(4.dp))
        }
    }
}

/**
 * Shows one GameCard per page, indexed straight from offers, so pagerState's pageCount must not
 * exceed offers.size or offers[page] throws. Visibility reports forward the offer's
 * impressionScript with no impression-disabled check, unlike FilteredPagerOffers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MoreGamesPager(
    pagerState: PagerState,
    offers: List<GameOffer>,
    onVisibleForDuration: (placementId: String) -> Unit,
    onOfferClick: (Int?, String, Int, String?) -> Unit
) {
    // Captured during composition for use in the click lambda below.
    val analytics = LocalAnalytics.current
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth(),
        pageSpacing = 24.dp
    ) { page ->
        val offer = offers[page]
        // Position given by GameCard becomes onOfferClick's first argument, after the
        // "play_select_mgp_home" event is logged.
        GameCard(
            offer = offer,
            modifier = Modifier.isElementVisibleInWindow {
                // Offers with a null impressionScript report nothing when visible.
                offer.impressionScript?.let { placementId ->
                    onVisibleForDuration(placementId)
                }
            },
            onGameClicked = { placementId ->
                logEvent(
                    analyticsTracker = analytics,
                    eventName = "play_select_mgp_home"
                )
                onOfferClick(placementId, offer.placementId.toString(), GameOfferFilter.ALL_GAMES.id,offer.funnelID)
            }
        )
    }
}

/**
 * Static loading skeleton that mirrors the play section: title and view-all bars, a subtitle bar,
 * two tab blocks, a 300dp list block with three dots, and a 200dp more-games block with two dots.
 * It reads no state, so its sizes are fixed rather than taken from the real content.
 */
@Composable
fun PlayComponentShimmerPlaceholder(){
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.White
            )
            .padding(horizontal = 8.dp)
    ) {
        // Header: title and "view all" placeholders
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Stands in for the "Play" title.
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .height(24.dp)
                    .shimmer()
                    .background(color = Color.Gray.copy(alpha = 0.2f))
            )
            // Stands in for the view-all button.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(24.dp)
                    .shimmer()
                    .background(color = Color.Gray.copy(alpha = 0.2f))
            )
        }

        // Padding is applied before the shimmer and background, so the grey bar is 12dp tall
        // inside the 16dp box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .padding(top = 4.dp)
                .shimmer()
                .background(color = Color.Gray.copy(alpha = 0.2f))
        )

        // Tab placeholders
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each tab block takes half the row through weight(1f). Padding comes before clip and
            // background, so the two blocks are separated by a 4dp + 4dp gap. Only the outer top
            // corners are rounded, matching the real tab buttons.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .padding(end = 4.dp)
                    .clip(RoundedCornerShape(topStart = 8.dp))
                    .shimmer()
                    .background(color = Color.Gray.copy(alpha = 0.2f))
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .padding(start = 4.dp)
                    .clip(RoundedCornerShape(topEnd = 8.dp))
                    .shimmer()
                    .background(color = Color.Gray.copy(alpha = 0.2f))
            )
        }

        // Filtered offers placeholder
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .shimmer()
                .background(color = Color.Gray.copy(alpha = 0.2f))
        ) {
            // Shimmer and grey fill belong to the parent Column, so the two inner boxes only split
            // its 300dp height into two 150dp halves for the two cards per page.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(bottom = 4.dp)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 4.dp)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Three dots stand in for the filtered pager indicator, which has at most three pages
            // for six offers.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .shimmer()
                        .background(color = Color.Gray.copy(alpha = 0.2f))
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }

        // More games placeholder
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .shimmer()
                .background(color = Color.Gray.copy(alpha = 0.2f))
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Two dots stand in for the more-games pager indicator.
            repeat(2) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .shimmer()
                        .background(color = Color.Gray.copy(alpha = 0.2f))
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}


/**
 * Builds the tabs from the lists that have items, in insertion order, so continue-playing comes
 * first when present. If only one list has items, that list is tab 0. If both lists are empty,
 * nothing is drawn. The selected index is clamped to the tabs that exist before it is drawn.
 */
@Composable
fun TabContainer(context: Context, state: GameListState, selectedTabIndex: Int, onClick: (Int) -> Unit){

    val analytics = LocalAnalytics.current

    // Map keys are the localized titles, and their order defines each tab's index.
    val tabs = buildMap {
        if (state.continuePlaying.isNotEmpty()) {
            put(stringResource(R.string.continue_playing), GameOfferFilter.CONTINUE_PLAYING)
        }
        if (state.recentlyViewed.isNotEmpty()) {
            put(stringResource(R.string.recently_viewed), GameOfferFilter.RECENTLY_VIEWED)
        }
    }

    // Guard against empty tabs

    if (tabs.isNotEmpty()) {
        // Clamps a stale selection, e.g. categoryState 1 with only one tab present, to 0.
        val safeSelectedTabIndex = selectedTabIndex.coerceIn(0, tabs.size - 1)
        if (safeSelectedTabIndex in 0 until tabs.size) {
            // Divider is suppressed, and the indicator is a 4dp bar under the selected tab.
            TabRow(
                selectedTabIndex = safeSelectedTabIndex,
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 8.dp),
                indicator = { tabPositions ->
                    val index = safeSelectedTabIndex.coerceAtMost(tabPositions.lastIndex)
                    val selectedIndex = safeSelectedTabIndex
                    if (selectedIndex >= 0 && selectedIndex < tabPositions.size) {
                        // tabPositions has one entry per tab, so the clamped index normally falls
                        // in this branch.
                        TabRowDefaults.Indicator(
                            Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                            height = 4.dp,
                            color = colorResource(id = R.color.indicator_selected_tab)
                        )
                    } else {
                        TabRowDefaults.Indicator(
                            Modifier.tabIndicatorOffset(tabPositions[index]),
                            height = 4.dp,
                            color = colorResource(id = R.color.indicator_selected_tab)
                        )
                    }
                },
                divider = {}
            ) {
                // The Tab's own onClick does nothing; the Button inside handles the click. It logs
                // "play_select_cp_home" when the title equals the continue-playing string and
                // "play_select_rv_home" for any other title, then reports the tab's index.
                tabs.keys.forEachIndexed { index, title ->
                    Tab (
                        selected = safeSelectedTabIndex == index,
                        onClick = {},
                        content = {
                            Button(
                                onClick = {
                                    logEvent(
                                        analyticsTracker = analytics,
                                        eventName = if (title == context.getString(R.string.continue_playing)) "play_select_cp_home"
                                        else "play_select_rv_home"
                                    )
                                    onClick(index)
                                },
                                colors = if (safeSelectedTabIndex == index) {
                                    // Selected and unselected tabs differ only in container colour
                                    // and text style.
                                    ButtonDefaults.buttonColors(containerColor = colorResource(R.color.game_continue_playing_selected_tab_home))
                                } else {
                                    ButtonDefaults.buttonColors(containerColor = colorResource(R.color.game_continue_playing_tab_home))
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                shape = RoundedCornerShape(topStart = if(index == 0) 8.dp else 0.dp, topEnd = if(index == 1) 8.dp else 0.dp),
                                content = {
                                    Text(
                                        text = title,
                                        style = if (safeSelectedTabIndex == index) {
                                            // Text is capped at one line with an ellipsis so long
                                            // localized titles don't grow the tab.
                                            TypographyHolder.selectedStyle()
                                        } else {
                                            TypographyHolder.unselectedStyle()
                                        },
                                        color = appColors().tabText,
                                        textAlign = TextAlign.Center,
                                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Each page shows the slice of offers from index page * 2 up to, but not including, min(size, page
 * * 2 + 2). With 5 offers, page 2 is subList(4, 5), a single card. The page count must not exceed
 * ceil(size / 2), or subList throws. A null filter falls back to the ALL_GAMES id on click.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilteredPagerOffers(
    pagerState: PagerState,
    offers: List<GameOffer>,
    filter: GameOfferFilter?,
    onOfferClick: (Int?, String, Int, String?) -> Unit,
    onVisibleForDuration: (placementId: String) -> Unit
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth(),
        pageSpacing = 24.dp
    ) { page ->
        Column {
            // With an empty list the page renders an empty Column instead of slicing.
            if (offers.isNotEmpty()) {
                val pageOffers = offers.subList(
                    page * 2,
                    min(offers.size, page * 2 + 2)
                )

                // Each card forwards its click with the card's position, the placement id string,
                // the filter id and the funnel id.
                pageOffers.forEachIndexed { index, offer ->
                    GameCard(
                        offer = offer,
                        modifier = Modifier
                            .isElementVisibleInWindow {
                                // Hidden offers don't report visibility
                                if (offer.isImpressionDisabled()) {
                                    // Offers with impressions disabled skip reporting entirely,
                                    // even when they have an impressionScript.
                                    return@isElementVisibleInWindow
                                }
                                offer.impressionScript?.let { placementId ->
                                    onVisibleForDuration(placementId)
                                }
                            },
                        onGameClicked = { position ->
                            onOfferClick(position, offer.placementId.toString(), (filter ?: GameOfferFilter.ALL_GAMES).id, offer.funnelID)
                        }
                    )

                    // Checks the size of the whole list, not the page, so a lone card on the last
                    // page of a 3-item list is still followed by the 8dp spacer.
                    if (index == 0 && offers.size > 1) {
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
            }
        }
    }
}
