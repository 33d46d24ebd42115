package unnamed

/**
 * A screen whose list a parent can scroll by a given amount; by default nothing scrolls.
 */
interface ScrollControl {
    fun scrollBy(dx: Int, dy: Long) {}
}
