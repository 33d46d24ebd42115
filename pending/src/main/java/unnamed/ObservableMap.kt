/*
 * Extends a read-only Map with view counterparts of its entries, keys and values.
 */
package unnamed

interface ObservableMap<K,V> : Map<K,V> {
    val entriesFlow: SetView<Map.Entry<K, V>>
    val keysFlow: SetView<K>
    val valuesFlow: CollectionView<V>
}
