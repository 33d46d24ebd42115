/*
 * Shows MoreWaysItem entries as a full-width lazy column. Items are centred horizontally and
 * stacked from the top. Each row forwards clicks to onClick.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MoreWaysToSaveContent(
    moreWaysItems: List<MoreWaysItem>,
    onClick: (MoreWaysItem) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        buildLazyColumn(moreWaysItems, onClick)
    }
}

/**
 * Every item is followed by a 16dp spacer, the last one included. Three items therefore produce
 * three spacers.
 */
fun LazyListScope.buildLazyColumn(
    items: List<MoreWaysItem>,
    onDealClick: (MoreWaysItem) -> Unit
) {
    items(items) { item ->
        MoreWaysItemRow(item, onDealClick)
        Spacer(modifier = Modifier.height(16.dp))
    }
}
