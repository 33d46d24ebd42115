package unnamed

/**
 * Content-type lookup by index: applies [transform] to the item at that position in [items].
 */
class ElevateItemContentTypeFunction(
    private val transform: (Any) -> Any?,
    private val items: List<Any>
) : (Any?) -> Any? {

    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    fun getItem(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }

    /**
     * Index must be a Number; a fraction truncates, so 2.7 reads item 2.
     */
    override fun invoke(index: Any?): Any? = getItem((index as Number).toInt())
}
