/*
 * Turns one entry of a SwagUpData list into a card row for the lazy list. buildSwagUpsList creates
 * a single instance and calls drawItem once per index; drawItem reads the entry, normalises
 * missing fields, and binds the callbacks to that entry.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SwagUpItemContent(
    private val swagUps: List<SwagUpData>,
    private val onButtonClick: (SwagUpData) -> Unit,
    private val onDetailsClick: (SwagUpData) -> Unit
) {

    @Composable
    fun drawItem(scope: LazyItemScope, index: Int) {
        // The index must be in 0 until swagUps.size, which the count-based items call provides.
        val swagUp = swagUps[index]
        // Null fields become empty strings. An empty daysLeft hides the days-left segment.
        val title = swagUp.title ?: ""
        val daysLeft = swagUp.daysLeft ?: ""
        val buttonText = swagUp.buttonText ?: ""
        // Only an exact, case-sensitive status match enables the row; any other value or null
        // gives false.
        val enabled = swagUp.status == "ACTIVATE NOW"
        LegacySwagUpCardItem(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            daysLeft = daysLeft,
            buttonText = buttonText,
            enabled = enabled,
            onDetailsClick = { onDetailsClick(swagUp) },
            onButtonClick = { onButtonClick(swagUp) }
        )
    }

}
