package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class AttributeSet2 private constructor(attrs: List<AttributeValue<*>>) :
    AttributeArrayOwner<AttributeValue<*>, AttributeValue<*>>(), Iterable<AttributeValue<*>> {

    /** Convenience constructor for creating a set with a single attribute. */
    private constructor(attr: AttributeValue<*>) : this(listOf(attr))

    init {
        attrs.forEach { register(it.key, it) }
    }

    /**
     * Every set shares the companion as registry, so a key maps to the same index in all sets,
     * which is what lets merge and intersect compare slot by slot.
     */
    override val registry: AttributeRegistry<AttributeValue<*>, AttributeValue<*>>
        get() = Companion

    /**
     * Merges two [AttributeSet2]s by applying the [AttributeValue.union] for every [AttributeValue]
     * present in each list.
     *
     * @see [AttributeValue.union]
     */
    fun merge(other: AttributeSet2): AttributeSet2 {
        // Shortcut when both sets are empty.
        if (isEmpty() && other.isEmpty()) return this

        val newAttribs = mutableListOf<AttributeValue<*>>()
        val attrIter = Companion.allIndices
        for (i in attrIter) {
            val otherVal = other.arrayMap[i.toInt()]
            val thisVal = this.arrayMap[i.toInt()]
            AttributeListUtils.addIfNotNull(
                newAttribs,
                when {
                    // A key present only in other still goes through union, with null as the
                    // argument, instead of being copied over unchanged.
                    thisVal == null -> otherVal?.union(thisVal)
                    else -> thisVal.union(otherVal)
                },
            )
        }
        // An empty result comes back as the shared EMPTY instance.
        return create(newAttribs)
    }

    /** Check if this set contains the given attribute. */
    operator fun contains(attr: AttributeValue<*>): Boolean {
        val globalKey = Companion.getId(attr.key)
        // Checks only whether the key has a value, not whether the value is equal.
        return arrayMap[globalKey] != null
    }

    /**
     * Returns the intersection of [this] and [other].
     *
     * This is similar to [merge], but combines each pair of attributes with
     * [AttributeValue.intersect].
     *
     * @see [AttributeValue.intersect]
     */
    fun intersect(other: AttributeSet2): AttributeSet2 {
        // Shortcut when both sets are empty.
        if (isEmpty() && other.isEmpty()) return this

        var newAttribs = mutableListOf<AttributeValue<*>>()
        val attrIter = Companion.allIndices
        for (i in attrIter) {
            val otherVal = other.arrayMap[i.toInt()]
            val thisVal = this.arrayMap[i.toInt()]
            AttributeListUtils.addIfNotNull(
                newAttribs,
                when {
                    // A key present on one side only is still passed to intersect, with null for
                    // the missing side, so intersect decides whether it is kept.
                    thisVal == null -> otherVal?.intersect(thisVal)
                    else -> thisVal.intersect(otherVal)
                },
            )
        }
        return create(newAttribs)
    }

    /**
     * Return an [AttributeSet2] with the given [AttributeValue] added. If it's already present, return
     * [this] set.
     */
    fun with(attribute: AttributeValue<*>): AttributeSet2 {
        // If it's already present in the set, return this set unchanged.
        if (contains(attribute)) {
            // An attribute with the same key but a different value does not replace the existing
            // one.
            return this
        }
        // An empty set becomes a single-attribute set directly.
        if (isEmpty()) {
            return AttributeSet2(attribute)
        }
        val newAttribs = toList() + attribute
        val newSet = create(newAttribs)

        return newSet
    }

    /**
     * Return an [AttributeSet2] with the given [AttributeValue] removed. If it's already missing,
     * return [this] set.
     */
    fun without(attribute: AttributeValue<*>): AttributeSet2 {
        if (!isEmpty()) {
            // Matches whole values, unlike contains, so an attribute with the same key but a
            // different value is not removed.
            val newAttribs = this.arrayMap.filter { it != attribute }
            // Equal sizes mean nothing matched, so the same instance is returned.
            if (newAttribs.size != this.arrayMap.size) {
                return create(newAttribs)
            }
        }
        return this
    }

    companion object : AttributeRegistry<AttributeValue<*>, AttributeValue<*>>() {
        val EMPTY = AttributeSet2(listOf())

        // Looks up the id for [key], computing and storing it under a lock when it is missing.
        override fun ConcurrentHashMap<String, Int>.computeIdIfAbsent(key: String, compute: (String) -> Int): Int {
            // The lock is taken only on a miss, and the lookup is repeated inside it, so callers
            // of this function never run compute twice for the same key.
            return this[key] ?: synchronized(this) {
                this[key] ?: compute(key).also { this.putIfAbsent(key, it) }
            }
        }

        /** Generates an [AttributeSet2] for the given list of attributes. */
        fun create(attrs: List<AttributeValue<*>>): AttributeSet2 {
            return when (attrs.isEmpty()) {
                true -> empty()
                false -> AttributeSet2(attrs)
            }
        }

        /** Empty AttributeSet2. */
        fun empty(): AttributeSet2 = EMPTY
    }
}
