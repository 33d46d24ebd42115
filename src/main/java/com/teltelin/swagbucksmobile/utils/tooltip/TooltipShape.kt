/*
 * Builds the tooltip outline by subtracting a cut-away path from a full rectangle. The path covers
 * the band above tipHeight except for a centered triangle, plus the four corners. What remains is
 * a body from tipHeight to the bottom, with a tip whose apex touches the top edge at half the
 * width.
 */
package com.teltelin.swagbucksmobile.utils.tooltip

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect

class TooltipShape(
    private val cornerRadius: Dp,
    private val tipWidth: Dp,
    private val tipHeight: Dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Full-size rectangle from which the tip path is later subtracted to cut away the area
        // outside the tooltip.
        val rect = Path().apply {
            addRect(size.toRect())
        }

        // The Density passed to createOutline turns the Dp values into pixels, because this method
        // runs outside a Density scope.
        val tipHeightPx = tipHeight.toPx(density)
        val tipWidthPx = tipWidth.toPx(density)
        val cornerRadiusPx = cornerRadius.toPx(density)

        val path = Path().apply {
            moveTo(0f, 0f)
            // Each arc is inscribed in a square whose side is cornerRadius, so the curve's radius
            // is half of it: 10dp gives 5dp corners.
            lineTo(0f, tipHeightPx)

            // top-left corner
            arcTo(
                rect = Rect(0f, tipHeightPx, cornerRadiusPx, tipHeightPx + cornerRadiusPx),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // tip start
            lineTo(size.width / 2 - tipWidthPx, tipHeightPx)

            // anchor point
            lineTo(size.width / 2, 0f)

            // tip end
            lineTo(size.width / 2 + tipWidthPx, tipHeightPx)

            // The tip's base runs from the center minus tipWidth to the center plus tipWidth, so
            // 10dp gives a 20dp base. Widths under twice tipWidth plus cornerRadius let the base
            // reach into the corner arcs.
            lineTo(size.width, tipHeightPx)

            // top-right corner
            arcTo(
                rect = Rect(
                    size.width - cornerRadiusPx,
                    tipHeightPx,
                    size.width,
                    tipHeightPx + cornerRadiusPx
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(size.width, 0f)
            // Starting a new subpath leaves the top one to be closed back to the origin when
            // filled. Each bottom corner subpath is likewise closed back to its corner point.
            moveTo(0f, size.height)

            // bottom-left corner
            arcTo(
                rect = Rect(
                    0f,
                    size.height - cornerRadiusPx,
                    cornerRadiusPx,
                    size.height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            moveTo(size.width, size.height)

            // bottom-right corner
            arcTo(
                rect = Rect(
                    size.width - cornerRadiusPx,
                    size.height - cornerRadiusPx,
                    size.width,
                    size.height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )
        }

        // Difference stores the rectangle minus the cut-away path in rect itself.
        rect.op(
            rect,
            path,
            PathOperation.Difference
        )
        return Outline.Generic(path = rect)
    }
}
