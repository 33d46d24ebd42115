/*
 * Wraps a callable so that, while it runs, the SelfCallGuard holders report the given object and
 * method.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.Callable

class SelfBoundCallable(
    private val callable: Callable<Any?>,
    private val self: Any,
    private val method: Method
) : Callable<Any?> {
    override fun call(): Any? {
        val previousThis = SelfCallGuard.selfObject.get()
        val previousMethod = SelfCallGuard.selfCallMethod.get()
        SelfCallGuard.selfObject.set(self)
        SelfCallGuard.selfCallMethod.set(method)
        // The finally block restores the earlier values even when the call throws, so nested
        // wrappers unwind back to the outer object and method.
        return try {
            callable.call()
        } finally {
            SelfCallGuard.selfObject.set(previousThis)
            SelfCallGuard.selfCallMethod.set(previousMethod)
        }
    }
}
