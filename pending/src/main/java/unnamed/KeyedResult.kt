/*
 * Sealed result holding r6g-keyed values of an hyl subtype; map builds a same-shaped result with
 * each value passed through transform.
 */
package unnamed

sealed class KeyedResult<Type : hyl> {

    abstract val pairs: List<Pair<r6g, Type>>

    abstract fun containsKey(name: r6g): Boolean

    fun <Other : hyl> map(transform: (Type) -> Other): KeyedResult<Other> {
        return when (this) {
            is j6c -> {
                j6c(d(), transform(e()))
            }
            is nyf -> {
                // Keys and their order stay as they were; only the values change.
                nyf(pairs.map { pair ->
                    pair.first to transform(pair.second)
                })
            }
        }
    }
}
