/*
 * Computes a menu's x or y coordinate from an anchor's bounds. The result is the anchor's
 * alignment point, minus the menu's own alignment point, plus a fixed offset. The horizontal form
 * passes layout direction to both alignments and mirrors the offset. The vertical form has no
 * direction.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

object MenuAlignments {
    data class Horizontal(
        val menuAlignment: ChildAlignment.Horizontal,
        val anchorAlignment: ChildAlignment.Horizontal,
        val offset: Int
    ) : MenuPositioning.Horizontal {
        override fun calculatePosition(
            anchorBounds: RectBounds,
            windowBounds: IntSize,
            menuWidth: Int,
            layoutDirection: LayoutDirection
        ): Int {
            val anchorWidth = anchorBounds.width
            val popupOffset = anchorAlignment.align(0, anchorWidth, layoutDirection)
            val childAlignment = menuAlignment.align(0, menuWidth, layoutDirection)
            // d places the menu's alignment point on the anchor's; e.g. if the anchor alignment
            // yields 50 and the menu alignment yields 20, d is 30, so the menu starts 30 px right
            // of the anchor's left.
            val d = popupOffset + (-childAlignment)
            // The offset is mirrored for right-to-left layouts
            val x = if (layoutDirection == LayoutDirection.Ltr) offset else -offset
            return anchorBounds.left + d + x
        }
    }

    data class Vertical(
        val menuAlignment: ChildAlignment.Vertical,
        val anchorAlignment: ChildAlignment.Vertical,
        val offset: Int
    ) : MenuPositioning.Vertical {
        override fun calculatePosition(
            anchorBounds: RectBounds,
            windowBounds: IntSize,
            menuHeight: Int
        ): Int {
            val anchorHeight = anchorBounds.height
            val popupOffset = anchorAlignment.align(0, anchorHeight)
            val childAlignment = menuAlignment.align(0, menuHeight)
            val d = popupOffset + (-childAlignment)
            // Same arithmetic as the horizontal case, but the offset is never mirrored; a positive
            // offset moves the menu down.
            return anchorBounds.top + d + offset
        }
    }
}
