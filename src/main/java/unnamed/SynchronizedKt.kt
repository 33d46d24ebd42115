/*
 * Supplies a lock object, a fresh one when none is given, and runs blocks while holding it.
 */
package unnamed

internal fun nonNullLock(lock: Any? = null): Any = lock ?: Any()

internal inline fun <R> Any.synchronizedWith(block: () -> R): R {
  return synchronized(this) {
    block()
  }
}
