/*
 * Bidirectional, mutable iterator over a SnapshotStateList that fails fast. Each operation
 * compares modificationCount(list) with the count saved at creation or after the iterator's own
 * last change, and throws ConcurrentModificationException on a mismatch. Its own add, remove and
 * set save the count again, so they do not trip the check.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.ConcurrentModificationException

class SnapshotStateListIterator<T>(val list: SnapshotStateList<T>, startIndex: Int) : MutableListIterator<T> {

    /**
     * Index of the element just before the cursor, so nextIndex is index + 1; a startIndex of 0
     * gives -1.
     */
    private var index: Int
    private var expectedModCount: Int
    /**
     * Element that set and remove act on; it is -1 after add or remove.
     */
    private var lastReturned: Int

    init {
        index = startIndex - 1
        lastReturned = -1
        expectedModCount = modificationCount(list)
    }

    private fun checkForComodification() {
        if (modificationCount(list) != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: T) {
        checkForComodification()
        list.add(index + 1, element)
        lastReturned = -1
        index += 1
        expectedModCount = modificationCount(list)
    }

    override fun hasNext(): Boolean {
        return index < list.size - 1
    }

    override fun hasPrevious(): Boolean {
        return index >= 0
    }

    override fun next(): T {
        checkForComodification()
        val first = index + 1
        lastReturned = first
        checkIndex(first, list.size)
        val item = list.get(first)
        index = first
        return item
    }

    override fun nextIndex(): Int {
        return index + 1
    }

    override fun previous(): T {
        checkForComodification()
        checkIndex(index, list.size)
        lastReturned = index
        val item = list.get(index)
        index--
        return item
    }

    override fun previousIndex(): Int {
        return index
    }

    override fun remove() {
        checkForComodification()
        list.removeAt(lastReturned)
        // After next(), lastReturned equals index, so the cursor steps back one; after previous(),
        // it equals index + 1, so the cursor stays put.
        index = lastReturned - 1
        lastReturned = -1
        expectedModCount = modificationCount(list)
    }

    override fun set(element: T) {
        checkForComodification()
        val last = lastReturned
        if (last >= 0) {
            list.set(last, element)
            expectedModCount = modificationCount(list)
        } else {
            throwNoCurrentElement()
        }
    }

}
