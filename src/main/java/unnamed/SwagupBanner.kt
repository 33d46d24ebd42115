package unnamed

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R

/**
 * The SwagUps banner over the home (HomeBannerSection, HomeCapacitorBannerSection): the member's
 * SwagUps of the screen's category ([SwagUpsViewModel], category from the screen's
 * "swag_ups_category" argument), each row going where its call to action leads, and a close button.
 */
@Composable
fun SwagupBanner(
    swagupChangeTab: (BottomNavTab) -> Unit,
    swagupItemClicked: (String) -> Unit,
    swagupDismiss: () -> Unit,
    onNavigate: (destinationId: Int, navigationExtras: Bundle?) -> Unit,
    viewModel: SwagUpsViewModel = viewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // A chosen SwagUp's destination, routed as the SwagUps list routes it.
    LaunchedEffect(viewModel) {
        viewModel.navigateTo.collect { event ->
            when (event) {
                is NavigationEvent.OpenWebViewEvent -> swagupItemClicked(event.url)
                is NavigationEvent.TabSwitchEvent -> swagupChangeTab(event.tab)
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

    Surface(modifier = Modifier.fillMaxWidth().padding(8.dp), shape = RoundedCornerShape(8.dp), shadowElevation = 4.dp) {
        Column(modifier = Modifier.padding(start = 12.dp, bottom = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.swag_ups), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                IconButton(onClick = swagupDismiss) {
                    Icon(Icons.Default.Close, contentDescription = stringResource(R.string.swago_dismiss_button))
                }
            }
            for (swagUp in uiState.swagUps) {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.onSwagUpChosen(swagUp) }
                        .padding(top = 8.dp, bottom = 8.dp, end = 12.dp),
                ) {
                    Text(swagUp.title.orEmpty(), modifier = Modifier.weight(1f))
                    Text(swagUp.status.orEmpty(), color = appColors().buttonBackground, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
