package unnamed

/**
 * Default content type: no item has one.
 */
object ElevateContentTypeFunction : (Any?) -> Nothing? {
    /**
     * Returns null for every item; the argument is never read.
     */
    override fun invoke(item: Any?): Nothing? = null
}
