/*
 * Wraps one value of any type in an annotated inline class.
 */
package unnamed

@Immutable2
@Stable2
@JvmInline
value class StableValue<out T> internal constructor(val value: T)
