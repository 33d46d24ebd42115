/*
 * Renders one to-do row per lazy-list index with ElevateToDoListItem, giving it an animated
 * placement modifier, a remembered click handler and a remembered refresh handler. Selection comes
 * from whether the item's id is in selectedIds.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel

/**
 * [ItemContent] of the to-do list that renders each item with [ElevateToDoListItem].
 */
class ElevateItemContent(
    private val items: List<ToDoListItem>,
    private val model: ToDoListViewModel,
    private val callback: (String) -> Boolean,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val selectedIds: Set<String>,
    private val refreshState: ErrorState<List<ToDoListItem>>
) : ItemContent {

    @Composable
    override fun renderItem(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val animatedModifier = with(scope) { Modifier.animateItem() }

        val handleClick = remember(item, model, callback, context, analytics) {
            { handleItemClick(item, model, callback, context, analytics) }
        }

        // find yields the matching id or null, so with selectedIds {"a"} an item with id "b"
        // compares null to "b" and is not selected.
        val isSelected = selectedIds.find { it == item.id } == item.id

        // Keyed only on item, so a kept lambda keeps the refreshState captured when it was first
        // remembered for that item.
        val handleRefresh = remember(item) {
            { refreshElevateItem(refreshState, item) }
        }

        ElevateToDoListItem(
            modifier = animatedModifier,
            item = item,
            onClick = handleClick,
            isSelected = isSelected,
            onRefresh = handleRefresh
        )
    }
}
