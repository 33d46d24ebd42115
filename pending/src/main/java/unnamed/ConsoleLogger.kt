/*
 * Prints each message to standard output as LEVEL(simple class name): message; the two
 * throwable-taking methods add the stack trace, with logThrowable labelled WARN rather than ERROR.
 */
package unnamed

class ConsoleLogger(private val clazz: Class<*>) : Logger8 {

    override fun info(msg: String) {
        println("INFO(${clazz.simpleName}): $msg")
    }

    override fun error(ex: Throwable, msg: String) {
        println("ERROR(${clazz.simpleName}): $msg")
        ex.printStackTrace(System.out)
    }

    override fun logThrowable(ex: Throwable, msg: String) {
        println("WARN(${clazz.simpleName}): $msg")
        ex.printStackTrace(System.out)
    }

    override fun debug(msg: String) {
        println("DEBUG(${clazz.simpleName}): $msg")
    }

    override fun warn(msg: String) {
        println("WARN(${clazz.simpleName}): $msg")
    }
}
