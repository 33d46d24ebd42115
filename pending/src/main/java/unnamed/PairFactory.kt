/*
 * Builds Pairs infix and turns same-typed Pairs or Triples into lists.
 */
package unnamed

infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)

fun <T> Triple<T, T, T>.toList(): List<T> = listOf(first, second, third)

fun <T> Pair<T, T>.toList(): List<T> = listOf(first, second)
