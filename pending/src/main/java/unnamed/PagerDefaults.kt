/*
 * Pager helpers built on Compose foundation. rememberPagerState keeps a PagerStateImpl across
 * recomposition and saved-state restore, while createPagerState builds one outside composition.
 * animateScrollToPage first snaps close to a distant target, then animates the remaining pixel
 * distance through scrollBy. The offset helpers derive scroll bounds from the layout info and its
 * snap position, and DefaultPagerLayoutInfo is an empty, zero-sized layout result.
 */
package unnamed

import androidx.annotation.FloatRange
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Create a default [PagerState] with the initial [initialPage].
 */
@Composable
fun rememberPagerState(
    initialPage: Int = 0,
    @FloatRange(from = -0.5, to = 0.5) initialPageOffsetFraction: Float = 0f,
    updatedPageCount: () -> Int
): PagerState {
    // The lambda runs only when nothing is remembered or saved; otherwise the existing or
    // Saver-restored instance is returned.
    return rememberSaveable(saver = PagerStateImpl.Saver) {
        PagerStateImpl(initialPage, initialPageOffsetFraction, updatedPageCount)
    }.also {
        // Keep the page count callback of a restored state up to date.
        it.updatedPageCountState.value = updatedPageCount
    }
}

fun createPagerState(
    currentPage: Int = 0,
    @FloatRange(from = -0.5, to = 0.5) currentPageOffsetFraction: Float = 0f,
    updatedPageCount: () -> Int
): PagerState = PagerStateImpl(currentPage, currentPageOffsetFraction, updatedPageCount)

val ItemSpacing: Dp = 56.dp

const val ScrollStep: Int = 1

/**
 * Page distance from which an animated scroll first jumps close to the target page.
 */
internal const val PreloadThreshold = 3

internal val DefaultDensity = object : Density {
    override val density: Float = 1f
    override val fontScale: Float = 1f
}

/**
 * Empty layout result with no visible pages, zero sizes and a no-op MeasureResult, for use before
 * any real measurement exists.
 */
val DefaultPagerLayoutInfo: PagerMeasureResult = PagerMeasureResult(
    emptyList(),
    0,
    0,
    0,
    Orientation.Horizontal,
    0,
    0,
    false,
    0,
    null,
    null,
    0f,
    0,
    false,
    SnapPosition.Start,
    object : MeasureResult {
        override val width: Int = 0
        override val height: Int = 0
        override val alignmentLines: Map<AlignmentLine, Int> = emptyMap()
        override fun placeChildren() {}
    },
    false,
    coroutineScope = CoroutineScope(EmptyCoroutineContext)
)

internal suspend fun LazyLayoutScrollScope.animateScrollToPage(
    targetPage: Int,
    targetPageOffsetToSnappedPosition: Float,
    animationSpec: AnimationSpec<Float>,
    updateTargetPage: ScrollScope.(Int) -> Unit
) {
    updateTargetPage(targetPage)
    val forward = targetPage > firstVisibleItemIndex
    val visiblePages = lastVisibleItemIndex - firstVisibleItemIndex + 1
    // Example: first visible 0, last 1, target 10 is forward, past the last visible page and 10
    // pages away, so with 2 visible pages it snaps to max(10-2, 0) = 8. Backward from first 20 to
    // target 2 snaps to min(2+2, 20) = 4.
    if (((forward && targetPage > lastVisibleItemIndex) || (!forward && targetPage < firstVisibleItemIndex)) &&
        abs(targetPage - firstVisibleItemIndex) >= PreloadThreshold
    ) {
        val preJumpPosition = if (forward) {
            (targetPage - visiblePages).coerceAtLeast(firstVisibleItemIndex)
        } else {
            (visiblePages + targetPage).coerceAtMost(firstVisibleItemIndex)
        }
        snapToItem(preJumpPosition, 0)
    }
    // This is measured after any snap, so only the few remaining pages plus the offset from the
    // target's snapped position are animated.
    val displacement = calculateDistanceTo(targetPage) + targetPageOffsetToSnappedPosition
    var previousValue = 0f
    animate(0f, displacement, animationSpec = animationSpec) { currentValue, _ ->
        val consumed = scrollBy(currentValue - previousValue)
        previousValue += consumed
    }
}

suspend fun PagerState.animateToNextPage() {
    // Does nothing on the last page.
    if (currentPage + 1 < pageCount) {
        animateScrollToPage(currentPage + 1)
    }
}

suspend fun PagerState.animateToPreviousPage() {
    if (currentPage - 1 >= 0) {
        animateScrollToPage(currentPage - 1)
    }
}

fun PagerLayoutInfo.maxScrollOffset(pageCount: Int): Long {
    // Example: 3 pages of 100 px, spacing 10, no padding gives 3*110-10 = 320. The count is
    // widened to Long before multiplying so large page counts cannot overflow Int.
    val maxScrollPossible = pageCount.toLong() * (pageSpacing + pageSize) + beforeContentPadding +
        afterContentPadding - pageSpacing
    val layoutSize = if (orientation == Orientation.Horizontal) viewportSize.width else viewportSize.height
    // Space the viewport still shows beyond the last page's snap position. With a 100 px viewport
    // and a snap position of 0 this is 100, so the maximum is 320-100 = 220.
    val snapPositionDiscount = layoutSize - snapPosition.position(
        layoutSize, pageSize, beforeContentPadding, afterContentPadding, pageCount - 1, pageCount
    ).coerceIn(0, layoutSize)
    return (maxScrollPossible - snapPositionDiscount).coerceAtLeast(0L)
}

internal fun PagerMeasureResult.minScrollOffset(pageCount: Int): Long {
    val layoutSize = if (orientation == Orientation.Horizontal) viewportSize.width else viewportSize.height
    // The scroll range starts at page 0's snap position, clamped to the viewport.
    return snapPosition.position(
        layoutSize, pageSize, beforeContentPadding, afterContentPadding, 0, pageCount
    ).coerceIn(0, layoutSize).toLong()
}

internal inline fun debugLog(generateMsg: () -> String) {}
