/*
 * Lets a caller mark, per thread, that it is running a method on a receiver, and lets later code
 * ask whether a call is that same method on that same receiver. callWithSelf saves and restores
 * the previous pair, so nested calls unwind correctly.
 */
package unnamed

import java.lang.reflect.Method

// Remembers, per thread, which receiver and method are currently being invoked.
object SelfCallGuard {

    @PublishedApi
    internal val selfObject = ThreadLocal<Any?>()
    @PublishedApi
    internal val selfCallMethod = ThreadLocal<Method>()

    inline fun <T> callWithSelf(self: Any, method: Method, block: () -> T): T {
        val previousSelf = selfObject.get()
        val previousMethod = selfCallMethod.get()
        selfObject.set(self)
        selfCallMethod.set(method)
        // Restoring in finally brings back the outer pair even when block throws.
        try {
            return block()
        } finally {
            selfObject.set(previousSelf)
            selfCallMethod.set(previousMethod)
        }
    }

    fun sameSignature(m1: Method, m2: Method): Boolean {
        return m1.name == m2.name
            && m1.parameterTypes.contentEquals(m2.parameterTypes)
    }

    fun isSelfCall(self: Any, method: Method) : Boolean {
        if (selfObject.get() === self) {
            val currentMethod = selfCallMethod.get()
            if (sameSignature(currentMethod, method)) {
                return true
            }
        }
        return false
    }
}
