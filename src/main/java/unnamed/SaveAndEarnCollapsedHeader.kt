/*
 * Draws a rounded, collapsed header in Jetpack Compose: one centered row with up to two tab slots
 * followed by an optional list of save items. selectedTab 0 highlights the more-ways tab and 1
 * highlights the swag-ups tab; any other value highlights neither. Taps are only forwarded to the
 * two click lambdas, so the caller must change selectedTab for the highlight to move.
 * moreWaysToSaveItems feeds both the first tab and the trailing list. The preview shows both tabs
 * with swag-ups selected and a count of 9.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Collapsed header row holding an optional tab for more ways to save, an optional swag-ups tab and
 * optional save items, left to right.
 */
@Composable
fun ElevateSaveAndEarnCollapsedHeader(
    modifier: Modifier,
    showMoreWays: Boolean,
    showSwagUps: Boolean,
    swagUpsHighlighted: Boolean,
    swagUpsCount: Int,
    showSaveItems: Boolean,
    moreWaysToSaveItems: List<MoreWaysToSaveItem>,
    onMoreWaysToSaveClick: () -> Unit,
    onSwagUpsClick: () -> Unit,
    selectedTab: Int,
) {
    // The same 23dp shape clips both the row and each tab, so a selected tab's fill keeps the
    // row's rounded corners.
    val cardShape = RoundedCornerShape(23.dp)
    // The outer fill is drawn only when both tabs are shown. With one tab, it is transparent.
    Row(
        modifier = modifier
            .clip(cardShape)
            .background(if (showMoreWays && showSwagUps) SaveAndEarnColors.headerBackground else Color.Transparent)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showMoreWays) {
            // weight(1f) on each shown tab splits the width left after SaveItems equally between
            // them, and a single shown tab takes all of it.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onMoreWaysToSaveClick() }
                    .clip(cardShape)
                    .background(if (selectedTab == 0) SaveAndEarnColors.selectedTabBackground else Color.Transparent),
                contentAlignment = Alignment.Center,
            ) {
                MoreWaysToSaveTab(Modifier, false, moreWaysToSaveItems)
            }
        }
        if (showSwagUps) {
            // Unlike the first slot, this one is fixed at 30dp tall.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onSwagUpsClick() }
                    .height(30.dp)
                    .clip(cardShape)
                    .background(if (selectedTab == 1) SaveAndEarnColors.selectedTabBackground else Color.Transparent),
                contentAlignment = Alignment.Center,
            ) {
                SwagUpsTab(Modifier, swagUpsHighlighted, swagUpsCount)
            }
        }
        if (showSaveItems) {
            // moreWaysToSaveItems feeds both the tab and this list.
            SaveItems(moreWaysToSaveItems)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ElevateSaveAndEarnCollapsedHeaderPreview() {
    ElevateSaveAndEarnCollapsedHeader(
        Modifier.fillMaxWidth(), true, true, true, 9, false, listOf(MoreWaysToSaveItem.PRESCRIPTIONS), {}, {}, 1
    )
}
