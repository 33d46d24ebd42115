/*
 * Shows the home screen's shop section as Compose content inside a fragment. onCreateView returns
 * a ComposeView that provides the injected analytics service, and a tracker built from it, as
 * composition locals. It wraps the content in ThemeColorProvider and renders shopRouteContent.
 * That function gets a ShopViewModel and passes HomeShopComponent two callbacks: one switches
 * HomeActivity to the shop tab, the other navigates through the NavController.
 */
package com.teltelin.swagbucksmobile.view.home.home.shop_new.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import javax.inject.Inject
import unnamed.AnalyticsService
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import unnamed.HomeShopComponent
import unnamed.LocalAnalyticsService
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.NewShopViewModel as ShopViewModel
import unnamed.AnalyticsServiceTracker
import unnamed.LocalAnalyticsTracker
import unnamed.ThemeColorProvider
import unnamed.trackEvent
import androidx.lifecycle.viewmodel.compose.viewModel

@AndroidEntryPoint
class NewHomeShopFragment : Hilt_NewHomeShopFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the lifecycle of the view tree's owner is
            // destroyed, so it ends with this fragment's view and not when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CompositionLocalProvider(
                    LocalAnalyticsService provides analyticsService,
                    LocalAnalyticsTracker provides AnalyticsServiceTracker(analyticsService)
                ) {
                    ThemeColorProvider {
                        shopRouteContent()
                    }
                }
            }
        }
    }
}

@Composable
private fun NewHomeShopFragment.shopRouteContent() {
    // Throws IllegalStateException with this message if the composition has no
    // ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoped to that owner, so recomposition returns the same instance instead of a new one.
    val viewModel = viewModel<ShopViewModel>(viewModelStoreOwner = viewModelStoreOwner)

    HomeShopComponent(
        shopViewModel = viewModel,
        onViewAllClick = this::navigateToShop,
        onRefresh = MutableSharedFlow(),
        onNavigate = this::navigateToDestination,
    )
}

/**
 * Logs the view-all event before switching tabs. The unchecked cast requires the fragment to be
 * hosted by a HomeActivity and throws otherwise.
 */
private fun NewHomeShopFragment.navigateToShop() {
    analyticsService.trackEvent("shop_view_all_home")
    (activity as HomeActivity).setPushSelectedTab(R.id.nav_shop, 0)
}

/**
 * Resolves the NavController from this fragment, so it only works while the fragment is inside a
 * navigation host.
 */
private fun NewHomeShopFragment.navigateToDestination(destinationId: Int, args: android.os.Bundle) {
    findNavController().navigate(destinationId, args)
}
