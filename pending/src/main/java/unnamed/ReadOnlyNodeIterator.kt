/*
 * Walks positions of b4m from index toward end, stepping by d4m.g(list.a0(), index), and returns a
 * c4m for each start position. The f0 value is snapshotted at construction. Any change to it
 * before next() calls d4m.k0.
 */
package unnamed

internal class ReadOnlyNodeIterator(
    val list: b4m,
    private var index: Int,
    val end: Int,
) : Iterator<pv4> {
    private val expectedModCount = list.f0()

    init {
        if (list.h0()) d4m.k0()
    }

    override fun hasNext(): Boolean {
        return index < end
    }

    override fun next(): pv4 {
        checkModCount()
        val pos = index
        index += d4m.g(list.a0(), index)
        return c4m(list, pos, expectedModCount)
    }

    private fun checkModCount() {
        if (list.f0() != expectedModCount) {
            d4m.k0()
        }
    }
}
