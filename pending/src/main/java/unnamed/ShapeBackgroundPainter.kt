/*
 * Draws a solid color and an optional ColorFilter2 layer at the given alpha behind a node's
 * content, shaped by an outline shape. Rectangles are painted directly, while other shapes go
 * through an outline that is cached by size, layout direction and shape and rebuilt only when one
 * of these changes. The outline is created inside observeReads, so when state read during creation
 * changes, onObservedReadsChanged drops the cache and the next draw recomputes it.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.unit.LayoutDirection

class ShapeBackgroundPainter(
    var color: Long,
    var colorFilter: ColorFilter2?,
    var alpha: Float,
    var painter: OutlineShape
) : Modifier.Node(), DrawModifierNode, ObserverModifierNode, SemanticsModifierNode {

    private var isVisible: Boolean = false

    private var isActive: Boolean = false

    private var cachedSize: Long = SizeHolder.unspecified()
    private var cachedLayoutDirection: LayoutDirection? = null
    private var cachedOutline: Outline? = null
    private var cachedPainter: OutlineShape? = null


    override fun shouldClearDescendantSemantics(): Boolean {
        return isActive
    }

    override fun shouldMergeDescendantSemantics(): Boolean {
        return isVisible
    }

    override fun applySemantics(drawContext: DrawContext) {}

    override fun draw(f: ContentDrawScope) {
        // Identity check: only the RectangleShape object takes the rectangle path; the background
        // is drawn before drawContent so the content ends up on top.
        if (painter === RectangleShape) {
            drawBrushOutline(f)
        } else drawSolidOutline(f)
        f.drawContent()
    }

    override fun onObservedReadsChanged() {
        cachedSize = SizeHolder.unspecified()
        cachedLayoutDirection = null
        cachedOutline = null
        cachedPainter = null
        retryIfNeeded(this)
    }

    private fun drawSolidOutline(f: ContentDrawScope) {
        val outline = getOutline(f)
        // The color layer is skipped when the color equals the unspecified value.
        if (!SurfaceColors.areEqual(color, SurfaceColors.SurfaceBrushes.unspecified())) {
            f.drawOutline(outline, color)
        }
        colorFilter?.let {
            f.drawOutline(outline, it, alpha)
        }
    }

    private fun drawBrushOutline(f: ContentDrawScope) {
        if (!SurfaceColors.areEqual(color, SurfaceColors.SurfaceBrushes.unspecified())) {
            f.drawRect(color)
        }
        colorFilter?.let {
            f.drawRect(it, alpha = alpha)
        }
    }

    private var pendingOutline: Outline? = null

    private fun getOutline(f: ContentDrawScope): Outline {
        val outline = if (SizeHolder.areEqual(f.size, cachedSize) && f.layoutDirection == cachedLayoutDirection && cachedPainter == painter
        ) {
            // Use the cached value
            cachedOutline!!
        } else {
            observeReads(this) {
                // The outline is handed out of the observed block through pendingOutline, which is
                // reset to null at once so the field keeps no reference between draws.
                pendingOutline = painter.createOutline(
                    f.size, f.layoutDirection, f
                )
            }
            pendingOutline.also { pendingOutline = null }
        }.also {
            cachedOutline = it
            cachedSize = f.size
            cachedLayoutDirection = f.layoutDirection
            cachedPainter = painter
        }
        return outline!!
    }
}
