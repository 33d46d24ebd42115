/*
 * Keeps values in a concurrent hash map whose keys are wrapper objects rather than the caller's
 * keys. put stores a WeakIdentityKey registered with the shared queue, while get and remove build
 * a short-lived IdentityKey. Both wrappers hash by identityHashCode and count as equal whenever
 * they point at the same object, so a lookup wrapper finds the stored weak wrapper. Before each
 * put and remove, expunge drains the queue and drops entries whose keys were collected.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Map whose keys are held weakly and compared by identity. Entries whose keys have been
 * collected are removed on the next [put] or [remove]; removed values that are [Disposable]
 * get disposed.
 */
internal class WeakIdentityMap<K : Any, V : Any> : MutableMap<K, V> {
    @PublishedApi
    internal val map = ConcurrentHashMap<Any, V>()
    @PublishedApi
    internal val queue = ReferenceQueue<K>()

    /**
     * Entries whose keys were collected but not yet expunged are still counted.
     */
    override val size: Int
        get() = map.size

    @PublishedApi
    internal fun expunge() {
        var ref = queue.poll()
        while (ref != null) {
            // The polled reference is the stored WeakIdentityKey itself, so it matches its entry
            // through the identity check in equals even though its referent is already cleared.
            val disposable = map.remove(ref)
            if (disposable is Disposable) disposable.dispose()
            ref = queue.poll()
        }
    }

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: K): Boolean {
        // Values can't be null, so a non-null get result means the key is present.
        return get(key) != null
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun remove(key: K): V? {
        expunge()
        return map.remove(key.identityKey)
    }

    override fun put(key: K, value: V): V? {
        expunge()
        if (value != null) {
            return map.put(key.weakKey, value)
        }
        return null
    }

    override fun putAll(from: Map<out K, V>) {
        throw UnsupportedOperationException("putAll")
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = createEntrySet()

    override val keys: MutableSet<K>
        get() = createKeySet()

    override val values: MutableCollection<V>
        get() = createValues()

    private fun createEntrySet(): MutableSet<MutableMap.MutableEntry<K, V>> {
        throw UnsupportedOperationException("entries")
    }
    private fun createKeySet(): MutableSet<K> {
        throw UnsupportedOperationException("entries")
    }
    private fun createValues(): MutableCollection<V> {
        // Returns the backing map's live values view, which can still hold values of collected
        // keys that have not been expunged.
        return map.values
    }

    override fun get(key: K): V? {
        // get does not expunge, so stale entries stay in place until the next put or remove.
        return map[key.identityKey]
    }

    internal val K.identityKey: Any
        get() = IdentityKey(this)
    internal val K.weakKey: Any
        get() = WeakIdentityKey(this, queue)

    internal class IdentityKey<K : Any>(val referent: K) {
        @Suppress("RedundantVisibilityModifier")
        internal val hash = System.identityHashCode(referent)
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            val referent = referent
            if (referent != null) {
                if (other is WeakIdentityKey<*> && referent === other.get()) return true
                if (other is IdentityKey<*> && referent === other.referent) return true
            }
            return false
        }

        override fun hashCode(): Int {
            return hash
        }
    }

    @Suppress("RedundantVisibilityModifier")
    internal class WeakIdentityKey<K : Any>(
        o: K,
        queue: ReferenceQueue<K>
    ) : WeakReference<K>(o, queue) {
        /**
         * Hash is fixed at construction so it stays stable after the referent is collected, which
         * expunge needs to find the entry again.
         */
        val hash = System.identityHashCode(o)
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            // After collection get() returns null, and only the same wrapper instance still counts
            // as equal.
            val referent = get()
            if (referent != null) {
                if (other is WeakIdentityKey<*> && referent === other.get()) return true
                if (other is IdentityKey<*> && referent === other.referent) return true
            }
            return false
        }

        override fun hashCode(): Int {
            return hash
        }
    }
}
