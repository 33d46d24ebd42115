package unnamed

import java.lang.reflect.Method
import java.util.concurrent.Callable

class SelfBoundCallable(
    private val callable: Callable<Any?>,
    private val self: Any,
    private val method: Method
) : Callable<Any?> {
    override fun call(): Any? {
        // The earlier values are put back in finally, so nested or throwing calls leave the outer
        // binding unchanged.
        val previousThis = SelfCallGuard.instance.selfObject.get()
        val previousMethod = SelfCallGuard.instance.selfMethod.get()
        SelfCallGuard.instance.selfObject.set(self)
        SelfCallGuard.instance.selfMethod.set(method)
        return try {
            callable.call()
        } finally {
            SelfCallGuard.instance.selfObject.set(previousThis)
            SelfCallGuard.instance.selfMethod.set(previousMethod)
        }
    }
}
