package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import unnamed.LocalAnalyticsTracker as AnalyticsLocal
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.Dialogs
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.findActivity
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionDestination
import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsViewModel
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import com.teltelin.core.networking.model.response.Offer
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel
import unnamed.NewShopViewModel as ShopViewModel
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import kotlinx.coroutines.flow.SharedFlow

/**
 * Passes only the view model to HomeSurveyComponentNew, which does all of the rendering.
 */
@Composable
fun AnswerComponent(
    viewModel: HomeSurveyViewModel,
    parent: Fragment,
    onRefresh: SharedFlow<Boolean>
) {
    HomeSurveyComponentNew(viewModel)
}

/**
 * The event is logged before navigating, so it is recorded even if navigation then fails. The
 * survey URL goes to the web view under the NAVIGATE_CAPACITOR_DEEPLINK key.
 */
fun navigateToSurvey(analyticsTracker: AnalyticsTracker, parent: Fragment, survey: Survey2) {
    logEvent(analyticsTracker, "Survey_select_home")

    NavHostFragment.findNavController(parent).navigate(
        R.id.action_global_surveyWebViewFragment,
        bundleOf("NAVIGATE_CAPACITOR_DEEPLINK" to survey.url)
    )
}

/**
 * Logs its own event name and then opens the answer tab destination without arguments.
 */
fun navigateToAnswerTab(analyticsTracker: AnalyticsTracker, parent: Fragment) {
    logEvent(analyticsTracker, "Profile_Survey_select_home")

    NavHostFragment.findNavController(parent).navigate(
        R.id.navigation_answer_tab
    )
}

@Composable
fun DiscoverComponent(
    discoverViewModel: DiscoverViewModel,
    parent: Fragment,
    onRefresh: SharedFlow<Boolean>,
    onOfferVisibleForDuration: (String) -> Unit,
    onViewAllClicked: () -> Unit
) {
    val context = LocalContext.current
    val analyticsTracker = AnalyticsLocal.current

    // Keyed on the view model, so it runs on every resume and starts again if a different view
    // model instance is passed in.
    LifecycleResumeEffect(discoverViewModel) {
        // Loading the offers on resume is the whole effect; nothing is done on pause.
        discoverViewModel.getHomeDiscoverOffers()
        onPauseOrDispose { }
    }

    // Keyed on Unit, so one collector runs for as long as this section stays in composition and is
    // cancelled when the section leaves it.
    LaunchedEffect(Unit) {
        onRefresh.collect {
            // Check if the refresh event should be handled
            if (it) {
                discoverViewModel.getHomeDiscoverOffers()
            }
        }
    }

    // Each click is wrapped so the analytics tracker and context read here reach the helpers
    // below.
    HomeDiscoverScreen(discoverViewModel,
        onViewAllClick = { trackDiscoverViewAll(analyticsTracker, onViewAllClicked) },
        onOfferClick = { openDiscoverOffer(analyticsTracker, context, parent, it) },
        onVisibleForDuration = { onOfferVisibleForDuration(it) }
    )
}

/**
 * Logs the view-all event first and then runs the caller's callback.
 */
fun trackDiscoverViewAll(analyticsTracker: AnalyticsTracker, onViewAll: () -> Unit) {
    logEvent(analyticsTracker, "discover_view_all_home")
    onViewAll()
}

fun openDiscoverOffer(
    analyticsTracker: AnalyticsTracker,
    context: Context,
    parent: Fragment,
    offerBean: Offer
) {

    // Logging sits in its own try block, so an exception while building the parameters or logging
    // is only printed and the offer still opens.
    try {
        logEvent(
            analyticsTracker, "Discover_select_home",
            param = mapOf("ItemValue" to offerBean.header, "ClickLocation" to 2)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }


    // Without a network the user sees a no-network dialog and no navigation happens.
    if (GlobalUtility.isNetworkAvailable(context)) {
        // The offer detail screen receives the placement id as a string, a fixed RevU marker and
        // the funnel id.
        NavHostFragment.findNavController(parent).navigate(
            R.id.action_nav_home_to_commonOfferDetailFragment,
            bundleOf(
                "key_offer_placement_id" to offerBean.placementId.toString(),
                "key_revu" to "RevU",
                "key_funnel_id" to offerBean.funnelID
            )
        )
    } else {
        Dialogs.simple(context, context.getString(R.string.s_dialog_no_network))
    }
}

@Composable
fun InStoreComponent(
    homeMagicReceiptsViewModel: HomeMagicReceiptsViewModel,
    parent: Fragment,
    onRefresh: SharedFlow<Boolean>,
    toDetails: (String) -> Unit,
    onViewAllClicked: () -> Unit
) {
    // Asks the view model to refresh its data on each resume, in the same way as the Discover
    // section.
    LifecycleResumeEffect(homeMagicReceiptsViewModel) {
        homeMagicReceiptsViewModel.onRefreshDataEvent()
        onPauseOrDispose { }
    }

    LaunchedEffect(Unit) {
        onRefresh.collect {
            // Check if the refresh event should be handled
            if (it) {
                homeMagicReceiptsViewModel.onRefreshDataEvent()
            }
        }
    }

    ThemeColorProvider {
        InStoreContent(
            viewModel = homeMagicReceiptsViewModel,
            toDetails = toDetails,
            parent,
            onViewAllClicked
        )
    }
}

@Composable
private fun InStoreContent(
    viewModel: HomeMagicReceiptsViewModel,
    toDetails: (String) -> Unit,
    parent: Fragment,
    onViewAllClicked: () -> Unit
) {

    // Errors show a dialog only when non-null. The please-wait callbacks do nothing, so no waiting
    // view appears.
    HomeMagicReceiptsScreen(
        viewModel = viewModel,
        onOfferClicked = toDetails,
        onError = { it?.let { message -> parent.showErrorDialog(message.message) } },
        showPleaseWaitView = {},
        dismissPleaseWaitView = {},
        onViewAllClicked
    )
}

@Composable
fun PlayComponent(
    gameViewModelRevamped: GameViewModelRevamped,
    parent: Fragment,
    onRefresh: SharedFlow<Boolean>,
    onOfferVisibleForDuration: (String) -> Unit
) {
    // The resume effect exists only in the loading branch. While loading, each resume refreshes
    // the sections and the games. Once loaded, the effect leaves composition and the refresh flow
    // goes to GameOffersScreen.
    if (gameViewModelRevamped.loadingState) {
        PlayComponentShimmerPlaceholder()

        LifecycleResumeEffect(gameViewModelRevamped) {
            gameViewModelRevamped.refreshAllSections()
            gameViewModelRevamped.refreshGames()
            onPauseOrDispose { }
        }
    } else {
        GameOffersScreen(
            gameViewModelRevamped = gameViewModelRevamped,
            onOfferClick = { integer, placementId, filter, funnelId ->
                openCommonOfferDetail(parent, integer, placementId, filter, funnelId)
            },
            onRefresh = onRefresh,
            onOfferVisibleForDuration = onOfferVisibleForDuration
        )
    }
}

/**
 * Navigates straight to the destination id, not through an action. The game id and funnel id may
 * be null and are placed in the bundle as they are.
 */
fun openCommonOfferDetail(
    fragment: Fragment,
    integer: Int?,
    placementId: String,
    filterId: Int,
    funnelId: String?
) {
    NavHostFragment.findNavController(fragment)
        .navigate(
            R.id.commonOfferDetailFragment, bundleOf(
                "key_offer_placement_id" to placementId,
                "key_revu" to "RevU",
                "key_offer_filter_id" to filterId,
                "key_game_id" to integer,
                "key_funnel_id" to funnelId,
            )
        )
}

@Composable
fun ShopComponent(
    shopViewModel: ShopViewModel,
    onRefresh: SharedFlow<Boolean>,
    onNavigate: (Int, Bundle?) -> Unit
) {
    val context = LocalContext.current
    val analyticsTracker = AnalyticsLocal.current

    HomeShopComponent(
        shopViewModel = shopViewModel,
        onViewAllClick = { openShopViewAll(analyticsTracker, context) },
        onRefresh = onRefresh,
        onNavigate = onNavigate
    )
}

/**
 * Switches the HomeActivity to its shop tab after logging, passing 0 as the second argument.
 */
private fun openShopViewAll(analyticsTracker: AnalyticsTracker, context: Context) {
    logEvent(analyticsTracker, "shop_view_all_home")

    (context.findActivity() as HomeActivity).setPushSelectedTab(R.id.nav_shop, 0)
}

@Composable
fun SwagoComponent(
    navigateToDestination: (PromotionDestination) -> Unit,
    promotionViewModel: PromotionsViewModel,
    homeViewModel: HomeFragmentViewModel,
    onRefresh: SharedFlow<Boolean>
) {
    // uiState is collected without regard to lifecycle. navigateTo starts as null and is collected
    // only while the lifecycle is active.
    val uiState by promotionViewModel.uiState.collectAsState()
    val navigateTo by promotionViewModel.navigateTo.collectAsStateWithLifecycle(null)

    // Promotions are fetched on resume only while the list is empty, so returning to the screen
    // keeps a list already loaded. Swago data reloads on every resume while its flag is on.
    LifecycleResumeEffect(promotionViewModel) {
        if (FeatureFlag.hasFeature(Features.PROMOTIONS_SECTION) && uiState.promotions.isEmpty())
            promotionViewModel.refreshPromotions()
        if (FeatureFlag.hasFeature(Features.SWAGO_BINGO)) promotionViewModel.loadSwagoData()
        onPauseOrDispose { }
    }

    // Each true emission calls onRefreshDataEvent once; false emissions are ignored.
    // This runs inside an effect, not during composition, so recomposition does not repeat it.
    LaunchedEffect(Unit) {
        onRefresh.collect {
            if (it) promotionViewModel.onRefreshDataEvent()
        }
    }

    // The promotions section takes precedence. Swago bingo appears only when promotions are off,
    // and nothing appears when both flags are off.
    if (FeatureFlag.hasFeature(Features.PROMOTIONS_SECTION)) {
        PromotionsSection(promotionsUiState = uiState, onPromotionClick = { promotionViewModel.onPromotionClick(it) })
    } else if (FeatureFlag.hasFeature(Features.SWAGO_BINGO)) {
        SwagoBingoSection(uiState) {
            promotionViewModel.onPromotionClick(PromotionType.SWAGO.code, it)
        }
    }

    // This runs during composition, so the home view model receives the current swago state on
    // every recomposition. A null amount becomes 0.
    homeViewModel.updateSwagoData(uiState.swagoStatus, uiState.swagoAmount ?: 0, uiState.swagoDate)

    // Runs again only when the collected destination changes. A null value navigates nowhere.
    LaunchedEffect(navigateTo) {
        navigateTo?.let(navigateToDestination)
    }
}

@Composable
fun ToDoListComponent(
    parent: Fragment,
    toDoListViewModel: ToDoListViewModel,
    onRefresh: SharedFlow<Boolean>
) {
    // Holds the id of the last destination seen. It starts at 0, so the first visit to home counts
    // as a change.
    var currentDestinationChangedId by remember { mutableIntStateOf(0) }
    // Reloads the to-do list when the user comes back to the home destination
    val onDestinationListener =
        remember(toDoListViewModel) {
            NavController.OnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.nav_home) {
                    if (currentDestinationChangedId != destination.id) {
                        toDoListViewModel.updateToDoList()
                        currentDestinationChangedId = destination.id
                    }
                }
                currentDestinationChangedId = destination.id
            }
        }

    // The listener is active only while the screen is resumed. Removal uses the same remembered
    // instance that was added.
    LifecycleResumeEffect(toDoListViewModel) {
        NavHostFragment.findNavController(parent).addOnDestinationChangedListener(onDestinationListener)
        onPauseOrDispose {
            NavHostFragment.findNavController(parent).removeOnDestinationChangedListener(onDestinationListener)
        }
    }

    // While loading, nothing is shown and no refresh collector runs. Collection starts once
    // loading ends and stops if loading returns.
    if (toDoListViewModel.loadingState) {
        Unit
    } else {
        LaunchedEffect(Unit) {
            onRefresh.collect {
                if (it) {
                    toDoListViewModel.onRefreshDataEvent()
                }
            }
        }

        // Deeplinks from to-do items go to handleUrlPath, whose Boolean result reports whether the
        // path was handled here.
        ToDoListScreen(
            toDoListViewModel,
            extraDeeplinkHandler = { urlPath -> handleUrlPath(parent, urlPath) },
            onClickMore = { onToDoListClick(parent) }
        )
    }
}

/**
 * Opens the daily poll, the daily goal or the Tapjoy offers, depending on the URL path.
 *
 * @param parent The fragment that is used for navigation.
 * @param urlPath The URL path to navigate to.
 * @return `true` if the path was handled, `false` otherwise.
 */
fun handleUrlPath(parent: Fragment, urlPath: String): Boolean {
    // Checks run in order and match substrings anywhere in the path, so a path containing both
    // "/polls" and the daily-goal query opens the poll.
    return when {
        urlPath.contains("/polls") -> openDailyPoll(parent)

        urlPath.contains("?openDailyGoal=true") -> openDailyGoal(parent)

        Route.TAPJOY.isEqualTo(urlPath) -> openTapjoyOffers(parent)

        else -> false
    }
}

/**
 * Discards the Boolean returned by openToDoListSheet.
 */
private fun onToDoListClick(fragment: Fragment) = openToDoListSheet(fragment)

/**
 * Each helper below returns false when the hosting activity is not a HomeActivity. requireActivity
 * throws if the fragment is not attached.
 */
private fun openDailyGoal(fragment: Fragment): Boolean {
    if (fragment.requireActivity() is HomeActivity) {
        (fragment.requireActivity() as HomeActivity).openDailyGoalSheet()
        return true
    }
    return false
}

private fun openDailyPoll(fragment: Fragment): Boolean {
    if (fragment.requireActivity() is HomeActivity) {
        NavHostFragment.findNavController(fragment).navigate(R.id.dailyPollBottomSheet)
        return true
    }
    return false
}

/**
 * Opens the HomeActivity's discover tab with the argument "1" and reports the path as handled.
 */
private fun openTapjoyOffers(fragment: Fragment): Boolean {
    if (fragment.requireActivity() is HomeActivity) {
        (fragment.activity as HomeActivity).openDiscoverTab("1")
        return true
    }
    return false
}

/**
 * Opens the to-do list bottom sheet through the fragment's NavController.
 */
private fun openToDoListSheet(fragment: Fragment): Boolean {
    if (fragment.requireActivity() is HomeActivity) {
        NavHostFragment.findNavController(fragment).navigate(R.id.todoListBottomSheet)
        return true
    }
    return false
}
