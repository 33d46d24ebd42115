/*
 * Lazily filters a wrapped sequence, yielding only items whose predicate result equals matchValue:
 * true keeps matches, false keeps non-matches. Its iterator looks one item ahead, and hasNext
 * finds and caches the next kept item. Calling next then hands that item out and resets the state,
 * so hasNext and next may be called in any order and any number of times.
 */
package unnamed

class FilteringSequence<T> internal constructor(
    private val sequence: Sequence<T>,
    private val matchValue: Boolean = true,
    private val predicate: (T) -> Boolean
): Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Comparing with matchValue rather than testing the predicate directly lets one
                // class serve both filter and filterNot.
                if (predicate(item) == matchValue) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            // Clearing the cached item drops the reference, and resetting the state to unknown
            // makes the next call search again.
            nextItem = null
            nextState = -1
            // The cast is needed because T may itself be nullable, so a null nextItem cannot mark
            // absence; nextState tracks that instead.
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
