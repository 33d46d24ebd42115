/*
 * Implements t9's random methods by asking ThreadLocalRandom.current() on every call. Each thread
 * uses its own generator, and this class holds no state.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : t9() {
    override fun i(limit: Double): Double = ThreadLocalRandom.current().nextDouble(limit)

    /**
     * ThreadLocalRandom throws IllegalArgumentException unless fromInclusive is less than
     * untilExclusive.
     */
    override fun n(fromInclusive: Int, untilExclusive: Int): Int =
        ThreadLocalRandom.current().nextInt(fromInclusive, untilExclusive)

    override fun p(limit: Long): Long = ThreadLocalRandom.current().nextLong(limit)
    override fun q(fromInclusive: Long, untilExclusive: Long): Long =
        ThreadLocalRandom.current().nextLong(fromInclusive, untilExclusive)

    override fun r(): Random = ThreadLocalRandom.current()
}
