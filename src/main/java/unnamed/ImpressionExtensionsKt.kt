/*
 * Reports when a composable stays at least half visible for a set time. Each modifier keeps a
 * remembered visibility flag that onGloballyPositioned sets after layout and position changes. It
 * sets the flag from a half-visibility check against an ancestor's bounds or against the screen
 * below a top limit. A LaunchedEffect keyed on the flag restarts whenever the flag changes, waits
 * the threshold while it is true, then calls the callback if the flag is still true.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min

/**
 * Default wait in milliseconds before the callback fires.
 */
internal const val DefaultVisibilityDuration = 500L

/**
 * Walks ancestorLevel steps above the direct parent, then checks that at least half the child's
 * width and half its height overlap that ancestor in root coordinates. For example, a 100px wide
 * child at x=950 inside an ancestor spanning 0..1000 shows 50px, exactly half, so the width test
 * passes. A missing ancestor yields zero size and therefore false.
 */
fun isHalfVisibleInAncestor(child: LayoutCoordinates, ancestorLevel: Int): Boolean {
    var parent = child.parentLayoutCoordinates
    repeat(ancestorLevel) { parent = parent?.parentLayoutCoordinates }
    val parentWidth = parent?.size?.width?.toFloat() ?: 0f
    val parentHeight = parent?.size?.height?.toFloat() ?: 0f
    val parentLeft = parent?.positionInRoot()?.x ?: 0f
    val parentTop = parent?.positionInRoot()?.y ?: 0f

    // Not visible while the ancestor has no size yet
    if (parentWidth <= 0 || parentHeight <= 0) return false

    return run {
        val childLeft = child.positionInRoot().x
        val childWidth = child.size.width.toFloat()
        // Overlap is the nearer right edge minus the farther left edge; it goes negative when the
        // spans are disjoint, which fails the comparison.
        val visibleWidth = min(childWidth + childLeft, parentLeft + parentWidth) - max(childLeft, parentLeft)
        visibleWidth >= (childWidth / 2f)
    } && run {
        val childTop = child.positionInRoot().y
        val childHeight = child.size.height.toFloat()
        val visibleHeight = min(childHeight + childTop, parentTop + parentHeight) - max(childTop, parentTop)
        visibleHeight >= (childHeight / 2f)
    }
}

/**
 * Same test against the screen, but the top limit is totalBarHeight instead of 0. For example, a
 * 200px tall item at y=100 with a 150px limit shows 300-150=150px, at least 100, so it passes
 * vertically.
 */
fun isHalfVisibleInWindow(
    layoutCoordinates: LayoutCoordinates,
    screenWidth: Float,
    screenHeight: Float,
    totalBarHeight: Float,
): Boolean {
    if (screenWidth <= 0 || screenHeight <= 0) return false

    return run {
        val left = layoutCoordinates.positionInWindow().x
        val width = layoutCoordinates.size.width.toFloat()
        val visibleWidth = min(width + left, screenWidth) - max(left, 0f)
        visibleWidth >= (width / 2f)
    } && run {
        val top = layoutCoordinates.positionInWindow().y
        val height = layoutCoordinates.size.height.toFloat()
        val visibleHeight = min(height + top, screenHeight) - max(top, totalBarHeight)
        visibleHeight >= (height / 2f)
    }
}

/**
 * Track half the component visible time
 * @param visibilityThreshold Duration in milliseconds to count the visibility
 * @param ancestorLevel Number of ancestor levels above the direct parent to measure visibility against
 * @param onVisibleForDuration call after component is visible half inside that ancestor
 */
fun Modifier.isElementVisible(
    visibilityThreshold: Long = DefaultVisibilityDuration,
    ancestorLevel: Int = 1,
    onVisibleForDuration: () -> Unit,
): Modifier = composed {
    val isVisible = remember { mutableStateOf(false) }

    // Any flag change cancels a pending delay, so the callback needs an unbroken visible stretch
    // of visibilityThreshold, and it fires again after each return to visible.
    LaunchedEffect(isVisible.value) {
        if (!isVisible.value) return@LaunchedEffect
        delay(visibilityThreshold)
        if (isVisible.value) {
            onVisibleForDuration()
        }
    }

    onGloballyPositioned { coordinates ->
        isVisible.value = isHalfVisibleInAncestor(coordinates, ancestorLevel)
    }
}

/**
 * Like [isElementVisible], but visibility is measured against the screen,
 * below the top system bar plus an extra 80dp.
 */
fun Modifier.isElementVisibleInWindow(
    visibilityThreshold: Long = DefaultVisibilityDuration,
    onVisibleForDuration: () -> Unit,
): Modifier = composed {
    val isVisible = remember { mutableStateOf(false) }
    LaunchedEffect(isVisible.value) {
        if (!isVisible.value) return@LaunchedEffect
        delay(visibilityThreshold)
        if (isVisible.value) {
            onVisibleForDuration()
        }
    }
    // Screen size comes from the configuration in dp and is converted to pixels at the current
    // density.
    val screenWidth = dpToPx(LocalConfiguration.current.screenWidthDp.dp)
    val screenHeight = dpToPx(LocalConfiguration.current.screenHeightDp.dp)
    // The top system bar inset plus 80dp forms the upper edge that content must clear to count as
    // visible.
    val totalBarHeight =
        WindowInsetsCompat.toWindowInsetsCompat(LocalView.current.rootWindowInsets)
            .getInsets(WindowInsetsCompat.Type.systemBars())
            .let { insets -> insets.top + dpToPx(80.dp) }

    onGloballyPositioned { coordinates ->
        isVisible.value =
            isHalfVisibleInWindow(coordinates, screenWidth, screenHeight, totalBarHeight)
    }
}

/** [dp] in pixels at the screen's density. */
@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }
