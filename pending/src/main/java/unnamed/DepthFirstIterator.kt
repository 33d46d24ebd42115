package unnamed

/**
 * Iterator that recursively flattens a hierarchical structure.
 *
 * @param T Type of each element.
 * @param currentIterator Iterator for the current layer.
 * @param childIteratorProvider Function returning an Iterator for the children of a given element.
 */
class DepthFirstIterator<T>(
    private var currentIterator: Iterator<T>,
    private val childIteratorProvider: (T) -> Iterator<T>?,
) : Iterator<T> {

    /** Iterators from parent layers waiting to be resumed. */
    private val pendingIterators = mutableListOf<Iterator<T>>()

    /**
     * Advances to query the returned node's descendants.
     */
    private fun advance(nextNode: T) {
        // Children are pushed only when the iterator is non-empty. An empty or null child iterator
        // would otherwise leave hasNext false while parent layers still have elements.
        val childIterator = childIteratorProvider(nextNode)
        if (childIterator?.hasNext() == true) {
            pendingIterators.add(currentIterator)
            currentIterator = childIterator
        } else {
            // This unwinds every exhausted layer at once so that hasNext() on the current iterator
            // alone answers for the whole tree. For example, after the last leaf of a depth-3
            // branch, it pops back until some ancestor still has elements.
            while (!currentIterator.hasNext() && pendingIterators.isNotEmpty()) {
                currentIterator = pendingIterators.last()
                pendingIterators.removeLast()
            }
        }
    }

    override fun hasNext(): Boolean = currentIterator.hasNext()

    override fun next(): T = currentIterator.next().also { advance(it) }
}
