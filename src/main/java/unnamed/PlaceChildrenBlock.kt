/*
 * Places the scaffold's measured body children and toolbar. Body children without an alignment sit
 * under the toolbar and move with the state's vertical offset. The toolbar is placed last, so it
 * draws above the body.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class PlaceChildrenBlock(
  private val bodyPlaceables: List<Placeable>,
  private val toolbarPlaceable: Placeable,
  private val state: CollapsingToolbarScaffoldState,
  private val childrenAlignments: List<Alignment?>,
  private val toolbarHeight: Int,
  private val width: Int,
  private val height: Int,
  private val layoutDirection: LayoutDirection
) {

  fun placeChildren(layout: Placeable.PlacementScope) {
    with(layout) {
      // Indexes childrenAlignments in parallel, so both lists must have the same size.
      bodyPlaceables.forEachIndexed { index, placeable ->
        val childAlignment = childrenAlignments[index]
        if (childAlignment == null) {
          // With toolbarHeight 200 and offsetY -50, the child goes at y 150.
          placeable.placeRelative(
            0,
            toolbarHeight + state.offsetY
          )
        } else {
          // Aligned children ignore the toolbar height and the offset.
          placeable.placeRelative(
            childAlignment.align(
              IntSize(placeable.width, placeable.height),
              IntSize(width, height),
              layoutDirection
            )
          )
        }
      }

      toolbarPlaceable.placeRelative(
        0,
        state.offsetY
      )
    }
  }
}
