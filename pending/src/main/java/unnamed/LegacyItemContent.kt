/*
 * Renders the to-do row at a lazy-list index with LegacyToDoListItem, passing an animated
 * modifier, a click handler remembered against item, model, callback, context and analytics, and a
 * refresh handler remembered against the item that calls refreshLegacyItem.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel

class LegacyItemContent(
    private val items: List<ToDoListItem>,
    private val model: ToDoListViewModel,
    private val callback: (String) -> Boolean,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val selectedIds: Set<String>,
    private val refreshState: ErrorState<List<ToDoListItem>>
) : ItemContent {
    @Composable
    override fun renderItem(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        val contentModifier = with(lazyItemScope) { Modifier.animateItem() }
        val clickCallback = remember(item, model, callback, context, analytics) {
            { handleItemClick(item, model, callback, context, analytics) }
        }

        // True only when item.id appears in selectedIds, because find returns null when there is
        // no match.
        val selected = selectedIds.find { it == item.id } == item.id

        val refreshCallback = remember(item) {
            { refreshLegacyItem(refreshState, item) }
        }

        LegacyToDoListItem(contentModifier, item, clickCallback, selected, refreshCallback)
    }
}
