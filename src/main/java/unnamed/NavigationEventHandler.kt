package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R
import timber.log.Timber

/**
 * Routes the SwagUps' navigation events of a screen ([screenName]: the Compose shop) as the
 * SwagUps banner routes them: to a tab, a web page, or a destination of the home graph.
 */
@Composable
fun NavigationEventHandler(
    screenName: String,
    changeTab: (BottomNavTab) -> Unit,
    openWebView: (String) -> Unit,
    onNavigate: (Int, Bundle?) -> Unit,
    viewModel: SwagUpsViewModel = viewModel(),
) {
    LaunchedEffect(viewModel) {
        viewModel.navigateTo.collect { event ->
            Timber.d("$screenName: $event")
            when (event) {
                is NavigationEvent.OpenWebViewEvent -> openWebView(event.url)
                is NavigationEvent.TabSwitchEvent -> changeTab(event.tab)
                is NavigationEvent.MerchantDetailEvent -> onNavigate(
                    R.id.action_global_merchantDetail,
                    bundleOf("key_merchant_id" to event.merchantId, "is_back" to true, "key_merchant_type" to "popular"),
                )
                is NavigationEvent.OfferDetailEvent -> onNavigate(
                    R.id.commonOfferDetailFragment,
                    bundleOf("key_offer_placement_id" to event.placementId, "key_revu" to false, "key_is_placement_group" to true),
                )
            }
        }
    }
}
