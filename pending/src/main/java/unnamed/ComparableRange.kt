/*
 * Inclusive range over a Comparable type, tested with compareTo at both ends.
 */
package unnamed

interface ComparableRange<T : Comparable<T>> {
    val start: T
    val endInclusive: T

    fun contains(value: T): Boolean =
        value.compareTo(start) >= 0 && value.compareTo(endInclusive) <= 0

    fun isEmpty(): Boolean =
        start.compareTo(endInclusive) > 0
}
