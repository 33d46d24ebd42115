package unnamed

/**
 * Mutable map of instances to [InstanceRef] values, backed by a [HashStore].
 */
class InstanceMap : InstanceRegistry2, MutableMap<Any, InstanceRef> {

    @JvmField
    val innerMap: HashStore<Any, InstanceRef>

    /**
     * Each default-constructed map gets its own empty store.
     */
    constructor() {
        this.innerMap = HashStore()
    }

    constructor(
        innerMap: HashStore<Any, InstanceRef>
    ) {
        // The store is adopted, not copied, so writes through this map and through the caller's
        // reference affect the same entries.
        this.innerMap = innerMap
    }

    /**
     * Checks if the given [instance] is registered in the internal map.
     *
     * Returns `true` if the [instance] is not the same object as the internal map's
     * reserved key and is present as a key in the internal map.
     *
     * @param instance The instance to check.
     * @return `true` if the [instance] is present in the map, `false` otherwise.
     */
    override fun containsInstance(instance: Any): Boolean {
        // The reserved key is compared by identity, so only that exact object is rejected; an
        // equal but distinct key still reaches containsKey.
        return instance !== innerMap.reservedKey() && innerMap.containsKey(instance)
    }

    /**
     * Retrieves the value associated with the specified [key] from the internal map.
     *
     * @param key The key whose associated value is to be returned.
     * @return The value associated with the specified key, or `null` if the map contains no mapping for the key.
     */
    override fun get(key: Any): InstanceRef? {
        // Unlike containsInstance, no reserved-key check is applied here, so a value stored under
        // the reserved key is still returned.
        return innerMap.get(key)
    }

    /**
     * Returns a mutable set view of the mappings contained in this map.
     *
     * The set returned is backed by the internal map.
     *
     * @return a mutable set of key-value pairs ([MutableMap.MutableEntry]) from the map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any, InstanceRef>>
        get() = innerMap.entries

    /**
     * Removes all entries from this map.
     *
     * This function clears all key-value pairs from the underlying map implementation.
     * The map will be empty after this function returns.
     */
    override fun clear() {
        innerMap.clear()
    }

    /**
     * Checks if the map contains the specified [key].
     *
     * @param key The key to check for presence in the map.
     * @return `true` if the key is present in the map, `false` otherwise.
     */
    override fun containsKey(key: Any): Boolean {
        // This has no reserved-key exclusion either, so it can be true for a key where
        // containsInstance is false.
        return innerMap.containsKey(key)
    }

    /**
     * Checks if the map contains the specified [value].
     *
     * @param value The value to check for presence in the map.
     * @return `true` if the map maps one or more keys to the specified [value], `false` otherwise.
     */
    override fun containsValue(value: InstanceRef): Boolean {
        return innerMap.containsValue(value)
    }

    /**
     * Provides access to the set of all keys contained in this map.
     *
     * The returned set is a view of the internal map's keys.
     *
     * @return The mutable set of keys.
     */
    override val keys: MutableSet<Any>
        get() = innerMap.keys

    /**
     * Gets the mutable collection of all values stored in the map.
     *
     * @return A [MutableCollection] containing all values of type [InstanceRef] currently in the map.
     */
    override val values: MutableCollection<InstanceRef>
        get() = innerMap.values

    /**
     * Returns the number of key-value pairs in the map.
     *
     * @return the total count of entries in the map.
     */
    override val size: Int
        get() = innerMap.size

    /**
     * Associates the specified [value] with the specified [key] in the map.
     *
     * If the map already contains the [key], the previous value associated with it is replaced
     * by the new [value].
     *
     * @param key The key to associate with the [value].
     * @param value The value to associate with the [key].
     * @return The previous value associated with the [key], or `null` if there was no such value.
     */
    override fun put(key: Any, value: InstanceRef): InstanceRef? {
        return innerMap.put(
            key,
            value
        )
    }

    /**
     * Removes the specified key [key] and its corresponding value from this map.
     *
     * @param key The key to be removed from the map.
     * @return The previous value associated with the given [key], or `null` if there was no mapping for the key.
     */
    override fun remove(key: Any): InstanceRef? {
        return innerMap.remove(key)
    }

    /**
     * Checks if the map is empty.
     *
     * @return `true` if the map contains no key-value mappings, `false` otherwise.
     */
    override fun isEmpty(): Boolean {
        // Emptiness and size come straight from the store, without the reserved-key filter used by
        // containsInstance.
        return innerMap.isEmpty()
    }

    /**
     * Updates the internal map with all key-value pairs from the given [from] map.
     *
     * If a key from [from] already exists in the internal map, its value will be replaced.
     *
     * @param from The source map whose entries are to be added to the internal map.
     */
    override fun putAll(from: Map<out Any, InstanceRef>) {
        // Keys already present get the value from the given map.
        innerMap.putAll(
            from
        )
    }
}
