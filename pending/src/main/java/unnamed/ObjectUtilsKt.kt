package unnamed

/**
 * Runs [block] while holding the monitor of [lock] and returns its result.
 */
@Deprecated(
  message = "not expected to be referenced directly as the old version had to be inlined",
  level = DeprecationLevel.HIDDEN
)
/**
 * HIDDEN keeps Kotlin sources from calling this, while JvmName pins the JVM method name to
 * synchronized.
 */
@JvmName("synchronized")
internal inline fun <R> synchronized(lock: Any, block: () -> R): R =
  kotlin.synchronized(lock, block)

/**
 * Returns the runtime class of [obj].
 */
internal fun classOf(obj: Any): Any = obj.javaClass

/**
 * Returns [prefix] (or the class name when it is null) followed by `@` and the identity hash code
 * as seven hex digits.
 */
internal inline fun Any.toStringWithHashString(prefix: String? = null): String =
  "${prefix ?: if (javaClass.isAnonymousClass) javaClass.name else javaClass.simpleName}@${"%07x"
    .format(System.identityHashCode(this))}"
