/*
 * Renders a games screen as one scrolling list: a header section with continue-playing and
 * recently-viewed offers, a sort header, the paginated list of all games, an optional bottom
 * loader and a navigation-bar spacer. GameScreen collects the view model's uiState and hands
 * slices of it to ContinuePlayingSection. That section chooses between a spinner, tabs, an empty
 * message or a single offer list, and ContinuePlayingTabs and OfferColumn show at most three cards
 * per list. Clicks travel back up with a category id attached. A remembered list of impression
 * scripts in GameScreen is shared by header and list cards, so each script is sent once until the
 * next resume clears it, while pagination, refresh-on-resume and a snackbar run as effects keyed
 * on scroll position, lifecycle and loading state.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.core.designsystem.R as DesignR
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.showConnectionDialog
import com.teltelin.swagbucksmobile.viewmodel.GameOfferFilter
import kotlinx.coroutines.flow.collectLatest
import unnamed.GameViewModelRevamped as GameScreenViewModel
import unnamed.LocalAnalyticsTracker as LocalAnalytics

@Composable
fun ContinuePlayingSection(
    offers: List<GameOffer> = emptyList(),
    recentlyViewedGames: List<GameOffer> = emptyList(),
    loadingRecentlyViewedGames: Boolean,
    onViewAllClick: () -> Unit,
    onOfferClick: (offerID: Int?, placementId: String, categoryId: Int, subheader: String?) -> Unit,
    onTabClick: (Int) -> Unit,
    selectedCategory: Int,
    onVisibleForDuration: (GameOffer) -> Unit
) {
    // Read once per composition and captured by the remembered click wrapper below, so a new
    // tracker rebuilds that wrapper.
    val analytics = LocalAnalytics.current
    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.game_contiune_playing_background), RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
            .padding(16.dp)
    ) {
        // Branch order sets precedence: loading hides everything, and tabs appear whenever
        // recently viewed games exist, even if offers is empty. Only then does an empty offers
        // list show the prompt. Example: not loading, no recent games, five offers gives the else
        // branch: a title, three cards and a view-all button labelled with 5.
        when {
            loadingRecentlyViewedGames -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(50.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
            }

            // In tab mode an empty continue-playing list is handled inside ContinuePlayingTabs,
            // not by the next branch.
            recentlyViewedGames.isNotEmpty() -> {
                ContinuePlayingTabs(
                    offers = offers,
                    recentOffers = recentlyViewedGames,
                    onViewAllClick = onViewAllClick,
                    onOfferClick = onOfferClick,
                    onTabClick = onTabClick,
                    selectedTab = selectedCategory,
                    onVisibleForDuration = onVisibleForDuration
                )
            }

            offers.isEmpty() -> {
                Text(
                    text = stringResource(R.string.select_games_bellow_to_start_earning),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(DesignR.font.app_font_bold)),
                        lineHeight = 22.sp
                    )
                )
            }

            else -> {
                Text(
                    text = stringResource(R.string.continue_playing),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(DesignR.font.app_font_bold)),
                        lineHeight = 22.sp
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Adapts OfferColumn's three-argument callback to the four-argument onOfferClick
                // by fixing the category to CONTINUE_PLAYING and logging first. It is keyed on
                // analytics and onOfferClick so it is rebuilt only when either changes.
                val offerClick = remember(analytics, onOfferClick) {
                    { offerID: Int?, placementId: String, subheader: String? ->
                        analytics.logEvent("Discover_select_games_continueplaying")
                        onOfferClick(
                            offerID,
                            placementId,
                            GameOfferFilter.CONTINUE_PLAYING.id,
                            subheader
                        )
                    }
                }
                // OfferColumn emits its trailing spacer and view-all button into this Column,
                // after the cards.
                OfferColumn(
                    offers = offers,
                    onOfferClick = offerClick,
                    onViewAllClick = onViewAllClick,
                    onVisibleForDuration = onVisibleForDuration
                )
            }
        }
    }
}

/**
 * selectedTab is both the TabRow's selected index and the content selector below. Selection state
 * is owned by the caller: clicking only reports an index through onTabClick, and nothing changes
 * until a new selectedTab is passed in.
 */
@Composable
fun ContinuePlayingTabs(
    offers: List<GameOffer> = emptyList(),
    recentOffers: List<GameOffer> = emptyList(),
    onViewAllClick: () -> Unit,
    onOfferClick: (offerID: Int?, placementId: String, categoryId: Int, subheader: String?) -> Unit,
    onTabClick: (Int) -> Unit,
    selectedTab: Int,
    onVisibleForDuration: (GameOffer) -> Unit
) {
    // List order defines the indexes: 0 is continue playing and 1 is recently viewed, matching the
    // when branches below and the event names chosen in GameScreen.
    val tabList = listOf(
        stringResource(R.string.continue_playing), stringResource(R.string.recently_viewed)
    )
    val analytics = LocalAnalytics.current
    Column {
        TabRow(
            selectedTabIndex = selectedTab,
            containerColor = colorResource(R.color.game_contiune_playing_background),
            indicator = {},
            divider = {}
        ) {
            tabList.forEachIndexed { index, tab ->
                val isSelected = selectedTab == index
                // The Tab's own click is a no-op. Selection goes through the Button inside it.
                val onClick = remember {
                    { }
                }
                // The outer edges get no horizontal padding. With two tabs, index 0 gets start 0
                // and end 4 dp, and index 1 gets start 8 and end 0 dp.
                Tab(
                    selected = isSelected,
                    onClick = onClick,
                    modifier = Modifier
                        .padding(
                            start = if (index != 0) 8.dp else 0.dp,
                            top = 8.dp,
                            end = if (index != tabList.size - 1) 4.dp else 0.dp,
                            bottom = 8.dp,
                        )
                ) {
                    // Button with dynamic color based on selected tab
                    val buttonColors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(
                            if (index == selectedTab) R.color.game_continue_playing_selected_tab
                            else R.color.game_continue_playing_tab
                        )
                    )

                    Button(
                        onClick = {
                            // The button, not the tab, switches the content
                            onTabClick(index)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        shape = RoundedCornerShape(4.dp),
                        colors = buttonColors
                    ) {
                        Text(
                            text = tab,
                            color = if (index == selectedTab) appColors().selectedTabText else appColors().tabText,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.tabLabel
                        )
                    }
                }
            }
        }

        // Only 0 and 1 have branches. Any other value draws the tab row with nothing beneath it.
        when (selectedTab) {
            0 -> {
                // The same prompt as the section's empty state, shown when the continue-playing
                // tab is selected but has no offers.
                if (offers.isEmpty()) {
                    Text(
                        text = stringResource(R.string.select_games_bellow_to_start_earning),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(DesignR.font.app_font_bold)),
                            lineHeight = 22.sp
                        )
                    )
                } else {
                    // Tags clicks with the CONTINUE_PLAYING category and logs the same event as
                    // the non-tab path in ContinuePlayingSection.
                    val offerClick = remember(analytics, onOfferClick) {
                        { offerID: Int?, placementId: String, subheader: String? ->
                            analytics.logEvent("Discover_select_games_continueplaying")
                            onOfferClick(
                                offerID,
                                placementId,
                                GameOfferFilter.CONTINUE_PLAYING.id,
                                subheader
                            )
                        }
                    }
                    OfferColumn(
                        offers = offers,
                        onOfferClick = offerClick,
                        onViewAllClick = onViewAllClick,
                        onVisibleForDuration = onVisibleForDuration
                    )
                }
            }

            // There is no empty check here. ContinuePlayingSection only shows the tabs when
            // recentOffers is non-empty.
            1 -> {
                // This logs the same event name as tab 0 but passes the RECENTLY_VIEWED category,
                // so the tab can be told apart only by the category id.
                val offerClick = remember(analytics, onOfferClick) {
                    { offerID: Int?, placementId: String, subheader: String? ->
                        analytics.logEvent("Discover_select_games_continueplaying")
                        onOfferClick(
                            offerID,
                            placementId,
                            GameOfferFilter.RECENTLY_VIEWED.id,
                            subheader
                        )
                    }
                }
                OfferColumn(
                    offers = recentOffers,
                    onOfferClick = offerClick,
                    onViewAllClick = onViewAllClick,
                    onVisibleForDuration = onVisibleForDuration
                )
            }
        }
    }
}

@Preview
@Composable
private fun GameContinuePlayingPreview() {
    // Mixed completed and incomplete goals give the card more than one goal state to render in the
    // preview.
    val goals = arrayListOf(
        GameGoal(goalGroupID = 1, description = "Goal 1", formattedPayout = "1 SB", completed = false, 1, 0),
        GameGoal(goalGroupID = 2, description = "Goal 2", formattedPayout = "2 SB", completed = true, 1, 2),
        GameGoal(goalGroupID = 3, description = "Goal 3", formattedPayout = "2 SB", completed = false, 1, 2),
        GameGoal(goalGroupID = 4, description = "Goal 4", formattedPayout = "2 SB", completed = true, 1, 0),
    )
    // With no recent games and one offer, this preview takes the single-list branch, and no
    // view-all button appears because there are three or fewer offers.
    ContinuePlayingSection(
        offers = listOf(
            GameOffer().apply {
                header = "Bingo"
                subheader = null
                this.hot = true
                this.goals = goals
            },
        ),
        recentlyViewedGames = listOf(),
        loadingRecentlyViewedGames = false,
        onViewAllClick = {

        },
        onOfferClick = { _, _, _, _ ->

        },
        onTabClick = {},
        selectedCategory = 0,
        onVisibleForDuration = {}
    )
}

@Composable
fun GameScreen(
    viewModel: GameScreenViewModel = viewModel(),
    messageDialog: MessageDialog,
    onViewAllClick: () -> Unit,
    onOfferClick: (offerID: Int?, placementId: String, categoryId: Int, subheader: String?) -> Unit,
    onShowPermission: () -> Unit = {},
    onSnackbarDismissed: () -> Unit = {},
) {
    // Delegated state is read through its getter each time, so the long-lived effects below see
    // the current flags rather than those of the first composition.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val analytics = LocalAnalytics.current
    // This list is kept across recompositions. A script recorded here only prevents
    // repeat impression calls until the next resume.
    val excluded = remember { mutableListOf<String>() }
    // Remembered so a snackbar that is showing survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keys the pagination effect. The effect restarts only if this state object changes.
    val listState = rememberLazyListState()

    // Pagination
    LaunchedEffect(listState) {
        // This emits the last visible lazy index only when it changes, and collectLatest drops
        // handling of an older index. Lazy indexes include the two header items. Example: with 10
        // games the threshold is index 8, which is the seventh game (game i sits at index i + 2).
        // Because the index is emitted only on change, if a load is skipped while the index stays
        // the same, the check runs again only after further scrolling.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.collectLatest { lastIndex ->
            if (!state.isLoadMoreGamesLoading && !state.isEndOfPaginationReached && lastIndex != null && lastIndex >= state.gameList.size - 2) {
                // When offline, no request is made and a no-network dialog is shown instead, with
                // an empty third argument.
                if (GlobalUtility.isNetworkAvailable(context)) {
                    viewModel.handleIntent(GameIntent.LoadMoreGamesNextPage)
                } else {
                    context.showConnectionDialog(
                        messageDialog,
                        context.getString(R.string.s_dialog_no_network),
                        ""
                    )
                }
            }
        }
    }

    // Reload on resume unless a load is already running
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, LocalLifecycleOwner.current) {
        // This also runs on the first resume after entering composition. The refresh is skipped
        // while a page load is running, but the impression list is cleared either way, so
        // impressions are sent again after every resume.
        if (!state.isLoadMoreGamesLoading) {
            viewModel.refreshGames()
            viewModel.refreshAllSections()
        }
        excluded.clear()
    }

    // New games snackbar
    LaunchedEffect(state.isAppListLoading) {
        // Relaunched on every change of isAppListLoading. showSnackbar suspends until the action
        // or dismiss button is used, because the duration is indefinite. If the flag turns false
        // first, the coroutine is cancelled and the snackbar is removed without a result.
        if (state.isAppListLoading) {
            val result = snackbarHostState.showSnackbar(
                message = context.getString(R.string.show_me_new_games_only),
                actionLabel = context.getString(R.string.learn_more),
                withDismissAction = true,
                duration = SnackbarDuration.Indefinite
            )
            // The two results route to separate callbacks: the action button opens the permission
            // flow, and the close icon reports the dismissal.
            when (result) {
                SnackbarResult.ActionPerformed -> onShowPermission()
                SnackbarResult.Dismissed -> onSnackbarDismissed()
            }
        }
    }
    // UI
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            // Header section
            item {
                // The header background depends on the feature flag, and the section's own rounded
                // background is drawn on top of it.
                val primaryBg = if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                    Color.White
                } else {
                    appColors().screenBackground
                }
                Box(modifier = Modifier.background(primaryBg)) {
                    ContinuePlayingSection(
                        offers = state.continuePlayingGames,
                        recentlyViewedGames = state.recentlyViewedGames,
                        loadingRecentlyViewedGames = state.isSectionsLoading,
                        onViewAllClick = onViewAllClick,
                        onOfferClick = onOfferClick,
                        onTabClick = { category ->
                            analytics.logEvent(
                                if (category == 0) "play_continue_playing" else "play_recently_viewed"
                            )
                            viewModel.categoryState.intValue = category
                        },
                        selectedCategory = viewModel.categoryState.intValue,
                        onVisibleForDuration = { offer ->
                            // Each impression URL is called once per list
                            if (!offer.isImpressionDisabled()) {
                                // Offers without a script never trigger a call. A script is
                                // recorded only after its call is made.
                                val script = offer.impressionScript
                                if (script != null && !excluded.contains(script)) {
                                    viewModel.callImpressionUrl(script)
                                    excluded.add(script)
                                }
                            }
                        }
                    )
                }
            }

            // Sort header
            item {
                // The callback receives the chosen index and sort. It logs the event, then passes
                // both with RefreshMoreGames so the list reloads under the new sort.
                MoreGamesHeader(
                    state.sort,
                    state.gameCategoryId
                ) { index, gameOfferSort ->
                    analytics.logEvent("play_apply")
                    viewModel.handleIntent(GameIntent.RefreshMoreGames, gameOfferSort, index)
                }
            }

            // List items
            items(state.gameList) { offer ->
                GameCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .onVisible {
                            // This is the same deduplication as the header handler and uses the
                            // same list, so a script already sent from the header is not sent
                            // again from a list card.
                            if (!offer.isImpressionDisabled() && !excluded.contains(offer.impressionScript)) {
                                val script = offer.impressionScript
                                if (script != null) {
                                    viewModel.callImpressionUrl(script)
                                    excluded.add(script)
                                }
                            }
                        },
                    offer = offer
                ) { offerID ->
                    analytics.logEvent("Discover_select_moregames")
                    // List cards always report the ALL_GAMES category, whichever section the game
                    // also appears in.
                    onOfferClick(
                        offerID,
                        offer.placementId.toString(),
                        GameOfferFilter.ALL_GAMES.id,
                        offer.subheader
                    )
                }
                // Spacing between cards. It is emitted per item, so the last card is followed by
                // one as well.
                Spacer(Modifier.height(8.dp))
            }

            // Bottom pagination loader
            if (state.isLoadMoreGamesLoading) item {
                // Present only while the next page loads, so it appears just after the last card.
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            // Keeps the last item clear of the system navigation bar.
            item { Spacer(Modifier.navigationBarsPadding()) }
        }
        // Drawn over the list, anchored to the bottom of the Box rather than scrolling with it.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter)) { Snackbar(it) }
    }
}

@Preview
@Composable
private fun GameScreenPreview() {
    // The screen's default viewModel() parameter supplies the view model here.
    val messageDialog = MessageDialog()
    GameScreen(
        messageDialog = messageDialog,
        onViewAllClick = { },
        onOfferClick = { _, _, _, _ -> }
    )
}

/**
 * Emits a Column of cards followed by a Spacer and an optional button directly into the caller's
 * layout, so these pieces stack in the parent Column. Only the first three offers are shown.
 * Example: five offers give three cards and a button labelled with the full count of 5, while
 * three or fewer give no button.
 */
@Composable
fun OfferColumn(
    offers: List<GameOffer>,
    onOfferClick: (offerID: Int?, placementId: String, subheader: String?) -> Unit,
    onViewAllClick: () -> Unit,
    onVisibleForDuration: (GameOffer) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        offers.take(3).forEach { offer ->
            GameCard(
                offer,
                Modifier.onVisible {
                    // Offers with impressions disabled never reach onVisibleForDuration.
                    // GameScreen's handler checks the flag again.
                    if (!offer.isImpressionDisabled()) onVisibleForDuration(
                        offer
                    )
                }
            ) { offerID -> onOfferClick(offerID, offer.placementId.toString(), offer.subheader) }
        }
    }

    Spacer(Modifier.height(16.dp))

    if (offers.size > 3) ViewAllButton(offers.size, onViewAllClick)
}

/**
 * The clickable Surface overload from the older material library requires this opt-in.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
private fun ViewAllButton(count: Int, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Surface(
            onClick = onClick,
            shape = RoundedCornerShape(4.dp),
            color = Color.Transparent,
            border = BorderStroke(1.dp, Color.White),
            elevation = 0.dp
        ) {
            // The count fills the placeholder in the view-all string.
            Text(
                stringResource(R.string.view_all_game_offers, count),
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(horizontal = 19.dp, vertical = 14.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.app_font_bold)),
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            )
        }
    }
    // Added below the button, so this extra space exists only when the button is shown.
    Spacer(modifier = Modifier.height(20.dp))
}

@Preview
@Composable
private fun ViewAllPreview() {
    // The count of 5 shows the label as it reads for a list with more than three offers.
    ViewAllButton(5) { }
}
