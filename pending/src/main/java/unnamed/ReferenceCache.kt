/*
 * Caches images under keys through weak references. Each key holds a list ordered by descending
 * timestamp, so get returns the newest live image. Every get and put counts toward a threshold,
 * and once it is crossed, a sweep drops collected entries and empty keys.
 */
package unnamed

import java.lang.ref.WeakReference

internal class ReferenceCache : ReferenceStore {
  val map = LinkedHashMap<ImageCache.Key, ArrayList<Entry>>()
  /**
   * Counts get and put calls since the last sweep; clear and each sweep reset it to zero.
   */
  private var operationCount = 0

  private fun evictCleared() {
    operationCount = 0

    val it = map.values.iterator()
    while (it.hasNext()) {
      val entries = it.next()
      if (entries.size <= 1) {
        val entry = entries.firstOrNull()
        if (entry?.ref?.get() == null) it.remove()
      } else {
        // Indices shift left by the number of entries removed so far.
        var removed = 0
        for (i in entries.indices) {
          // With entries [a, b, c] and a cleared, i=1 after removing a reads index 0, which is b.
          val index = i - removed
          if (entries[index].ref.get() == null) {
            entries.removeAt(index)
            removed++
          }
        }

        if (entries.isEmpty()) {
          it.remove()
        }
      }
    }
  }

  private fun maybeEvict() {
    // The old count is compared, so the sweep runs on the eleventh call: after ten calls the count
    // is 10, and the next call triggers it.
    if (operationCount++ >= EVICTION_THRESHOLD) {
      evictCleared()
    }
  }

  override fun get(key: ImageCache.Key): ImageCache.Value? {
    val entries = map[key] ?: return null
    val info = entries.firstNotNullOfOrNull { entry ->
      entry.ref.get()?.let { ImageCache.Value(it, entry.attributes) }
    }
    maybeEvict()

    return info
  }

  override fun clear() {
    operationCount = 0
    map.clear()
  }

  override fun remove(key: ImageCache.Key): Boolean {
    return map.remove(key) != null
  }

  override public fun keys(): Set<ImageCache.Key> {
    return map.keys.toSet()
  }

  override fun put(key: ImageCache.Key, image: ImageSource, attributes: Map<String, Any?>, copies: Long) {
    val entries = map.getOrPut(key) { ArrayList() }
    val entry = Entry(WeakReference(image), attributes, copies)

    if (entries.isNotEmpty()) {
      var inserted = false
      for (i in entries.indices) {
        val e = entries[i]
        // Inserts before the first entry whose timestamp is not greater; timestamps [5, 3] with
        // copies 4 give [5, 4, 3].
        if (copies >= e.timestamp) {
          if (e.ref.get() === image) {
            // If we have another reference to the same image, remove it so we don't store
            // both. Instead, use the updated attributes.
            entries[i] = entry
          } else {
            entries.add(i, entry)
          }
          inserted = true
          break
        }
      }
      // Smaller than every existing entry: keep it at the end of the list.
      if (!inserted) {
        entries.add(entry)
      }
    } else {
      entries.add(entry)
    }

    maybeEvict()
  }

  class Entry(val ref: WeakReference<ImageSource>, val attributes: Map<String, Any?>, val timestamp: Long)

  companion object
  {
    const val EVICTION_THRESHOLD = 10
  }
}
