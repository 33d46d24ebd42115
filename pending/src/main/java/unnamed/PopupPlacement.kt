package unnamed

import androidx.compose.runtime.Immutable

/** The position of popup window. */
@Immutable
class PopupPlacement internal constructor(
    val name: String,
) {
    /**
     * Placements compare by instance, because equality is not overridden. The internal constructor
     * keeps other modules from making values that match none of these.
     */
    companion object {
        /** Cannot be positioned. */
        val NONE: PopupPlacement = PopupPlacement("none")

        /** Align the middle at the given X coordinate and start at the given Y coordinate. */
        val START_VERTICAL: PopupPlacement = PopupPlacement("startVertical")

        /** Align the middle at the given Y coordinate and start at the given X coordinate. */
        val START_HORIZONTAL: PopupPlacement = PopupPlacement("startHorizontal")

        /** Place the popup above the given coordinate. */
        val ABOVE: PopupPlacement = PopupPlacement("above")

        /** Place the popup below the given coordinate. */
        val BELOW: PopupPlacement = PopupPlacement("below")

        /** Automatically determine the popup placement in order of START_VERTICAL, BELOW, ABOVE. */
        val FLIP: PopupPlacement = PopupPlacement("flip")
    }
}
