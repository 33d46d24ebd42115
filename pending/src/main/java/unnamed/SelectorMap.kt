/*
 * A string-keyed map that also answers select lookups, passing every map operation to one
 * insertion-ordered LinkedHashMap, and serialized through SelectorMapSerializer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = SelectorMapSerializer::class)
class SelectorMap : Selectable, MutableMap<String, Any?> {
    // LinkedHashMap keeps entries in insertion order
    val backingMap: LinkedHashMap<String, Any?> = LinkedHashMap()

    /**
     * Returns null both for an absent selector and for a key stored with null.
     */
    override fun select(selector: String): Any? = backingMap[selector]

    override fun containsKey(key: String): Boolean = backingMap.containsKey(key)

    override fun clear() {
        backingMap.clear()
    }

    override fun containsValue(value: Any?): Boolean = backingMap.containsValue(value)

    override fun get(key: String): Any? = backingMap[key]

    /**
     * These views are live: removing through entries, keys or values also changes backingMap.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = backingMap.entries

    override val keys: MutableSet<String>
        get() = backingMap.keys

    override val size: Int
        get() = backingMap.size

    override val values: MutableCollection<Any?>
        get() = backingMap.values

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    /**
     * Returns the previous value, or null; putting an existing key again keeps its original
     * position.
     */
    override fun put(key: String, value: Any?): Any? = backingMap.put(key, value)

    override fun remove(key: String): Any? = backingMap.remove(key)

    override fun putAll(from: Map<out String, Any?>) {
        backingMap.putAll(from)
    }
}
