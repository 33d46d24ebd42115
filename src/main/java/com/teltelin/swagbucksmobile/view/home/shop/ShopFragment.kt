/*
 * Hosts the Shop tab by giving the Capacitor base fragment two plugins, one for device-signal
 * enrichment and one for shop redirects, and rendering a Compose ShopScreen into the binding's
 * composeView. Each callback from ShopScreen comes back into this fragment. The fragment logs an
 * analytics event, then navigates with the NavController, switches the bottom tab through the
 * activity-scoped view model, or opens an in-app web view. The injected tracker and device-signal
 * provider are read both when the plugin list is built and when the Compose content is set up.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.capacitor.DeviceSignalEnrichmentPlugin
import com.teltelin.swagbucksmobile.view.capacitor.ShopRedirectPlugin
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LocalAnalyticsTracker as AnalyticsLocal
import unnamed.AnalyticsTracker
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavTab
import com.getcapacitor.Plugin
import androidx.compose.runtime.CompositionLocalProvider
import unnamed.DeviceSignalProvider
import unnamed.PreferenceLocal
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding as ShopFragmentBinding
import unnamed.ShopScreen
import unnamed.ThemeColorProvider
import androidx.core.os.bundleOf
import unnamed.track

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment() {

    /**
     * Shared by every click handler, and also handed to the composition through the analytics
     * local.
     */
    @Inject
    lateinit var analyticsService: AnalyticsTracker
    /**
     * Passed into the device-signal enrichment plugin each time getCapacitorPlugins builds its
     * list.
     */
    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    override val screenId = ScreenId.SHOP
    override val tabIdentifier = BottomNavTab.SHOP

    /**
     * Activity-scoped ViewModel for bottom navigation state
     */
    private val viewModel: BottomNavBarViewModel by activityViewModels()

    /**
     * Get Capacitor plugins for Shop functionality.
     */
    override fun getCapacitorPlugins(): List<Plugin> = listOf(
        DeviceSignalEnrichmentPlugin(deviceSignalProvider),
        ShopRedirectPlugin(
            additionalAllowedDomains = additionalAllowedDomains
        )
    )

    override fun setupNativeView(binding: ShopFragmentBinding) {
        // Inside the with block below, this is the ComposeView, so the fragment is captured first
        // so that callbacks reach fragment members.
        val fragment = this
        with(binding.composeView) {
            isVisible = true
            // Disposes the composition when the view tree lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // ShopScreen composables read the tracker and preferences from these locals rather
                // than taking them as parameters.
                CompositionLocalProvider(
                    AnalyticsLocal provides fragment.analyticsService,
                    PreferenceLocal provides fragment.preferenceManager
                ) {
                    ThemeColorProvider {
                        // Tab changes go to the activity-scoped view model so the shared bottom
                        // bar reacts, and external links open the web view with startForResult.
                        ShopScreen(
                            onNavigateToTab = { fragment.viewModel.selectTab(it.navId) },
                            onOpenLink = { link ->
                                InAppWebView.Launcher.startForResult(
                                    fragment.requireActivity(),
                                    false,
                                    link,
                                    null
                                )
                            },
                            onNavigateToDestination = { actionId, args ->
                                fragment.findNavController().navigate(actionId, args)
                            },
                            onViewAllStoresClick = {
                                fragment.analyticsService.track("Online_view_all_stores_all")
                                fragment.findNavController().navigate(R.id.shopViewAllStoresFragment)
                            },
                            onViewAllClick = fragment::onViewAllClicked,
                            onClickStore = fragment::onClickStore,
                            onClickTopDealsViewAll = fragment::onClickTopDealsViewAll,
                            onClickTopDealsOffer = fragment::onClickTopDealsOffer,
                            onFirebaseEvent = fragment::onFirebaseEvent
                        )
                    }
                }
            }
        }
    }

    fun onClickStore(
        merchant: MerchantData,
        type: String
    ) {
        // ClickLocation is always sent as 0 from this handler.
        analyticsService.track(
            "Online_Store_select", params = mapOf(
                "item_id" to merchant.id,
                "ItemValue" to merchant.name,
                "ClickLocation" to 0
            )
        )
        // The merchant goes in twice, as its id and as the whole object under key_merchant_list,
        // along with the caller's type and is_back set to true.
        findNavController().navigate(
            R.id.action_global_merchantDetail,
            bundleOf(
                "key_merchant_id" to merchant.id,
                "is_back" to true,
                "key_merchant_type" to type,
                "key_merchant_list" to merchant
            )
        )
    }

    fun onClickTopDealsOffer(offerUrl: String) {
        analyticsService.track("bb_top_deals_item")
        // Uses start rather than startForResult, so no result comes back to the activity.
        InAppWebView.Launcher.start(requireContext(), false, offerUrl, "")
    }

    fun onClickTopDealsViewAll(s: String?) {
        // A null URL does nothing at all: no event is logged and no web view opens.
        s?.let {
            analyticsService.track("bb_top_deals_view_all")
            InAppWebView.Launcher.start(requireContext(), false, s, "")
        }
    }

    fun onFirebaseEvent(event: String) {
        // Forwards any event name from the screen unchanged.
        analyticsService.track(event)
    }

    fun onViewAllClicked(type: String, title: String) {
        analyticsService.track(
            "Online_view_all_stores_tray", params = mapOf(
                "ShopType" to type
            )
        )
        // The same type value is both logged as ShopType and passed as the shopType argument,
        // together with the tray title.
        val args = bundleOf("shopType" to type, "title" to title)
        findNavController().navigate(R.id.shopViewAllFragment, args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adds nothing beyond the superclass behaviour.
        super.onViewCreated(view, savedInstanceState)
    }
}
