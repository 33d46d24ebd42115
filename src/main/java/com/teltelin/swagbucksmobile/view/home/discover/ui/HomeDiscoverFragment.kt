/*
 * Shows the home page's discover section as Compose content inside a fragment, and routes its
 * clicks and impressions. onCreateView asks the activity-scoped DiscoverViewModel to load home
 * discover offers, then sets the content to DiscoverContent, which passes the view model and three
 * callbacks to HomeDiscoverScreen. The view-all callback logs an event and switches the bottom
 * navigation tab. The offer callback logs the selection, then opens offer detail when a network is
 * available or shows a dialog when it is not. Impression URLs pass through a remembered list, so
 * each URL reaches the view model once per composition.
 */
package com.teltelin.swagbucksmobile.view.home.discover.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.Dialogs
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.home.HomeFragment
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavTab
import unnamed.HomeDiscoverScreen
import com.teltelin.core.networking.model.response.Offer
import unnamed.logEvent

@AndroidEntryPoint
class HomeDiscoverFragment : Hilt_HomeDiscoverFragment() {

    /**
     * Scoped to the activity, so this section shares offer state with any other fragment of the
     * same activity that uses activityViewModels.
     */
    val discoverViewModel: DiscoverViewModel by activityViewModels()
    val navViewModel: BottomNavBarViewModel by activityViewModels()

    /** The legacy home page that hosts this section in its discover container, when it does. */
    var homeFragment: HomeFragment? = null

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        // Runs on every view creation, so a recreated view requests the offers again.
        discoverViewModel.getHomeDiscoverOffers()

        composeView.setContent {
            DiscoverContent(composeView, this)
        }
        return composeView
    }

    fun navigateToViewAll() {
        analyticsService.logEvent("discover_view_all_home")
        // Selects the tab through the shared view model rather than navigating here, so the bottom
        // bar drives the move to the discover tab.
        navViewModel.selectTab(BottomNavTab.DISCOVER.navId)
    }

    fun openOfferDetail(ctx: Context, offer: Offer) {
        // Analytics errors are caught and printed so a logging failure never stops the offer from
        // opening.
        try {
            analyticsService.logEvent(
                event = "Discover_select_home",
                params    = mapOf(
                    "ItemValue"     to offer.header,
                    "ClickLocation" to 2,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Offline, the user only sees the no-network dialog and no navigation happens.
        if (GlobalUtility.isNetworkAvailable(ctx)) {
            // The placement id is sent as a string under this bundle key, together with the fixed
            // "key_revu" entry.
            findNavController().navigate(
                R.id.action_nav_home_to_commonOfferDetailFragment,
                bundleOf(
                    "key_offer_placement_id" to offer.placementId.toString(),
                    "key_revu"               to "RevU",
                )
            )
        } else {
            Dialogs.simple(requireActivity(), getString(R.string.s_dialog_no_network))
        }
    }
}

@Composable
private fun DiscoverContent(
    composeView: ComposeView,
    fragment: HomeDiscoverFragment
) {
    // Disposes the composition when the view tree's lifecycle owner is destroyed, which for a
    // fragment is its view lifecycle.
    composeView.setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )

    // This list is remembered across recompositions, so the once-only guarantee for
    // impressions holds for the life of the composition.
    val impressionTracker = remember { mutableListOf<String>() }

    HomeDiscoverScreen(
        fragment.discoverViewModel,
        { onViewAllClick(fragment) },
        { offer -> onOfferClick(fragment, offer) },
        { impressionUrl -> onOfferImpression(impressionTracker, fragment, impressionUrl) }
    )
}

private fun onViewAllClick(fragment: HomeDiscoverFragment) {
    fragment.navigateToViewAll()
}

private fun onOfferClick(fragment: HomeDiscoverFragment, offer: Offer) {
    // requireContext throws if the fragment is no longer attached when the click arrives.
    val ctx = fragment.requireContext()
    fragment.openOfferDetail(ctx, offer)
}

private fun onOfferImpression(
    tracker: MutableList<String>, 
    fragment: HomeDiscoverFragment, 
    impressionUrl: String
) {
    // Report each impression URL only once
    if (!tracker.contains(impressionUrl)) {
        // The URL is sent before it is recorded. For example, the first "u1" is sent and added,
        // and a later "u1" finds it in the list and is skipped.
        fragment.discoverViewModel.callImpressionUrl(impressionUrl)
        tracker.add(impressionUrl)
    }
}
