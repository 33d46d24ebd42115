/*
 * Draws a scroll indicator over the right edge of a lazy list. Its position and length come from
 * the first and last visible item indexes as a share of the total item count, so every item counts
 * as the same height. Both indexes are animated with a spring so the bar glides between items. The
 * bar's alpha fades in while scrolling and fades out after.
 */
package com.teltelin.swagbucksmobile.utils.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.verticalScrollbar(
    state: LazyListState,
    width: Dp = 8.dp,
    color: Color = Color.Gray,
): Modifier {
    // While scrolling, the target is 0.7 and is reached in 150 ms. Once scrolling stops, the
    // target drops to 0 and the bar fades out over 1000 ms.
    val targetAlpha = if (state.isScrollInProgress) 0.7f else 0f
    val alpha by animateFloatAsState(
        targetValue =
            targetAlpha,
        animationSpec =
            tween(durationMillis = if (state.isScrollInProgress) 150 else 1000))

    // An empty visible list gives index 0. The spring keeps the bar from jumping a whole item at a
    // time.
    val scrollTop by animateFloatAsState(
        targetValue = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index?.toFloat() ?: 0f,
        animationSpec = spring(stiffness = 400f)
    )

    val scrollBottom by animateFloatAsState(
        targetValue = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.toFloat() ?: 0f, animationSpec = spring(stiffness = 400f)
    )

    return this.drawWithContent {
        drawContent()

        val totalItems = state.layoutInfo.totalItemsCount
        // A zero item count would divide by zero. A zero alpha means the bar has faded out, so
        // nothing is drawn.
        if (totalItems > 0 && alpha > 0f) {
            val visibleStart = scrollTop
            val scrollbarTop = size.height * (visibleStart / totalItems)
            // The last index is inclusive, so 1 is added. Example: with 20 items, visible indexes
            // 5 to 9 and a height of 1000 px, the top is 1000 * 5 / 20 = 250, the bottom is 1000 *
            // 10 / 20 = 500, and the bar is 250 px tall.
            val visibleEnd = scrollBottom + 1
            val scrollbarBottom = size.height * (visibleEnd / totalItems)
            val height = scrollbarBottom - scrollbarTop

            // The bar is placed flush against the right edge and spans the full given width.
            drawRect(
                color = color,
                topLeft = Offset(size.width - width.toPx(), scrollbarTop),
                size = Size(width.toPx(), height),
                alpha = alpha
            )

        }
    }
}
