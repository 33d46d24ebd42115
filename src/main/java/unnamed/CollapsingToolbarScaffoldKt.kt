package unnamed

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints

/**
 * Lays out a collapsing [toolbar] together with the [body], driven by [state] and [scrollStrategy].
 *
 * @param modifier modifier applied to the layout
 * @param state state holding the toolbar state and the vertical offset
 * @param scrollStrategy how the toolbar reacts to nested scrolling
 * @param enabled whether the nested scroll connection is attached
 * @param toolbarModifier modifier applied to the toolbar
 * @param toolbar content of the toolbar
 * @param body content of the body; at least one child is required
 */
@Composable
fun CollapsingToolbarScaffold(
  modifier: Modifier,
  state: CollapsingToolbarScaffoldState,
  scrollStrategy: ScrollStrategy,
  enabled: Boolean = true,
  toolbarModifier: Modifier = Modifier,
  toolbar: @Composable (CollapsingToolbarScope.() -> Unit),
  body: @Composable (ScaffoldBodyScope.() -> Unit)
) {
  val flingBehavior = ScrollableDefaults.flingBehavior()
  // Layout direction of the composition, used when aligning body children
  val localLayoutDirection = LocalLayoutDirection.current
  // Rebuilt only when scrollStrategy or state changes; a new flingBehavior alone is not picked up.
  val nestedScrollConnection = remember(scrollStrategy, state) {
    scrollStrategy.create(
      scrollState = state.scrollState,
      toolbarState = state.toolbarState,
      flingBehavior = flingBehavior
    )
  }

  Layout(
    content = {
      CollapsingToolbar(toolbarModifier, state.toolbarState, toolbar)
      ScaffoldBodyScopeInstance.body()
    },
    modifier = modifier.let {
      // When disabled, the connection still exists but is not attached, so nested scroll events
      // bypass the toolbar.
      if (enabled) {
        it.nestedScroll(nestedScrollConnection)
      } else {
        it
      }
    },
    measurePolicy = object : MeasurePolicy {
      override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
      ): MeasureResult {
        // Child 0 is the toolbar and the rest are body, so a body emitting nothing fails here.
        check(measurables.size >= 2) {
          "the number of children should be at least 2: toolbar, (at least one) body"
        }
        // ExitUntilCollapsed leaves the body only the room below the toolbar, e.g. max 800 and
        // toolbar 200 give 600; the floor of 0 covers a toolbar taller than the space.
        val scaffoldMaxHeight = when (scrollStrategy) {
          ScrollStrategy.ExitUntilCollapsed ->
            (constraints.maxHeight - state.toolbarState.height).coerceAtLeast(0)
          ScrollStrategy.EnterAlways,
          ScrollStrategy.EnterAlwaysCollapsed -> constraints.maxHeight
        }
        // Minimums are zeroed so children may be smaller; the scaffold's own size is clamped to
        // the constraints afterwards.
        val bodyConstraints = constraints.copy(
          minWidth = 0, minHeight = 0, maxHeight = scaffoldMaxHeight
        )
        val toolbarPlaceable = measurables[0].measure(
          constraints.copy(minWidth = 0, minHeight = 0)
        )
        val bodyPlaceablePairs = measurables
          .drop(1)
          .map {
            // Body children without a ChildAlignmentModifier get a null alignment and are stacked
            // below the toolbar when placed.
            it.parentData.let { parentData ->
              if (parentData is ChildAlignmentModifier) {
                parentData.alignment
              } else {
                null
              }
            } to it.measure(bodyConstraints)
          }
        val toolbarHeight = toolbarPlaceable.height
        // Size is the largest child in each axis, clamped into the incoming constraints.
        val width = maxOf(
          toolbarPlaceable.width,
          bodyPlaceablePairs.maxOfOrNull {
            it.second.width
          } ?: 0
        ).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = maxOf(
          toolbarHeight,
          bodyPlaceablePairs.maxOfOrNull {
            it.second.height
          } ?: 0
        ).coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
          PlaceChildrenBlock(
            bodyPlaceablePairs.map { it.second },
            toolbarPlaceable,
            state,
            bodyPlaceablePairs.map(Pair<Alignment?, *>::first),
            toolbarHeight,
            width,
            height,
            localLayoutDirection
          ).placeChildren(this)
        }
      }
    }
  )
}

/**
 * Remembers a saveable [CollapsingToolbarScaffoldState] for [toolbarState].
 */
@Composable
fun rememberCollapsingToolbarScaffoldState(
  toolbarState: ToolbarState = rememberToolbarState()
): CollapsingToolbarScaffoldState = rememberSaveable(
  toolbarState,
  saver = CollapsingToolbarScaffoldStateSaver()
) {
  CollapsingToolbarScaffoldState(toolbarState = toolbarState)
}
