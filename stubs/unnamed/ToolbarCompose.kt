/*
 * Stand-in for the rest of me.onebone:toolbar-compose (a collapsing-toolbar library, not served).
 * The first commit holds decompiled copies of five of its files in unnamed/
 * (CollapsingToolbarScaffoldKt, CollapsingToolbarMeasurePolicy, PlaceChildrenBlock,
 * EnterAlwaysNestedScrollConnection, ExpandCollapseElement); this file gives what they and
 * OfferDetailPage call and the tree lacks: the toolbar and scaffold states, the other two scroll
 * strategies (scrolling only, no fling), the toolbar's layout and the types its measure policy reads.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Layout
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** The toolbar's height between its shortest and tallest child (set by its measure policy). */
@Stable
class ToolbarState(initial: Int = Int.MAX_VALUE) {
    var height by mutableIntStateOf(initial)
        private set
    private var minState by mutableIntStateOf(0)
    private var maxState by mutableIntStateOf(initial)
    var minHeight: Int
        get() = minState
        set(value) { minState = value; if (height < value) height = value }
    var maxHeight: Int
        get() = maxState
        set(value) { maxState = value; if (value < height) height = value }

    /** 1 when expanded, 0 when collapsed. */
    val progress: Float
        get() = if (minHeight == maxHeight) 0f else ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    /** Grows or shrinks the toolbar by [delta] within its bounds; answers the part used. */
    fun consumeScroll(delta: Float): Float {
        val used = if (delta < 0) max(minHeight - height.toFloat(), delta) else min(maxHeight - height.toFloat(), delta)
        height += used.roundToInt()
        return used
    }

    private val scrollable = ScrollableState(::consumeScroll)

    /** Flings the toolbar's height at [velocity]; answers the velocity left over. */
    suspend fun fling(flingBehavior: FlingBehavior, velocity: Float): Float {
        var left = velocity
        scrollable.scroll { left = with(flingBehavior) { performFling(velocity) } }
        return left
    }
}

@Composable
fun rememberToolbarState(initial: Int = Int.MAX_VALUE): ToolbarState = remember { ToolbarState(initial) }

/** The scaffold's state: its toolbar and how far the whole toolbar is moved up ([offsetY] <= 0). */
@Stable
class CollapsingToolbarScaffoldState(val toolbarState: ToolbarState, initialOffsetY: Int = 0) {
    val scrollState: MutableIntState = mutableIntStateOf(initialOffsetY)
    val offsetY: Int get() = scrollState.intValue
}

class CollapsingToolbarScaffoldStateSaver : Saver<CollapsingToolbarScaffoldState, List<Int>> {
    override fun restore(value: List<Int>) = CollapsingToolbarScaffoldState(ToolbarState(value[0]), value[1])
    override fun SaverScope.save(value: CollapsingToolbarScaffoldState) = listOf(value.toolbarState.height, value.offsetY)
}

enum class ScrollStrategy {
    EnterAlways, EnterAlwaysCollapsed, ExitUntilCollapsed;

    fun create(scrollState: MutableIntState, toolbarState: ToolbarState, flingBehavior: FlingBehavior): NestedScrollConnection =
        if (this == EnterAlways) EnterAlwaysNestedScrollConnection(scrollState, toolbarState, flingBehavior)
        else ToolbarScrollConnection(this, scrollState, toolbarState)
}

/** Moves [offsetValue] by whole pixels, carrying the fraction over to the next delta. */
class OffsetTracker(private val offsetValue: MutableState<Int>) {
    private var fraction = 0f
    fun track(delta: Float) {
        val total = fraction + delta
        fraction = total - total.toInt()
        offsetValue.value += total.toInt()
    }
}

/**
 * EnterAlwaysCollapsed and ExitUntilCollapsed: scrolling up collapses the toolbar, then (but for
 * ExitUntilCollapsed) moves it off the screen. Scrolling down brings it back first; either expands it
 * only with what the body leaves over.
 */
private class ToolbarScrollConnection(
    private val strategy: ScrollStrategy,
    private val offsetY: MutableIntState,
    private val toolbar: ToolbarState,
) : NestedScrollConnection {
    private val moves get() = strategy != ScrollStrategy.ExitUntilCollapsed

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        val used = when {
            dy < 0 -> toolbar.consumeScroll(dy).let { it + if (moves) move(dy - it) else 0f }
            dy > 0 && moves -> move(dy)
            else -> 0f
        }
        return Offset(0f, used)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (available.y > 0) Offset(0f, toolbar.consumeScroll(available.y)) else Offset.Zero

    private fun move(dy: Float): Float {
        val used = dy.coerceIn(-toolbar.height - offsetY.intValue.toFloat(), -offsetY.intValue.toFloat())
        offsetY.intValue += used.roundToInt()
        return used
    }
}

interface CollapsingToolbarScope

object CollapsingToolbarScopeInstance : CollapsingToolbarScope

interface ScaffoldBodyScope

object ScaffoldBodyScopeInstance : ScaffoldBodyScope

@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    collapsingToolbarState: ToolbarState,
    content: @Composable CollapsingToolbarScope.() -> Unit,
) {
    val measurePolicy = remember(collapsingToolbarState) { CollapsingToolbarMeasurePolicy(collapsingToolbarState) }
    Layout(content = { CollapsingToolbarScopeInstance.content() }, modifier = modifier.clipToBounds(), measurePolicy = measurePolicy)
}

/** Parent data of a body child aligned within the whole scaffold. */
class ChildAlignmentModifier(val alignment: Alignment)

/** Parent data of a toolbar child told the toolbar's progress. */
open class ProgressNodeHolder(val node: ProgressNode?)

fun interface ProgressNode {
    fun setProgress(progress: Float)
}

/** Parent data of a toolbar child moving from [startAlignment] (collapsed) to [endAlignment]. */
class AlignStrategy(val startAlignment: Alignment, val endAlignment: Alignment, node: ProgressNode? = null) : ProgressNodeHolder(node)

/** Parent data of a toolbar child that moves up by [ratio] of the collapsed distance. */
class PinStrategy(val ratio: Float)
