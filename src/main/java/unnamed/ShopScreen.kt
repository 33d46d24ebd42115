/*
 * Builds the shop tab in Jetpack Compose. ShopScreen collects the view model's ShopUiState, asks
 * it to refresh on every resume, and hands that state plus its callbacks to StoreScreen.
 * StoreScreen lays out a pull-to-refresh, vertically scrolling page with a search button and
 * favorite, popular, top-deal and recommended sections, each drawn only when its data is present.
 * Popular and recommended stores are shown two per page in a horizontal pager capped at six pages,
 * while favorites scroll as a row of logo cards. Clicks are passed upward as callbacks carrying
 * the merchant and a store-type string.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.viewmodel.ShopUiState
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel

/**
 * Entry point that connects the view model to the stateless StoreScreen. The view model defaults
 * to the one returned by viewModel(), and every other parameter is a callback the caller supplies
 * for navigation and event reporting.
 */
@Composable
fun ShopScreen(
    viewModel: ShopViewModel = viewModel(),
    onNavigateToTab: (BottomNavTab) -> Unit,
    onOpenLink: (String) -> Unit,
    onNavigateToDestination: (Int, Bundle?) -> Unit,
    onViewAllStoresClick: () -> Unit,
    onViewAllClick: (storeType: String, title: String) -> Unit,
    onClickStore: (MerchantData, storeType: String) -> Unit,
    onClickTopDealsViewAll: (url: String?) -> Unit,
    onClickTopDealsOffer: (merchantId: String) -> Unit,
    onFirebaseEvent: (String) -> Unit,
) {
    // collectAsState makes each new ShopUiState emission trigger recomposition, so StoreScreen
    // always draws the latest snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // Refresh data when screen becomes visible
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so if the owner changes, the old observer is removed and a new
    // one is registered on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        // ON_RESUME fires on first display as well as on each return to the screen, so this both
        // loads the screen initially and keeps it current.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refreshShop()
            }
        }
        // An observer added while the lifecycle is already resumed is brought up to the current
        // state, which delivers ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when this leaves composition stops refreshes from a screen no
        // longer shown and keeps observers from piling up on the lifecycle.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Pull-to-refresh calls the same refreshShop as the resume observer. The top-deals view-all
    // lambda reads seeAllLink when clicked and passes null if the deal has no link.
    StoreScreen(
        state = uiState,
        onRefresh = { viewModel.refreshShop() },
        onSearchClick = onViewAllStoresClick,
        onViewAll = onViewAllClick,
        onClickStore = onClickStore,
        onClickTopDealsViewAll = { onClickTopDealsViewAll(uiState.topDeal?.seeAllLink) },
        onClickTopDealsOffer = onClickTopDealsOffer,
        onFirebaseEvent = onFirebaseEvent,
    )

    // Receives the tab, link and destination callbacks together with a fixed screen name string.
    NavigationEventHandler(
        screenName = "ShopFragment",
        changeTab = onNavigateToTab,
        openWebView = onOpenLink,
        onNavigate = onNavigateToDestination,
    )
}

/**
 * Stateless layout of the shop page: it reads only the given ShopUiState and reports every user
 * action through its callbacks, which also lets previews call it directly. The opt-in is required
 * because the Material3 pull-to-refresh API is experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreScreen(
    state: ShopUiState,
    onRefresh: () -> Unit,
    onSearchClick: () -> Unit,
    onViewAll: (String, String) -> Unit,
    onClickStore: (MerchantData, String) -> Unit,
    onClickTopDealsViewAll: () -> Unit,
    onClickTopDealsOffer: (String) -> Unit,
    onFirebaseEvent: (String) -> Unit,
) {
    // The same state object goes to the box and to the custom indicator, so the indicator follows
    // this box's pull distance.
    val pullToRefreshState = rememberPullToRefreshState()
    // isRefreshing comes from the view model, so the spinner stays visible until the state reports
    // the refresh done, not just until the gesture ends.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = state.isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = MaterialTheme.colorScheme.surface,
                color = MaterialTheme.colorScheme.primary,
            )
        },
    ) {
        // verticalScroll makes the whole page scroll as one. This scrollable content also lets the
        // surrounding pull gesture detect overscroll at the top.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
        ) {
            // Search and favorites sit on the default background with 16dp padding, separate from
            // the card-colored block below.
            Column(modifier = Modifier.padding(16.dp)) {
                // Search Bar
                SearchBar(onClick = onSearchClick)

                // Favorite Stores
                if (state.favoriteStores.isNotEmpty()) {
                    // Skipped entirely, title included, when there are no favorite stores.
                    FavoriteStores(
                        list = state.favoriteStores,
                        onViewAllClick = onViewAll,
                        onClickStore = onClickStore,
                    )
                }
            }

            // Popular, top-deal and recommended sections share one background, so the gaps between
            // them keep the card color. The top-deals modifier applies heightIn(max = 300.dp)
            // before its padding, so the 300dp cap includes 16dp on each side and leaves at most
            // 268dp for content.
            Column(modifier = Modifier.background(appColors().cardBackground)) {
                // Popular Stores
                if (state.popularStores.isNotEmpty()) {
                    // The 8dp gap is added only with the popular section, so with no popular
                    // stores the block starts directly with top deals.
                    Spacer(modifier = Modifier.height(8.dp))
                    PopularStores(
                        list = state.popularStores,
                        onViewAllClick = onViewAll,
                        onClickStore = onClickStore,
                    )
                }

                // Top Deals
                state.topDeal?.let { deal ->
                    TopDealsSection(
                        modifier = Modifier
                            .heightIn(max = 300.dp)
                            .padding(16.dp),
                        data = deal,
                        onClickViewAll = onClickTopDealsViewAll,
                        onClickOffer = onClickTopDealsOffer,
                        onFirebaseEvent = onFirebaseEvent,
                    )
                }

                // Recommended Stores
                if (state.recommendedStores.isNotEmpty()) {
                    // Drawn last in the block and, like popular stores, left out when its list is
                    // empty.
                    RecommendedStores(
                        list = state.recommendedStores,
                        onViewAllClick = onViewAll,
                        onClickStore = onClickStore,
                    )
                }
            }

            // Bottom spacing
            Spacer(modifier = Modifier.height(88.dp))
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════
// COMPOSABLES
// ═══════════════════════════════════════════════════════════════════════════

@Composable
fun SearchBar(onClick: () -> Unit) {
    // Looks like a search field but is a button: tapping calls onClick instead of accepting text,
    // so the caller decides where search happens.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(),
        border = BorderStroke(1.dp, colorResource(R.color.color_dadada)),
    ) {
        Icon(
            painter = painterResource(R.drawable.swgb_nav_search_white),
            contentDescription = "Search",
        )
        Text(
            text = "Search for anything...",
        )
    }
}

/**
 * Horizontal row of logo cards for favorite stores. Store clicks carry the store type "favorites",
 * while the view-all action passes "Favorites" as its title rather than the longer heading.
 */
@Composable
fun FavoriteStores(
    list: List<MerchantData>,
    onViewAllClick: (String, String) -> Unit,
    onClickStore: (MerchantData, String) -> Unit,
) {
    val storeType = "favorites"
    val title = "Favorite Stores"

    // count is the full list size, and TitleSection's default shows the view-all action only when
    // it exceeds 12.
    TitleSection(
        title = title,
        onActionClick = { onViewAllClick(storeType, "Favorites") },
        count = list.size,
    )

    // LazyRow composes only the cards on screen, so a long favorites list stays cheap. Its 8dp
    // content padding plus the parent's 16dp indents the first card 24dp from the edge.
    LazyRow(
        modifier = Modifier,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = if (list.isEmpty()) Arrangement.Center else Arrangement.spacedBy(8.dp),
    ) {
        // Each merchant's click is wrapped to add the "favorites" store type before it reaches the
        // caller.
        items(list) { merchant ->
            FavoriteStoreItem(
                imageUrl = merchant.logoImageUrl,
                onClick = { onClickStore(merchant, storeType) },
            )
        }
    }
}

/**
 * Binds StoreSection to the "popular" store type, which tags both the view-all call and each store
 * click.
 */
@Composable
fun PopularStores(
    list: List<MerchantData>,
    onViewAllClick: (String, String) -> Unit,
    onClickStore: (MerchantData, String) -> Unit,
) {
    val storeType = "popular"
    val title = "Popular Stores"

    StoreSection(
        title = title,
        list = list,
        onViewAllClick = { onViewAllClick(storeType, "Popular") },
        onClickStore = { merchant -> onClickStore(merchant, storeType) },
    )
}

/**
 * Same as PopularStores, with "recommended" as the store type and "Recommended" as the view-all
 * title.
 */
@Composable
fun RecommendedStores(
    list: List<MerchantData>,
    onViewAllClick: (String, String) -> Unit,
    onClickStore: (MerchantData, String) -> Unit,
) {
    val storeType = "recommended"
    val title = "Recommended Stores"

    StoreSection(
        title = title,
        list = list,
        onViewAllClick = { onViewAllClick(storeType, "Recommended") },
        onClickStore = { merchant -> onClickStore(merchant, storeType) },
    )
}

/**
 * Paged card list: each pager page stacks two merchants from the list in order, and the title row
 * shows the full list size.
 */
@Composable
fun StoreSection(
    title: String,
    list: List<MerchantData>,
    onViewAllClick: () -> Unit,
    onClickStore: (MerchantData) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Caps the pager at six pages, so at most 12 merchants can be reached here. That matches
        // TitleSection's default of showing view-all only above 12.
        val PagerSize = 6

        // Each page holds two stores; an odd last store gets a page of its own
        val barsCount = ((list.size + 1) / 2).coerceAtMost(PagerSize)

        // For example, 5 stores give (5 + 1) / 2 = 3 pages, and 13 stores give 7, cut to 6, so the
        // 13th store is reachable only through view-all.
        val pagerState = rememberPagerState(
            pageCount = { barsCount },
        )

        // Drawn even for an empty list, with count 0 and therefore no view-all action.
        TitleSection(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 9.dp),
            title = title,
            onActionClick = { onViewAllClick() },
            count = list.size,
        )

        // With an empty list there are zero pages, so the pager, the indicator and the trailing
        // spacer are all left out.
        if (list.isNotEmpty()) {
            // page is below barsCount, which is at most (size + 1) / 2, so page * 2 always indexes
            // an existing store and only the second index needs a check.
            HorizontalPager(
                state = pagerState,
            ) { page ->
                // right card only display when having enough data. otherwise only display left part card
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    // The top card rounds only its upper corners, so together with the lower card
                    // it reads as one card split by a divider.
                    Card(
                        onClick = { onClickStore(list[page * 2]) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 1.dp, bottomStart = 1.dp),
                        colors = CardDefaults.cardColors(containerColor = appColors().cardBackground),
                        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
                    ) {
                        SingleStoreRow(list[page * 2])
                    }
                    // For 5 stores, page 2 shows index 4; 5 > 5 is false, so that page has only
                    // the top card, whose lower corners keep their 1dp rounding.
                    if (list.size > page * 2 + 1) {
                        // The divider is drawn in the same color as the cards themselves.
                        Divider(color = appColors().cardBackground)
                        Card(
                            onClick = { onClickStore(list[page * 2 + 1]) },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 8.dp, bottomStart = 8.dp),
                            colors = CardDefaults.cardColors(containerColor = appColors().cardBackground),
                            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
                        ) {
                            SingleStoreRow(list[page * 2 + 1])
                        }
                    }
                }
            }
            // Receives the same pagerState as the pager, so it tracks the page the pager is on.
            PagerIndicator(Modifier.fillMaxWidth(), pagerState)
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * One merchant row: logo on the left, with the name and first description line stacked beside it.
 */
@Composable
fun SingleStoreRow(merchantData: MerchantData) {
    // The 33dp vertical padding sets the row's height around the 46dp logo box.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 33.dp),
    ) {
        // Inspection mode (previews) shows a local image instead of loading the logo
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.swago_logo_round),
                contentDescription = "Preview image",
                modifier = Modifier
                    .width(80.dp)
                    .height(46.dp)
                    .padding(10.dp),
            )
        } else {
            // ContentScale.Fit scales the logo to fit the 80 by 46dp box, less its 10dp padding
            // (60 by 26dp), without cropping or distorting it.
            AsyncImage(
                model = merchantData.logoImageUrl,
                contentDescription = "Merchant Logo",
                modifier = Modifier
                    .width(80.dp)
                    .height(46.dp)
                    .padding(10.dp),
                contentScale = ContentScale.Fit,
            )
        }
        Column {
            Text(
                text = merchantData.name.toString(),
                color = colorResource(R.color.theme_color_e),
                style = AppTypography.body,
            )
            Text(
                text = merchantData.desc1.toString(),
                color = appColors().secondaryText,
                style = AppTypography.subtitleStyle,
            )
        }
    }
}

/**
 * Logo card for one favorite store. A feature flag, read on each composition, picks between two
 * card sizes and shapes.
 */
@Composable
fun FavoriteStoreItem(
    imageUrl: String?,
    onClick: () -> Unit,
) {
    val isShopScreenUpdate = FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)
    // Flag on: 100 by 70dp with 4dp corners. Flag off: 80 by 80dp with 40dp corners, half the
    // side, which makes the card a circle. CardColors takes container, content, disabled container
    // and disabled content colors in that order, so only the content color is black.
    Card(
        onClick = onClick,
        modifier = Modifier
            .size(
                width = if (isShopScreenUpdate) 100.dp else 80.dp,
                height = if (isShopScreenUpdate) 70.dp else 80.dp,
            ),
        shape = RoundedCornerShape(if (isShopScreenUpdate) 4.dp else 40.dp),
        colors = CardColors(Color.White, Color.Black, Color.White, Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Inspection mode (previews) shows a local image instead of loading the logo
            if (LocalInspectionMode.current) {
                Image(
                    painter = painterResource(R.drawable.swago_logo_round),
                    contentDescription = "Preview image",
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                        .fillMaxSize()
                        .padding(10.dp),
                )
            } else {
                // Modifier order applies 8dp and 12dp outer padding, then fills what is left, then
                // adds 10dp more inside. For the 80dp card that leaves 44 by 36dp for the logo;
                // for the 100 by 70dp card it leaves 64 by 26dp.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "Merchant Logo",
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                        .fillMaxSize()
                        .padding(10.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * Heading row with an optional view-all button and an optional second line. showAction is computed
 * from count unless given explicitly: count 15 shows the button, and 12 hides it.
 */
@Composable
fun TitleSection(
    modifier: Modifier = Modifier.padding(0.dp),
    title: String,
    actionText: String = "",
    onActionClick: () -> Unit = {},
    count: Int,
    showAction: Boolean = count > 12,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = colorResource(R.color.theme_color_e),
                style = AppTypography.sectionTitle,
            )
            // The weighted spacer takes all leftover width, pushing the view-all button to the far
            // right.
            Spacer(
                modifier = Modifier.weight(1.0f),
            )
            if (showAction) {
                TextButton(
                    onClick = onActionClick,
                ) {
                    // The view_all string is formatted with count, so the label carries the full
                    // number. The font size takes a dimension resource's raw value and uses it as
                    // sp.
                    Text(
                        text = stringResource(R.string.view_all, count),
                        color = colorResource(R.color.compose_theme_color_button),
                        fontSize = dimensionResource(R.dimen.theme_font_size_medium).value.sp,
                        style = AppTypography.button,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.chevron_right),
                        contentDescription = "View All Right Chevron",
                        modifier = Modifier.size(14.dp),
                        tint = colorResource(R.color.compose_theme_color_button),
                    )
                }
            }
        }
        // Drawn only for a non-empty actionText; none of the callers here pass one.
        if (actionText.isNotEmpty()) {
            Text(
                text = actionText,
                color = colorResource(R.color.theme_color_c),
                fontWeight = FontWeight.Medium,
                style = AppTypography.subtitleStyle,
            )
        }
    }
}

/**
 * Uses count 15, which is above 12, so the preview shows the view-all button.
 */
@Composable
@Preview
fun TitleSectionPreview() {
    TitleSection(
        title = "Test Title",
        count = 15,
    )
}

/**
 * Three default MerchantData items give three cards. Previews run in inspection mode, so each card
 * draws the local drawable instead of loading a logo.
 */
@Composable
@Preview
fun FavoriteStoresPreview() {
    Column {
        FavoriteStores(
            list = listOf(
                MerchantData(),
                MerchantData(),
                MerchantData(),
            ),
            onViewAllClick = { _, _ -> },
            onClickStore = { _, _ -> },
        )
    }
}

/**
 * Three stores make (3 + 1) / 2 = 2 pages; the second page holds only the third, empty
 * MerchantData in a single top card.
 */
@Composable
@Preview
fun PopularStoresPreview() {
    Column {
        PopularStores(
            list = listOf(
                MerchantData(name = "Humble Bundle", prevCashback = "$0.13 Cash Back"),
                MerchantData(name = "Adobe", prevCashback = "up to $25 Cash Back"),
                MerchantData(),
            ),
            onViewAllClick = { _, _ -> },
            onClickStore = { _, _ -> },
        )
    }
}
