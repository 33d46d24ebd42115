/*
 * Chooses how loggers are built and adapts them to the Logger8 interface. loggerConstructor makes
 * one trial Slf4jLogger; if its class cannot be loaded it returns a NoopLogger constructor, and it
 * rethrows any other failure. LoggerAdapter forwards each call to the lambda-taking Logger
 * methods.
 */
package unnamed

import kotlin.reflect.KClass

internal object LoggerFactory {
    fun Logger.adapt(): Logger8 = LoggerAdapter(this)

    fun loggerConstructor(): (KClass<*>) -> Logger =
        try {
            // Fails with a missing class when the backing logging library is absent
            Slf4jLogger(LoggerFactory::class)
            Slf4jLoggerConstructor
        } catch (e: Throwable) {
            // Throwable is caught because NoClassDefFoundError is an Error, not an Exception.
            if (e is ClassNotFoundException || e is NoClassDefFoundError) {
                NoopLoggerConstructor
            } else throw e
        }

    private class LoggerAdapter(private val logger: Logger) : Logger8 {
        override fun info(msg: String) {
            logger.info { msg }
        }

        override fun error(ex: Throwable, msg: String) {
            logger.error(ex) { msg }
        }

        override fun logThrowable(ex: Throwable, msg: String) {
            // logThrowable is mapped to the fatal level, not to error.
            logger.fatal(ex) { msg }
        }

        override fun debug(msg: String) {
            logger.debug { msg }
        }

        override fun warn(msg: String) {
            logger.warn { msg }
        }
    }

    private object Slf4jLoggerConstructor: (KClass<*>) -> Logger {
        override fun invoke(cls: KClass<*>): Logger = Slf4jLogger(cls)
    }

    private object NoopLoggerConstructor: (KClass<*>) -> Logger {
        override fun invoke(cls: KClass<*>): NoopLogger = NoopLogger(cls)
    }
}
