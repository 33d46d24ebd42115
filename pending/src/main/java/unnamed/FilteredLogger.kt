/*
 * Decorates a Logger so that each of its methods forwards only when a supplier-given threshold
 * permits. The threshold lambda is called again on every log call, so a change in level applies at
 * once. Messages are lazy lambdas, so a filtered call never builds its text.
 */
package unnamed

// Forwards each call to the wrapped logger only when the current level allows it.
class FilteredLogger(val logger: Logger, val logLevel: () -> LogLevel) : Logger {

    /**
     * A call passes when the current level is at or above WARN in LogLevel's compareTo order; the
     * other methods check against their own constant the same way.
     */
    override fun warn(ex: Throwable, msg: () -> String) {
        if (logLevel() >= LogLevel.WARN) logger.warn(ex, msg)
    }

    override fun info(msg: () -> String) {
        if (logLevel() >= LogLevel.INFO) logger.info(msg)
    }

    override fun error(ex: Throwable, msg: () -> String) {
        if (logLevel() >= LogLevel.ERROR) logger.error(ex, msg)
    }

    override fun debug(msg: () -> String) {
        if (logLevel() >= LogLevel.DEBUG) logger.debug(msg)
    }

    /**
     * Uses the same ERROR threshold as error(ex, msg), so both variants are on or off together.
     */
    override fun errorMessage(msg: () -> String) {
        if (logLevel() >= LogLevel.ERROR) logger.errorMessage(msg)
    }
    override fun debugWithThrowable(ex: Throwable, msg: () -> String) {
        if (logLevel() >= LogLevel.DEBUG) logger.debugWithThrowable(ex, msg)
    }
    override fun trace(ex: Throwable, msg: () -> String) {
        if (logLevel() >= LogLevel.TRACE) logger.trace(ex, msg)
    }
    override fun infoWithThrowable(ex: Throwable, msg: () -> String) {
        if (logLevel() >= LogLevel.INFO) logger.infoWithThrowable(ex, msg)
    }
    override fun warnMessage(msg: () -> String) {
        if (logLevel() >= LogLevel.WARN) logger.warnMessage(msg)
    }
    override fun traceMessage(msg: () -> String) {
        if (logLevel() >= LogLevel.TRACE) logger.traceMessage(msg)
    }
}
