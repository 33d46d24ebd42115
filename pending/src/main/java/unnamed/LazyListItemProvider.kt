package unnamed

import kotlin.math.abs

class LazyListLayoutScope : o33 {

    lateinit var layoutInfo: bod

    lateinit var prefetchScope: ood

    override fun c(): Int = layoutInfo.c()

    /**
     * Whether the list has visible items.
     */
    override fun d(): Boolean = layoutInfo.h().isNotEmpty()

    /**
     * Prefetches the item at [index]; [onItemPrefetched] receives the prefetched item's index and a().
     */
    override fun e(index: Int, onItemPrefetched: (Int, Int) -> Unit): List<qmd.b> {
        return listOf(prefetchScope.a(index) { result -> onItemPrefetched(result.index, result.a()) })
    }

    override fun f(index: Int): Int = layoutInfo.h()[index].a()

    override fun g(): Int = xod.d(layoutInfo)

    override val density: nr6?
        get() = (layoutInfo as? iod)?.y()

    /**
     * The index of the last item in the list, or -1 when there are none
     */
    override fun h(): Int = if (c() == 0) -1 else c() - 1

    /**
     * The index of the first visible item
     */
    override fun i(): Int = layoutInfo.h().first().index

    /**
     * index is a position among visible items; out of range throws.
     */
    override fun j(index: Int): Int = layoutInfo.h()[index].index

    /**
     * The number of visible items
     */
    override fun k(): Int = layoutInfo.h().size

    /**
     * Positions map one-to-one onto indices.
     */
    override fun l(position: Int): Int = position

    /**
     * The index of the last visible item
     */
    override fun m(): Int = layoutInfo.h().last().index

    /**
     * Only overflow before the start counts: offset -30 plus f() 10 gives 20; any positive sum
     * clamps to 0.
     */
    override fun n(): Int {
        return abs((layoutInfo.h().first().offset + layoutInfo.f()).coerceAtMost(0))
    }

    /**
     * With offset 400, a() 120, g() 0 and e() 500 this gives 20. Throws when nothing is visible.
     */
    override fun o(): Int {
        val last = layoutInfo.h().last()
        return abs(last.offset + last.a() + layoutInfo.g() - layoutInfo.e())
    }
}
