// throwIndexOverflow is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.IndexedValue
import kotlin.sequences.Sequence

class IndexingSequence<T>(private val sequence: Sequence<T>) : Sequence<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = object : Iterator<IndexedValue<T>> {
        val iterator = sequence.iterator()
        var index = 0

        override fun next(): IndexedValue<T> {
            // The counter wraps to negative after Int.MAX_VALUE elements, which is reported as
            // overflow before the next element is fetched.
            val current = index++
            if (current < 0) {
                throwIndexOverflow()
            }
            return IndexedValue(current, iterator.next())
        }

        override fun hasNext(): Boolean = iterator.hasNext()
    }
}
