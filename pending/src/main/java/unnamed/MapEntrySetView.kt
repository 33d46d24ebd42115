/*
 * Live entry-set view over a HashMapBuilder. Size, lookup, removal and clearing go straight to the
 * backing map, and adding an entry throws.
 */
package unnamed

class MapEntrySetView<K, V>(
    private val backingMap: HashMapBuilder<K, V>
) : AbstractEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {

    override val size: Int
        get() = backingMap.size

    override fun containsEntry(
        element: Map.Entry<K, V>
    ): Boolean {
        val value = backingMap[element.key]
        // A null lookup means either no key or a key mapped to null, so containsKey tells them
        // apart.
        return if (value != null) {
            value == element.value
        } else {
            element.value == null && backingMap.containsKey(element.key)
        }
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun removeEntry(
        element: Map.Entry<K, V>
    ) = backingMap.remove(element.key, element.value)

    override fun add(
        element: MutableMap.MutableEntry<K, V>
    ) : Boolean = throw UnsupportedOperationException()

    override fun iterator() = EntrySetIterator(backingMap)
}
