package com.teltelin.swagbucksmobile.utils.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.teltelin.swagbucksmobile.utils.tooltip.toPx

/**
 * Outline whose top and sides are straight and whose bottom carries two quarter-arcs, one at each
 * corner, built from cornerRadius.
 */
class InvertedBottomRoundedCornersShape(private val cornerRadius: Dp) :
    Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Dp has no pixel size without the density, so the conversion is done per outline request.
        val cornerRadiusPx = cornerRadius.toPx(density)

        return Outline.Generic(Path().apply {
            // Start from the top-left corner
            moveTo(0f, 0f)

            // Draw the line to the top-right corner
            lineTo(size.width, 0f)

            // Draw the line to the bottom-right corner with rounded corner
            lineTo(size.width, size.height - cornerRadiusPx)
            // The arc rect is cornerRadiusPx wide, so the arc radius is half of it. With 16px, the
            // arc spans from the right edge at 8px above the bottom up to 8px left of the edge on
            // the bottom line. Since forceMoveTo is false, a straight segment joins the current
            // point to the arc start.
            arcTo(
                rect = Rect(
                    left = size.width - cornerRadiusPx,
                    top = size.height - cornerRadiusPx,
                    right = size.width,
                    bottom = size.height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )

            // Draw the bottom edge with rounded corner
            lineTo(cornerRadiusPx, size.height - cornerRadiusPx)
            // Starts at the top of its rect and sweeps back 90 degrees to the left edge, mirroring
            // the right-hand arc.
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = size.height - cornerRadiusPx,
                    right = cornerRadiusPx,
                    bottom = size.height
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )

            // Draw the line to the bottom-left corner
            lineTo(0f, size.height - cornerRadiusPx)

            // Draw the line back to the top-left corner
            lineTo(0f, 0f)
        })
    }
}
