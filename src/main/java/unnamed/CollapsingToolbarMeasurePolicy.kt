/*
 * Lays out collapsing toolbar children whose size range drives a shared ToolbarState: the shortest
 * and tallest child set the state's minimum and maximum height, and the state supplies the current
 * height and progress back. Each child is then placed by its parent data, either interpolated
 * between two alignments by progress, pinned with a partial upward shift, or at the top start.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class CollapsingToolbarMeasurePolicy(
    private val collapsingToolbarState: ToolbarState
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val placeables = measurables.map {
            // Height is unbounded and minimums are dropped so each child reports its natural size,
            // which the min and max below are taken from.
            it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Int.MAX_VALUE))
        }

        val placeStrategy = measurables.map { it.parentData }

        // With no children all three values fall back to 0.
        val collapsingToolbarMinHeight = placeables.minOfOrNull { it.height }?.coerceIn(constraints.minHeight, constraints.maxHeight) ?: 0
        val collapsingToolbarMaxHeight = placeables.maxOfOrNull { it.height }?.coerceIn(constraints.minHeight, constraints.maxHeight) ?: 0
        val collapsingToolbarMaxWidth = placeables.maxOfOrNull { it.width }?.coerceIn(constraints.minWidth, constraints.maxWidth) ?: 0

        collapsingToolbarState.minHeight = collapsingToolbarMinHeight
        collapsingToolbarState.maxHeight = collapsingToolbarMaxHeight

        // The layout height comes from the state rather than from the children, so it follows how
        // far the toolbar is collapsed.
        val height = collapsingToolbarState.height
        return layout(collapsingToolbarMaxWidth, height) {
            val progress = collapsingToolbarState.progress

            placeables.forEachIndexed { index, placeable ->
                val parentData: Any? = placeStrategy[index]
                // Progress is pushed to the node independently of the placement branches below.
                if (parentData is ProgressNodeHolder) {
                    parentData.node?.setProgress(progress)
                }
                if (parentData is AlignStrategy) {
                    val startAlignment = parentData.startAlignment
                    val endAlignment = parentData.endAlignment
                    val start =
                        startAlignment.align(
                            IntSize(placeable.width, placeable.height),
                            IntSize(collapsingToolbarMaxWidth, height),
                            this@measure.layoutDirection
                        )
                    val end =
                        endAlignment.align(
                            IntSize(placeable.width, placeable.height),
                            IntSize(collapsingToolbarMaxWidth, height),
                            this@measure.layoutDirection
                        )
                    // Position moves linearly from start to end: start (0,0), end (100,40) and
                    // progress 0.5 give (50,20).
                    val vector = (end - start) * progress
                    val offset =
                        IntOffset((start.x + vector.x).toInt(), (start.y + vector.y).toInt())
                    placeable.place(offset.x, offset.y)
                } else if (parentData is PinStrategy) {
                    val paddingTopDp = parentData.ratio
                    val distance = collapsingToolbarMaxHeight - collapsingToolbarMinHeight
                    // Shifts the child up by part of the collapse distance: max 200, min 56, ratio
                    // 0.5 and progress 0.5 give 144 * 0.5 * 0.5 = 36, so it sits at y = -36; at
                    // progress 1 there is no shift.
                    val paddingTop = (distance * (1 - progress) * paddingTopDp).roundToInt()
                    placeable.placeRelative(0, -paddingTop)
                } else {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }
}
