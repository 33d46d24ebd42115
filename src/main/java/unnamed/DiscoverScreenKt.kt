/*
 * Builds a tabbed discover screen: a tab row above a horizontal pager whose pages come from a list
 * of MenuTabs. Only the offers and RevU pages get real content; every other page shows a plain
 * background. The stateless DiscoverScreen owns the pager state, passes the current page to
 * TabLayout and scrolls the pager when a tab is clicked, and each page shows its content only
 * after the pager settles on it. The internal overload reads flags from DiscoverViewModel2, runs
 * one-shot callbacks when a flag turns true and then resets it through the view model, and passes
 * everything else through. The previews render the stateless version with empty callbacks.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.core.model.offer.RevUOffer
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.teltelin.swagbucksmobile.R
import com.teltelin.core.designsystem.R as DesignR
import kotlin.math.abs
import unnamed.ThemeColorProvider as AppTheme

/**
 * Stateless version: all data and events arrive through parameters, and the only state it keeps is
 * the pager position and a per-page content flag.
 */
@Composable
fun DiscoverScreen(
    pages: List<MenuTabs>,
    homeActivityViewModel: HomeActivityViewModel,
    offerUrl: String? = null,
    toastMessage: String? = null,
    selectedIndex: Int = 0,
    onTabChanged: (MenuTabs) -> Unit = { _ -> },
    onLaunchOffer: (BottomNavTab) -> Unit = { _ -> },
    onNavigateRequest: (OfferWallItem) -> Unit = { _ -> },
    onLaunchRevUOffer: (RevUOffer) -> Unit = { _ -> },
    onOfferUrl: (String) -> Unit = { _ -> },
    onNavigation: (Int, Bundle?) -> Unit = { _, _ -> },
    onToastMessage: (String) -> Unit = {},
    onDialogMessage: (String) -> Unit = { _ -> },
    shouldNavigateToFirstTab: Boolean = false,
    onNavigatedToFirstTab: () -> Unit = {},
    onScreenViewed: (MenuTabs) -> Unit = { it -> },
    showContentFlag: Boolean = true
    ) {

    // The page count is read through a lambda, so the pager follows changes to pages.size on later
    // recompositions.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { pages.size }
    val scope = rememberCoroutineScope()

    // Keyed on the flag, so this runs each time the flag changes. It acts only when the flag is
    // true: it jumps to page 0 without animation, then reports back so the caller can reset the
    // flag. Without that reset, a later true would not change the key and would not trigger again.
    LaunchedEffect(shouldNavigateToFirstTab) {
        if (shouldNavigateToFirstTab) {
            pagerState.requestScrollToPage(0)
            onNavigatedToFirstTab()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The highlighted tab follows pagerState.currentPage, and showContentFlag decides whether
        // the tabs accept clicks.
        TabLayout(
            modifier = Modifier.fillMaxWidth(),
            isElevate = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE),
            selectedTab = pagerState.currentPage,
            pages = pages,
            onTabClick = { index ->
                scope.launch {
                    // animateScrollToPage suspends, so it runs in the remembered scope, which is
                    // cancelled when this screen leaves the composition.
                    pagerState.animateScrollToPage(index)
                }
            },
            tabsEnabled = showContentFlag
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { pageIndex ->
            val page by rememberUpdatedState(pageIndex)
            // Starts false each time this page is composed, so a page draws only its background
            // until the check below passes.
            var showContent by remember { mutableStateOf(false) }

            // snapshotFlow emits a pair whenever scrolling starts or stops or the settled page
            // changes. The distance is how many pages the settled page is from this one. For page
            // 2 while settled on 0 the distance is 2, so nothing happens; after a swipe settles on
            // 2 it is 0. Once the pager is idle at distance 0, the content is shown, the tab is
            // reported and the effect cancels itself. Each composition of a page therefore reports
            // at most once.
            LaunchedEffect(Unit) {
                // Show the page content once the pager has settled on this page
                snapshotFlow { pagerState.isScrollInProgress to abs(pagerState.settledPage - page) }
                    .collectLatest { (isScrollInProgress, distance) ->
                        if (!isScrollInProgress && distance == 0) {
                            showContent = true
                            // In the internal overload this callback is viewModel::onTabSelected.
                            onTabChanged(pages[page])
                            this@LaunchedEffect.cancel()
                        }
                    }
            }

            val fragmentPage = pages[page]
            if (fragmentPage == MenuTabs.OFFERS && showContent) {
                // Runs when the offers content first appears and again each time offerUrl changes.
                // A non-null URL is forwarded to onOfferUrl, and a null URL does nothing.
                LaunchedEffect(offerUrl) { offerUrl?.let(onOfferUrl) }
                DiscoverOffersScreen(
                    homeActivityViewModel = homeActivityViewModel,
                    dialogTitle = toastMessage,
                    dialogMessage = null,
                    onLogout = { onToastMessage(it ?: "") },
                    launchOfferRedirect = onNavigateRequest,
                    onBottomTabChanged = onLaunchOffer,
                    openWebView = onOfferUrl,
                    onNavigate = onNavigation,
                    onShowDialogMessage = onDialogMessage,
                    onScreenViewed = { onScreenViewed(fragmentPage) }
                )
            } else if (fragmentPage == MenuTabs.REVU && showContent) {
                // The RevU page uses only the dialog, redirect and screen-view callbacks.
                DiscoverRevUScreen(
                    onShowDialogMessage = onDialogMessage,
                    launchOfferRedirect = onLaunchRevUOffer,
                    onScreenViewed = { onScreenViewed(fragmentPage) }
                )
            } else {
                // Used for tabs with no content branch, and for the offers and RevU pages until
                // they have settled once.
                PageBackground(
                    Modifier.fillMaxSize(),
                    colorResource(R.color.theme_color_primary)
                )
            }
        }
    }
}



/**
 * Two tabs with showContentFlag false, so the tab row is drawn but its tabs are disabled.
 * viewModel() supplies the HomeActivityViewModel from the preview's owner.
 */
@Preview
@Composable
private fun DiscoverScreenPreview() {
    AppTheme {
        DiscoverScreen(
            pages = listOf(MenuTabs.OFFERS, MenuTabs.REVU),
            homeActivityViewModel = viewModel(),
            offerUrl = null,
            toastMessage = null,
            selectedIndex = 0,
            onTabChanged = {},
            onLaunchOffer = {},
            onNavigateRequest = {},
            onLaunchRevUOffer = {},
            onOfferUrl = {},
            onNavigation = { _, _ -> },
            onToastMessage = {},
            onDialogMessage = {},
            shouldNavigateToFirstTab = false,
            onNavigatedToFirstTab = {},
            onScreenViewed = {},
            showContentFlag = false
        )
    }
}


/**
 * With a single page TabLayout draws nothing, so only the pager area shows.
 */
@Preview
@Composable
private fun DiscoverScreenSingleTabPreview() {
    AppTheme {
        DiscoverScreen(
            pages = listOf(MenuTabs.OFFERS),
            homeActivityViewModel = viewModel(),
            offerUrl = null,
            toastMessage = null,
            selectedIndex = 0,
            onTabChanged = {},
            onLaunchOffer = {},
            onNavigateRequest = {},
            onLaunchRevUOffer = {},
            onOfferUrl = {},
            onNavigation = { _, _ -> },
            onToastMessage = {},
            onDialogMessage = {},
            shouldNavigateToFirstTab = false,
            onNavigatedToFirstTab = {},
            onScreenViewed = {},
            showContentFlag = false
        )
    }
}

/**
 * Same setup as DiscoverScreenPreview: two tabs, both disabled.
 */
@Preview
@Composable
private fun DiscoverScreenTwoTabPreview() {
    AppTheme {
        DiscoverScreen(
            pages = listOf(MenuTabs.OFFERS, MenuTabs.REVU),
            homeActivityViewModel = viewModel(),
            offerUrl = null,
            toastMessage = null,
            selectedIndex = 0,
            onTabChanged = {},
            onLaunchOffer = {},
            onNavigateRequest = {},
            onLaunchRevUOffer = {},
            onOfferUrl = {},
            onNavigation = { _, _ -> },
            onToastMessage = {},
            onDialogMessage = {},
            shouldNavigateToFirstTab = false,
            onNavigatedToFirstTab = {},
            onScreenViewed = {},
            showContentFlag = false
        )
    }
}


/**
 * Draws the tab row that controls the pager. The row is hidden only when pages has exactly one
 * entry.
 */
@Composable
private fun TabLayout(
    modifier: Modifier = Modifier,
    isElevate: Boolean,
    selectedTab: Int,
    pages: List<MenuTabs>,
    onTabClick: (Int) -> Unit,
    tabsEnabled: Boolean
) {
    // Don't show tabs if there is just one fragment
    if (pages.size != 1) {
        // With isElevate the background and container are white and the shadow is square.
        // Otherwise the primary color sits behind a row in theme_color_a with rounded top corners.
        val backgroundColor = if (isElevate) Color.White else colorResource(R.color.theme_color_primary)
        val tabRowModifier = modifier
            .background(backgroundColor)
            .then(
                if (!isElevate) {
                    // Shadow and clip use the same rounded shape, so the shadow follows the 15 dp
                    // top corners.
                    Modifier
                        .shadow(4.dp, RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                        .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                } else {
                    Modifier.shadow(4.dp)
                }
            )
        // Container color of the TabRow itself, set separately from the background color behind
        // it.
        val containerColor = if (!isElevate) colorResource(R.color.theme_color_a) else Color.White

        // The indicator reads tabPositions[selectedTab], so selectedTab must be a valid index into
        // pages. The empty divider lambda removes the default line under the row.
        TabRow(
            selectedTabIndex = selectedTab,
            modifier = tabRowModifier,
            containerColor = containerColor,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
                    height = 5.dp,
                    color = colorResource(R.color.theme_color_primary)
                )
            },
            divider = {}
        ) {
            // One Tab per entry, in list order. The index goes back through onTabClick to scroll
            // the pager, and disabled tabs ignore clicks.
            pages.forEachIndexed { index, tab ->
                Tab(
                    selected = index == selectedTab,
                    onClick = { onTabClick(index) },
                    enabled = tabsEnabled,
                    text = {
                        Text(
                            text = stringResource(tab.title),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = dimensionResource(R.dimen.text_16).value.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(DesignR.font.app_font_bold))
                            )
                        )
                    },
                    selectedContentColor = colorResource(R.color.theme_color_primary),
                    unselectedContentColor = colorResource(R.color.theme_color_k)
                )
            }
        }
    }
}

/**
 * View-model-backed version: it turns DiscoverViewModel2 state into one-shot callbacks and passes
 * the rest to the stateless screen.
 */
@Composable
internal fun DiscoverScreen(
    viewModel: DiscoverViewModel2 = viewModel(),
    homeActivityViewModel: HomeActivityViewModel,
    message: String?,
    offerUrl: String? = null,
    selectedIndex: Int,
    onLaunchOfferRedirect: (OfferWallItem) -> Unit,
    openWebView: (String) -> Unit,
    onNavigate: (Int, Bundle?) -> Unit,
    onBottomTabChanged: (BottomNavTab) -> Unit,
    onLogout: (String) -> Unit,
    onShowDialogMessage: (String) -> Unit,
    onLaunchNorroViaSdk: () -> Unit,
    onLaunchPlayTimeSdk: () -> Unit,
    onShowToastMessage: (String) -> Unit,
    onLaunchedPermissionRequest: () -> Unit,
    onLaunchRevUOfferRedirect: (RevUOffer) -> Unit,
    onScreenViewed: (MenuTabs) -> Unit
) {
    // These reads happen during composition, so each LaunchedEffect below restarts when its value
    // changes.
    val shouldLaunchNorroViaSdk = viewModel.getNorroViaSelected()
    val shouldLaunchPlayTimeSdk = viewModel.getShowPlaytimeAwards()
    val shouldLaunchPermissionRequest = viewModel.getShowPlaytimeIntro()
    val toastMessage = viewModel.getError()?.asString()

    // Each effect follows the same order: run the callback, then reset the flag in the view model.
    // The reset moves the key back to false, so a later true starts the effect again.
    LaunchedEffect(shouldLaunchNorroViaSdk) {
        if (shouldLaunchNorroViaSdk) {
            onLaunchNorroViaSdk()
            viewModel.onNorroViaSdkLaunched()
        }
    }

    LaunchedEffect(shouldLaunchPlayTimeSdk) {
        if (shouldLaunchPlayTimeSdk) {
            onLaunchPlayTimeSdk()
            viewModel.hidePlaytimeAwards()
        }
    }

    // The error is turned into text with asString(). After it is shown, clearError sets the key
    // back to null, so the same message can fire again later.
    LaunchedEffect(toastMessage) {
        if (toastMessage != null) {
            onShowToastMessage(toastMessage)
            viewModel.clearError()
        }
    }

    // After the permission request starts, hidePlaytimeIntro resets the flag that triggered it.
    LaunchedEffect(shouldLaunchPermissionRequest) {
        if (shouldLaunchPermissionRequest) {
            onLaunchedPermissionRequest()
            viewModel.hidePlaytimeIntro()
        }
    }

    // getShowTapjoy drives the jump to the first tab and hideTapjoy resets it. getTapjoyLoading
    // becomes showContentFlag, which enables the tabs. message reaches the offers page as its
    // dialog title.
    DiscoverScreen(
        pages = viewModel.getTabs(),
        homeActivityViewModel = homeActivityViewModel,
        offerUrl = offerUrl,
        toastMessage = message,
        selectedIndex = selectedIndex,
        onTabChanged = viewModel::onTabSelected,
        onLaunchOffer = onBottomTabChanged,
        onNavigateRequest = onLaunchOfferRedirect,
        onLaunchRevUOffer = onLaunchRevUOfferRedirect,
        onOfferUrl = openWebView,
        onNavigation = onNavigate,
        onToastMessage = onLogout,
        onDialogMessage = onShowDialogMessage,
        shouldNavigateToFirstTab = viewModel.getShowTapjoy(),
        onNavigatedToFirstTab = viewModel::hideTapjoy,
        onScreenViewed = onScreenViewed,
        showContentFlag = viewModel.getTapjoyLoading()
        )
}
