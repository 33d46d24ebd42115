/*
 * Shows a full-screen list of merchants for one shop category. onCreateView reads the "shopType"
 * and "title" arguments and asks the view model to load merchants for that type. It then hosts a
 * Compose tree that observes the view model's state and switches between loading, list and empty
 * layouts. Tapping a store logs an analytics event and opens merchant detail with the tapped
 * position, and each resume logs a screen view chosen by the shop type.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.analytics.logStoreCardClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsService
import unnamed.ListOfStores
import unnamed.LoadingState
import timber.log.Timber as Logger
import unnamed.ScreenScaffold
import unnamed.ThemeColorProvider
import unnamed.logScreenView

@AndroidEntryPoint
class AllStoresFragment : Hilt_AllStoresFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsService
    private val viewModelDelegate: AllStoresViewModel by viewModels()
    /**
     * Both are set from the arguments in onCreateView and stay null when the arguments lack them.
     */
    private var shopType: String? = null
    private var title: String? = null

    private fun trackScreenView() {
        // Only these four types map to a name, so any other or null type logs nothing; for
        // example, "featured" logs "View all featured stores".
        val screenName = when (shopType) {
            "popular" -> "View all popular stores"
            "recommended" -> "View all recommended stores"
            "featured" -> "View all featured stores"
            "favorites" -> "View all favorite stores"
            else -> null
        }
        screenName?.let { analyticsService.logScreenView(it, AllStoresFragment::class.simpleName) }
    }

    private fun navigateToMerchant(data: MerchantData, index: Int) {
        // Logging and navigation share one try, so any exception from either, such as
        // findNavController failing when no controller is attached, is logged instead of crashing
        // the click.
        try {
            analyticsService.logStoreCardClick(data.name.toString())
            findNavController().navigate(
                R.id.action_global_merchantDetail,
                bundleOf(
                    "is_from_view_all_stores" to true,
                    "is_back" to true,
                    "key_merchant_id" to data.id,
                    "key_merchant_type" to "popular",
                    "key_merchant_list" to index
                )
            )
        } catch (e: Exception) {
            Logger.e(e, "Error in onStoreCardClick")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        shopType = arguments?.getString("shopType")
        title = arguments?.getString("title")

        // This runs on every view creation, so returning from the back stack reloads the list, and
        // a missing shopType reaches the view model as the string "null".
        viewModelDelegate.loadMerchants(shopType.toString(), requireContext())

        return ComposeView(requireContext()).apply {
            // Ties disposal to the view's lifecycle, because the fragment can outlive its view
            // while on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderScreen() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from merchant detail counts as another screen
        // view.
        trackScreenView()
    }

    @Composable
    private fun renderScreen() {
        // Recomposes whenever the view model emits a new state.
        val uiState = viewModelDelegate.uiState.collectAsState()
        ThemeColorProvider {
            renderContent(uiState)
        }
    }

    @Composable
    private fun renderContent(uiState: State<AllStoresUiState>) {
        ScreenScaffold(onBack = { findNavController().navigateUp() }) { paddingTopBar ->
            renderState(uiState, paddingTopBar)
        }
    }

    @Composable
    private fun renderState(
        uiState: State<AllStoresUiState>,
        paddingTopBar: PaddingValues
    ) {
        // Empty reuses the store list with no stores, no loading indicator and clicks ignored.
        when (val state = uiState.value) {
            is AllStoresUiState.Loading -> LoadingState(paddingTopBar)

            is AllStoresUiState.Success -> ListOfStores(
                paddingTopBar = paddingTopBar,
                stores = state.merchants,
                title = String.format(
                    getString(R.string.all_count_stores),
                    state.merchants.size,
                    title
                ),
                storeClick = { merchant, index ->
                    navigateToMerchant(merchant, index)
                }
            )

            is AllStoresUiState.Error -> {}

            is AllStoresUiState.Empty -> ListOfStores(
                paddingTopBar = paddingTopBar,
                storeClick = { _, _ -> },
                isLoading = false
            )
        }
    }
}
