/*
 * Hands out a Logger8 per class; the companion's defaultFactory returns one shared instance that
 * builds a new ConsoleLogger on each call.
 */
package unnamed

interface LoggerFactory {
    fun createLogger(cls: Class<*>): Logger8

    companion object {
        private val STDOUT_FACTORY: LoggerFactory =
            object : LoggerFactory {
                override fun createLogger(cls: Class<*>): Logger8 {
                    return ConsoleLogger(cls)
                }
            }

        val defaultFactory: LoggerFactory
            get() = STDOUT_FACTORY
    }
}
