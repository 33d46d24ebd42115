/*
 * Keeps one cached value together with the inputs it was made from, and ties it to an optional
 * store under a key. After start registers the entry, the store holds a supplier that has the
 * loader compute from this entry and its current value. update swaps in new fields and
 * re-registers only when the key or store changed.
 */
package unnamed

import java.util.Arrays

import kotlin.jvm.functions.Function0

class CacheEntry<T>(
    var loader: ValueComputer<T, Any>,
    var store: CacheStore?,
    var key: String,
    var value: T?,
    private var inputs: Array<Any>
) : Invalidatable, Releasable {
    var handle: CacheStore.CacheHandle? = null
    private val supplier: Function0<Any> = { computeValue(this) }

    private fun subscribe() {
        // Throws if already registered; update clears the handle before calling this again.
        require(handle == null) { "entry(${handle}) is not null" }
        store?.let { store ->
            StoreChecks.requireStorable(store, supplier())
            handle = store.register(key, supplier)
        }
    }

    override fun matches(other: Any): Boolean {
        return store?.accepts(other) != false
    }

    override fun start() {
        subscribe()
    }

    override fun cancel() {
        handle?.unregister()
    }

    fun getValueFor(inputs: Array<Any>): T? {
        // Contents are compared element by element, so a new array with equal elements still
        // returns the cached value.
        return if (Arrays.equals(inputs, this.inputs)) {
            value
        } else {
            null
        }
    }

    override fun release() {
        handle?.unregister()
    }

    fun update(
        loader: ValueComputer<T, Any>,
        store: CacheStore?,
        key: String,
        value: T,
        inputs: Array<Any>
    ) {
        val storeChanged = this.store !== store
        if (storeChanged) {
            this.store = store
        }

        val shouldUpdateHandle = if (this.key != key) {
            this.key = key
            true
        } else {
            storeChanged
        }

        this.loader = loader
        this.value = value
        this.inputs = inputs

        val currentHandle = this.handle
        // An entry that was never started has no handle, so it stays unregistered here.
        if (currentHandle != null && shouldUpdateHandle) {
            currentHandle.unregister()
            this.handle = null
            subscribe()
        }
    }

    companion object {
        private fun computeValue(cacheEntry: CacheEntry<*>): Any {
            return (cacheEntry.loader as ValueComputer<Any, Any>).compute(
                cacheEntry,
                cacheEntry.value ?: throw IllegalArgumentException("Value should be initialized")
            )
        }
    }
}
