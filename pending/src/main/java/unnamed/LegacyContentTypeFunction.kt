/*
 * Content-type function that gives every item a null content type.
 */
package unnamed

object LegacyContentTypeFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
