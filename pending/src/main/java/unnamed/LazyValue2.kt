/*
 * Computes a value once from the argument of the first get call, then caches it with
 * double-checked locking: a volatile read on the fast path, then a recheck under the lock. Later
 * arguments are ignored.
 */
package unnamed

internal class LazyValue<P, T>(initializer: (P) -> T) {
    private var initializer: ((P) -> T)? = initializer
    @Volatile
    private var value: Any? = UninitializedValue
    
    fun get(p: P): T {
        val _v2 = value
        if (_v2 !== UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            return _v2 as T
        }
        
        return synchronized(this) {
            val _v3 = value
            if (_v3 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                _v3 as T
            } else {
                // The !! holds because initializer is cleared only after value is set, and any
                // reader that gets this far sees the unset value under the lock.
                val initializerValue = initializer!!
                val typedValue = initializerValue(p)
                value = typedValue
                initializer = null
                typedValue
            }
        }
    }
}
