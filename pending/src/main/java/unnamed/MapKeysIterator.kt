/*
 * Yields map keys by taking the current entry, advancing, and then returning that entry's key.
 */
package unnamed

internal class MapKeysIterator<K, V>(
    map: BiMapStorage<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) : BiMapEntryIterator<K, V>(map, iterator), MutableIterator<K> {

    override fun next(): K {
        val entry = currentEntry() ?: throw IllegalStateException()
        advance()
        return entry.key
    }

}
