/*
 * Maps a numeric index to the key transform yields for that item; non-Number input throws
 * ClassCastException.
 */
package unnamed

class LegacyItemKeyFunction(
    private val transform: (Any) -> Any?,
    private val items: List<Any>
) : (Any?) -> Any? {
    fun getItem(index: Int): Any? {
        return transform(items[index])
    }

    override fun invoke(p1: Any?): Any? {
        return this.getItem((p1 as Number).toInt())
    }
}
