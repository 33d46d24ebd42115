package unnamed

import java.util.Date

/**
 * The app's clock for date checks: device time corrected by the offset to the server's clock that
 * [cache] holds (none until one is learned). The cache is flushed when the app goes to the
 * background.
 */
object ServerClock {
    private val cache = Cache()

    fun now(): Date = Date(System.currentTimeMillis() + cache.offsetMillis)

    fun cache(): Cache = cache

    class Cache {
        @Volatile
        var offsetMillis: Long = 0L
            private set

        fun flush() {
            offsetMillis = 0L
        }
    }
}
