package unnamed

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/**
 * The native part of the newer shop tab (newshop/ShopFragment's compose view): its "more ways to
 * save" entries (gift cards, Scan & Earn, prescriptions), those [state] lists while it shows them;
 * a tap hands the entry to [onMoreWaysToSaveClick]. The tab, link and destination callbacks are
 * the screen's ways out, for the entries that lead there.
 */
@Composable
fun ShopScreen(
    state: MoreWaysToSaveUiState,
    onMoreWaysToSaveClick: (MoreWaysToSaveItem) -> Unit,
    changeTab: (BottomNavTab) -> Unit,
    openInAppLink: (String) -> Unit,
    navigateTo: (Int, Bundle?) -> Unit,
) {
    if (!state.isMoreWaysToSaveShown || state.moreWaysToSaveItems.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        Text(
            text = stringResource(R.string.shopnew_more_ways),
            color = colorResource(R.color.shopnew_text),
            fontWeight = FontWeight.Bold
        )
        for (item in state.moreWaysToSaveItems) {
            Text(
                text = stringResource(
                    when (item) {
                        MoreWaysToSaveItem.GIFT_CARDS -> R.string.shopnew_gift_cards
                        MoreWaysToSaveItem.SCAN_AND_EARN -> R.string.shopnew_scan_earn
                        MoreWaysToSaveItem.PRESCRIPTIONS -> R.string.shopnew_prescriptions
                    }
                ),
                color = colorResource(R.color.shopnew_link),
                modifier = Modifier.fillMaxWidth().testTag(item.name)
                    .clickable { onMoreWaysToSaveClick(item) }.padding(vertical = 10.dp)
            )
        }
    }
}
