/*
 * A mutable map builder over a persistent hash trie. Every edit replaces root with the node
 * returned by a mutable trie operation that receives this builder. build() wraps the current root
 * and size into a PersistentHashMap, or hands back the previous map when root is still the same
 * object. A new OwnershipToken is made each time build() produces a new map.
 */
package unnamed

import kotlinx.collections.immutable.PersistentMap

internal open class PersistentHashMapBuilder<K, V>(private var persistentMap: PersistentHashMap<K, V>) :
    AbstractMutableMap<K, V>(), PersistentMap.Builder<K, V> {
    var ownership = OwnershipToken()
    var root = persistentMap.root as TrieNode<K, V>
    /**
     * Every assignment increments modCount, even one that stores the same value.
     */
    override var size = persistentMap.size
        set(value) {
            field = value
            modCount++
        }
    var modCount = 0
    var replacedValue: V? = null

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = BuilderEntrySet(this)

    override val keys: MutableSet<K>
        get() = BuilderKeySet(this)

    override val values: MutableCollection<V>
        get() = BuilderValueCollection(this)

    override fun build(): PersistentHashMap<K, V> {
        // The check is by identity, so an unchanged root costs no allocation and keeps the same
        // ownership token.
        persistentMap = if (root === persistentMap.root) {
            persistentMap
        } else {
            ownership = OwnershipToken()
            PersistentHashMap(root, size)
        }
        return persistentMap
    }

    @Suppress("UNCHECKED_CAST")
    override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        size = 0
    }

    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), key, 0)

    override fun get(key: K): V? = root.get(key.hashCode(), key, 0)

    /**
     * The result is whatever replacedValue holds after mutablePut, which gets this builder; the
     * reset to null beforehand keeps a value from an earlier call from leaking out.
     */
    override fun put(key: K, value: V): V? {
        replacedValue = null
        root = root.mutablePut(key.hashCode(), key, value, 0, this)
        return replacedValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(key: K): V? {
        replacedValue = null
        root = (root.mutableRemove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>)
        return replacedValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun putAll(from: Map<out K, V>) {
        // The trie-merge fast path applies only to a PersistentHashMap or another builder, which
        // is built first; any other map falls back to per-entry puts in the superclass.
        val otherMap = (from as? PersistentHashMap<K, V> ?: (from as? PersistentHashMapBuilder<K, V>)?.build())
        if (otherMap != null) {
            val intersectionCounter = ChangeCounter()
            val oldSize = size
            val oldTrieNode = root
            root = oldTrieNode.mutablePutAll(otherMap.root as TrieNode<K, V>, 0, intersectionCounter, this)
            // Keys present on both sides count once, e.g. oldSize 5, other size 3, 2 shared keys
            // gives 6.
            val expectedSize = oldSize + otherMap.size - intersectionCounter.count
            // When every incoming key already existed, size is left alone, so modCount does not
            // move.
            if (oldSize != expectedSize) size = expectedSize
        } else super.putAll(from)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = (root.mutableRemove(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>)
        // The result is true only when the removal changed size.
        return oldSize != size
    }
}
