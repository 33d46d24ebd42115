package unnamed

/**
 * A screen whose content can report whether it still scrolls vertically, so a parent can decide
 * who takes a drag; content that does not say is not scrollable.
 */
interface ScrollableContent {
    fun canScrollVertically(direction: Int): Boolean = false
}
