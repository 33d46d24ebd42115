/*
 * Reads a typed value for a key, giving o a fallback that yields null.
 */
package unnamed

fun <T> SnapshotContext.readSnapshot(key: SnapshotKey<T>): T = o(key) { null as T }
