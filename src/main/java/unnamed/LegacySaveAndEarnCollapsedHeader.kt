/*
 * Stacks up to three optional sections in a column: the more-ways-to-save title, the SwagUps title
 * and the item list, each shown only when its flag is set, with both titles clickable through the
 * passed callbacks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LegacySaveAndEarnCollapsedHeader(
    modifier: Modifier,
    hasMoreWaysToSave: Boolean,
    showMoreWaysToSave: Boolean,
    showSwagUps: Boolean,
    swagUpsEnabled: Boolean,
    swagUpsCount: Int,
    showItems: Boolean,
    moreWaysToSaveItems: List<MoreWaysToSaveItem>,
    onMoreWaysToSaveClick: () -> Unit,
    onSwagUpsClick: () -> Unit
){
    Column(modifier = modifier) {
        if(showMoreWaysToSave){
            // hasMoreWaysToSave only themes this title; whether it shows comes from
            // showMoreWaysToSave.
            LegacyMoreWaysToSaveTitle(
                modifier = Modifier.clickable {
                    onMoreWaysToSaveClick()
                },
                themed = hasMoreWaysToSave,
                moreWaysToSaveItems = moreWaysToSaveItems
            )
        }

        if(showSwagUps){
            LegacySwagUpsTitle(
                modifier = Modifier.clickable {
                    onSwagUpsClick()
                },
                enabled = swagUpsEnabled,
                count = swagUpsCount
            )
        }

        if(showItems){
           // Gets the same item list as the title above, so both show the same items.
           MoreWaysToSaveItemList(
                moreWaysToSaveItems = moreWaysToSaveItems
            )
        }
    }
}
