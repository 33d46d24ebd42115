/*
 * Splits a map's entries into batches of at most 999 and passes each batch to a caller-supplied
 * block. With withValues the batch carries the map's own values. Without it, keys are paired with
 * null and each batch is written back into the source map after the block runs, so values the
 * block sets replace the originals. The same chunk object is cleared and reused between calls, so
 * the block should not keep it.
 */
package unnamed

internal inline fun <V> fetchScatterMapChunks(
    map: SparseArrayMap<V?>,
    withValues: Boolean,
    fetchBlock: (SparseArrayMap<V?>) -> Unit
) {
    // For example, 2,000 entries give three blocks of 999, 999 and 2 entries.
    val chunkSize = 999
    val chunk = SparseArrayMap<V?>(chunkSize)
    var itemCount = 0

    for (i in 0 until map.size()) {
        if (withValues) {
            chunk.put(map.keyAt(i), map.valueAt(i))
        } else {
            chunk.put(map.keyAt(i), null)
        }
        itemCount++
        if (itemCount == chunkSize) {
            fetchBlock(chunk)
            if (!withValues) map.putAll(chunk)
            chunk.clear()
            itemCount = 0
        }
    }
    // Flushes the last partial batch; an empty map never invokes the block.
    if (itemCount > 0) {
        fetchBlock(chunk)
        if (!withValues) map.putAll(chunk)
    }
}

internal inline fun <K, V> fetchMapChunks(
    map: MutableMap<K, V?>,
    withValues: Boolean,
    fetchBlock: (Map<K, V?>) -> Unit
) {
    val chunkSize = 999
    val chunk = mutableMapOf<K, V?>()
    var itemCount = 0

    for (key in map.keys) {
        if (withValues) {
            chunk[key] = map[key]
        } else {
            chunk[key] = null
        }
        itemCount++
        if (itemCount == chunkSize) {
            fetchBlock(chunk)
            if (!withValues) map.putAll(chunk)
            chunk.clear()
            itemCount = 0
        }
    }
    if (itemCount > 0) {
        fetchBlock(chunk)
        if (!withValues) map.putAll(chunk)
    }
}
