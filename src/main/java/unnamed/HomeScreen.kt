/*
 * Builds the home tab. HomeScreenLayout wires up the section view models, pull-to-refresh, the
 * bottom banners and a no-network dialog, then hands the cached user info and preferences to
 * HomeScreen, which lays the sections out in one scrolling column. The section order comes from
 * buildHomeOrder when the HOME_ORDER_FLAG feature is on, and from defaultHomeOrder otherwise. A
 * refresh starts from the pull gesture or from each lifecycle start and goes through the onRefresh
 * callback and homeViewModel, whose onRefresh flow is passed to every section. Impression urls
 * from the PLAY and DISCOVER sections go through one shared list, so each url is reported once
 * until the list is cleared on refresh.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant as PreferenceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionDestination
import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsViewModel
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentUiState
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel
import unnamed.NewShopViewModel as ShopViewModel
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel

/**
 * Renders the onboarding banner, then one component for each entry of the chosen order. Entries
 * whose type matches no listed HomeSectionType are skipped, and a type listed twice is drawn
 * twice. Sections navigate either through the parent fragment's NavController or by selecting a
 * tab in bottomNavBarViewModel.
 */
@Composable
fun HomeScreen(
    parent: Fragment,
    uiState: HomeFragmentUiState,
    homePageOrder: Int,
    countryId: String,
    magicReceiptsEnabledCountries: List<String>,
    homeViewModel: HomeFragmentViewModel,
    answerViewModel: HomeSurveyViewModel,
    playViewModel: GameViewModelRevamped,
    shopViewModel: ShopViewModel,
    toDoViewModel: ToDoListViewModel,
    swagoViewModel: PromotionsViewModel,
    discoverViewModel: DiscoverViewModel,
    magicReceiptsViewModel: HomeMagicReceiptsViewModel,
    onBoardingViewModel: OnBoardingViewModel,
    bottomNavBarViewModel: BottomNavBarViewModel,
    navigateToDestination: (PromotionDestination) -> Unit,
) {
    // Keyed on Unit, so onboarding state is refreshed once when HomeScreen enters the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        onBoardingViewModel.onRefresh()
    }

    // A missing user info, app config or homeOrder gives an empty list, and buildHomeOrder then
    // falls back on homePageOrder and defaultHomeOrder.
    val homeOrder = uiState.staticUserInfo?.appConfig?.homeOrder?.let {
        getDynamicHomeOrder(it)
    } ?: emptyList()

    val isFirstTime by onBoardingViewModel.showOnboarding.collectAsStateWithLifecycle()

    // Uses the NavController of the navigation host that owns parent, so the global onboarding
    // action must exist in that graph or navigate throws.
    fun navigateToOnboarding() {
        NavHostFragment.findNavController(parent).navigate(R.id.action_global_onboarding)
    }

    // The flag is read on every recomposition, so the order follows the flag's current value.
    val ordering = if (FeatureFlag.hasFeature(Features.HOME_ORDER_FLAG)) {
        buildHomeOrder(homeOrder, homePageOrder, countryId, magicReceiptsEnabledCountries)
    } else {
        defaultHomeOrder()
    }

    // Impression urls already reported, so each one is sent only once
    val hasImpressionBeenCalled = remember { mutableListOf<String>() }

    // With initial = false, the impression list stays intact until the flow first emits.
    val onRefresh by homeViewModel.onRefresh.collectAsState(initial = false)

    // This runs during composition, so the list is emptied on each recomposition while the refresh
    // flag is true. Urls seen after that are reported again.
    if (onRefresh) {
        hasImpressionBeenCalled.clear()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // While onboarding is pending, the banner takes the top slot and the to-do section below
        // is hidden.
        if (isFirstTime) {
            OnboardingBanner(
                size = 30.dp,
                color = Color.White,
                onClick = { navigateToOnboarding() },
            )
        }

        for (section in ordering) {
            when (section.type) {
                HomeSectionType.TODOLIST.type -> {
                    if (!isFirstTime) {
                        ToDoListComponent(parent, toDoViewModel, homeViewModel.onRefresh)
                    }
                }

                HomeSectionType.ANSWER.type -> {
                    AnswerComponent(answerViewModel, parent, homeViewModel.onRefresh)
                }

                HomeSectionType.PLAY.type -> {
                    PlayComponent(
                        playViewModel,
                        parent,
                        homeViewModel.onRefresh,
                        { impressionUrl ->
                            if (!hasImpressionBeenCalled.contains(impressionUrl)) {
                                // Checking and then adding limits each url to one call. The list
                                // is shared with the DISCOVER lambda, so a url that shows up in
                                // both sections is sent only once.
                                discoverViewModel.callImpressionUrl(impressionUrl)
                                hasImpressionBeenCalled.add(impressionUrl)
                            }
                        },
                    )
                }

                // Shop actions navigate with the parent fragment's NavController, passing the
                // action id and bundle through unchanged.
                HomeSectionType.SHOP.type -> {
                    ShopComponent(
                        shopViewModel,
                        homeViewModel.onRefresh,
                        { actionId, bundle ->
                            parent.findNavController().navigate(actionId, bundle)
                        },
                    )
                }

                HomeSectionType.SWAGO.type -> {
                    SwagoComponent(navigateToDestination, swagoViewModel, homeViewModel, homeViewModel.onRefresh)
                }

                HomeSectionType.DISCOVER.type -> {
                    DiscoverComponent(
                        discoverViewModel,
                        parent,
                        homeViewModel.onRefresh,
                        { impressionUrl ->
                            if (!hasImpressionBeenCalled.contains(impressionUrl)) {
                                discoverViewModel.callImpressionUrl(impressionUrl)
                                hasImpressionBeenCalled.add(impressionUrl)
                            }
                        },
                        { bottomNavBarViewModel.selectTab(BottomNavTab.DISCOVER.navId) },
                    )
                }

                HomeSectionType.INSTORE.type -> {
                    InStoreComponent(
                        magicReceiptsViewModel,
                        parent,
                        homeViewModel.onRefresh,
                        { url ->
                            val bundle = bundleOf("BUNDLE_KEY_URL" to WebUrlBuilder.buildDynamicUrl(url))
                            // An empty url opens the MAGIC_RECEIPTS tab with no arguments. Any
                            // other url reaches the tab as buildDynamicUrl(url) under
                            // BUNDLE_KEY_URL.
                            bottomNavBarViewModel.selectTab(
                                BottomNavTab.MAGIC_RECEIPTS.navId,
                                if (url.isEmpty()) null else bundle,
                            )
                        },
                        { bottomNavBarViewModel.selectTab(BottomNavTab.MAGIC_RECEIPTS.navId) },
                    )
                }

                else -> Unit
            }
        }
    }
}


fun buildHomeOrder(
    homePageOrder: List<HomeSectionItem>,
    homePageOrderPreference: Int,
    countryId: String,
    magicReceiptsEnabledCountries: List<String>,
): List<HomeSectionItem> {
    // Works on a copy, so the removals below leave the caller's list unchanged.
    val tempOrder = homePageOrder.toMutableList()
    val dynamicOrder =
        mutableListOf(HomeSectionItem(HomeSectionType.TODOLIST.id, HomeSectionType.TODOLIST.type))
            .also {
                // Remove reserved sections from the dynamic order
                tempOrder.removeAll { item -> item in reservedHomeSections() }

                if (tempOrder.isNotEmpty()) {
                    it.add(tempOrder.first()) // Add first item from the remaining items if available
                } else {
                    val fallbackSection = when (homePageOrderPreference) {
                        1, 2 -> defaultHomeOrder().find { item -> item.id == HomeSectionType.ANSWER.id }
                        3 -> defaultHomeOrder().find { item -> item.id == HomeSectionType.SHOP.id }
                        4 -> defaultHomeOrder().find { item -> item.id == HomeSectionType.PLAY.id }
                        5 -> defaultHomeOrder().find { item -> item.id == HomeSectionType.INSTORE.id }
                        else -> null
                    }
                    if (fallbackSection != null) {
                        it.add(fallbackSection)
                    }
                }
            }
            .run {
                if (FeatureFlag.hasFeature(Features.PROMOTIONS_SECTION) || FeatureFlag.hasFeature(
                        Features.SWAGO_BINGO)
                ) {
                    add(HomeSectionItem(HomeSectionType.SWAGO.id, HomeSectionType.SWAGO.type))
                }
                // Items after the first are added here in their incoming order. A one-item
                // tempOrder has already used its only item as the lead.
                if (tempOrder.isNotEmpty() && tempOrder.size > 1) {
                    addAll(tempOrder.subList(1, tempOrder.size))
                }
                this
            }
            .apply {
                // Add remaining items from the predefined order that are not already in the list
                val remainingItems = defaultHomeOrder().toMutableList()
                // contains relies on HomeSectionItem equality, so a default is skipped only when
                // an equal item is already in the list.
                remainingItems.removeAll { item -> this@apply.contains(item) }
                this@apply.addAll(remainingItems)
            }
    val isMprEnabled =
        if (FeatureFlag.hasFeature(Features.TAB_MAGIC_RECEIPTS)) {
            // Country codes match regardless of case, so "us" matches "US". An empty enabled list
            // never matches, which turns INSTORE off.
            magicReceiptsEnabledCountries.any {
                it.equals(
                    countryId,
                    ignoreCase = true,
                )
            }
        } else {
            false
        }

    if (!isMprEnabled) {
        // Removes INSTORE by id wherever it came from, including the lead slot chosen by
        // preference 5 or an item taken from homePageOrder.
        dynamicOrder.removeIf {it.id==HomeSectionType.INSTORE.id
        }
    }
    return dynamicOrder
}

/**
 * Wraps HomeScreen in a pull-to-refresh box with the banner section pinned to the bottom, and
 * shows a no-network dialog when a start or a pull finds no connection. Each section view model
 * comes from viewModel(), so the instances belong to the current ViewModelStoreOwner and are
 * shared with other callers of that owner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenLayout(
    parent: Fragment,
    arguments: Bundle?,
    bottomNavBarViewModel: BottomNavBarViewModel,
    preferenceManager: AppPreferenceManager,
    magicReceiptsEnabledCountries: List<String>,
    swagupItemClicked: (String) -> Unit,
    swagoClicked: (SwagoState, Int) -> Unit,
    bannerNavigation: (Int, Bundle) -> Unit,
    onRefresh: () -> Unit,
    navigateToDestination: (PromotionDestination) -> Unit,
    homeViewModel: HomeFragmentViewModel,
) {
    var showNoNetworkDialog by remember { mutableStateOf(false) }
    // A stored 0 means no onboarding time has been saved yet, so the first composition records the
    // current time and later compositions leave it alone.
    if (preferenceManager.getOnBoardingTime() == 0L) {
        preferenceManager.saveOnBoardingTime(System.currentTimeMillis())
    }
    val answerViewModelInstance = viewModel<HomeSurveyViewModel>()
    val playViewModel = viewModel<GameViewModelRevamped>()
    val shopViewModel = viewModel<ShopViewModel>()
    val toDoListViewModel: ToDoListViewModel = viewModel<ToDoListViewModel>()
    val promotionsViewModel: PromotionsViewModel =
        viewModel<com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsViewModel>()
    val discoverViewModel = viewModel<DiscoverViewModel>()
    val magicReceiptsViewModel = viewModel<HomeMagicReceiptsViewModel>()
    val onboardingViewModel = viewModel<OnBoardingViewModel>()
    val homeUiState: HomeFragmentUiState by homeViewModel.uiState.collectAsStateWithLifecycle()

    // Until the user info arrives, nothing is drawn and the effects below are not registered. They
    // start on the first composition that has the info.
    if (homeUiState.staticUserInfo == null) {
        return
    }

    val analyticsTracker = LocalAnalyticsTracker.current

    // True while any of the home sections is still loading
    val isLoading by remember {
        // derivedStateOf recomputes the OR from the flags it reads, and remember with no keys
        // keeps a single instance for the life of this composable.
        derivedStateOf {
            answerViewModelInstance.loadingState || playViewModel.loadingState || shopViewModel.loadingState ||
                toDoListViewModel.loadingState || promotionsViewModel.loadingState ||
                discoverViewModel.loadingState || magicReceiptsViewModel.loadingState ||
                onboardingViewModel.getLoadingState()
        }
    }

    // Runs on every ON_START and again if homeViewModel changes. It sets the dialog from the
    // current network state, triggers a refresh and logs a screen view. The returned
    // WelcomeFlagEffect runs on the matching stop or on dispose.
    LifecycleStartEffect(homeViewModel) {
        showNoNetworkDialog = !GlobalUtility.isNetworkAvailable(parent.context)
        onRefresh()
        analyticsTracker.logScreenView("Home", this::class.simpleName)
        WelcomeFlagEffect(this, preferenceManager)
    }

    // Removing the key after reading it makes the swag-up request one-shot, so later
    // recompositions with the same arguments bundle do not show it again.
    if (arguments != null && arguments.getBoolean("show_swag_ups", false)) {
        homeViewModel.showSwagUp()
    }
    arguments?.remove("show_swag_ups")

    val pullToRefreshState = rememberPullToRefreshState()

    // The spinner is hidden while the no-network dialog is up, even if sections are still loading.
    PullToRefreshBox(
        isRefreshing = isLoading && !showNoNetworkDialog,
        onRefresh = {
            if (GlobalUtility.isNetworkAvailable(parent.context)) {
                // Zeroes the four stored timestamps before calling onRefresh and refreshData.
                with(preferenceManager) {
                    save("PREF_LAST_DAILY_POLL_TIMESTAMP", 0L)
                    save("PREF_LAST_SWAGO_TIMESTAMP", 0L)
                    save("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP", 0L)
                    save("PREF_LAST_APM_13_CALL_TIMESTAMP", 0L)
                }
                onRefresh()
                homeViewModel.refreshData()
            } else {
                // An offline pull refreshes nothing and only shows the dialog.
                showNoNetworkDialog = true
            }
        },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = isLoading && !showNoNetworkDialog,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = Color.White,
                color = colorResource(R.color.blue_text),
            )
        },
    ) {
        HomeScreen(
            parent = parent,
            uiState = homeUiState,
            homePageOrder = preferenceManager.getInt("home_page_order"),
            countryId = preferenceManager.getString("country_code") ?: "",
            magicReceiptsEnabledCountries = magicReceiptsEnabledCountries,
            homeViewModel = homeViewModel,
            answerViewModel = answerViewModelInstance,
            playViewModel = playViewModel,
            shopViewModel = shopViewModel,
            toDoViewModel = toDoListViewModel,
            swagoViewModel = promotionsViewModel,
            discoverViewModel = discoverViewModel,
            magicReceiptsViewModel = magicReceiptsViewModel,
            onBoardingViewModel = onboardingViewModel,
            bottomNavBarViewModel = bottomNavBarViewModel,
            navigateToDestination = navigateToDestination,
        )

        // Drawn after HomeScreen in the same box, so the banners overlay the bottom of the
        // scrolling column. A null args value from banner navigation is replaced by an empty
        // Bundle.
        HomeBannerSection(
            Modifier.align(Alignment.BottomCenter),
            homeUiState,
            { tab -> bottomNavBarViewModel.selectTab(tab.navId) },
            { swagupItemClicked(it) },
            { homeViewModel.hideSwagUp() },
            { item, position -> swagoClicked(item, position) },
            {
                // Sets the shared dismiss flag before the view model hides the banner.
                PreferenceConstant.SWAGO_DISMIS = true
                homeViewModel.showSwagoBanner(false)
            },
            { actionId, args -> bannerNavigation(actionId, args ?: Bundle()) },
        )
    }

    if (showNoNetworkDialog) {
        // Both dismiss paths clear the flag, and the next start or pull checks the network again.
        AlertDialog(
            text = { Text(stringResource(R.string.s_dialog_no_network)) },
            onDismissRequest = { showNoNetworkDialog = false },
            confirmButton = { TextButton(onClick = { showNoNetworkDialog = false }) { Text(stringResource(android.R.string.ok)) } },
        )
    }
}

// Marks the welcome screen as shown once the home screen stops or leaves the composition
class WelcomeFlagEffect(
    val lifecycleOwner: LifecycleStartStopEffectScope,
    val preferenceManager: AppPreferenceManager,
) : LifecycleStopOrDisposeEffectResult {
    /**
     * Writes true on each stop or dispose, so repeated runs leave the same value.
     */
    override fun runStopOrDisposeEffect() {
        preferenceManager.setSharedPrefGlobalBooleanData("is_welcome_show", true)
    }
}
