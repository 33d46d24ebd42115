/*
 * Waits on a given thread for a coroutine's result by parking that thread until the coroutine
 * completes. joinBlocking registers the optional event loop with gb8.N, loops between R() and
 * parking, and unregisters it with gb8.I. Y wakes the waiting thread when called from another
 * thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

internal class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    private val thread: Thread,
    private val eventLoop: gb8?
) : q4<T>(parentContext, true, true) {
    override fun L0(): Boolean = true

    /**
     * Calls from the waiting thread itself do nothing. Otherwise yb.a() handles the wakeup when
     * present, or LockSupport unparks the thread.
     */
    override fun Y(state: Any?) {
        if (Thread.currentThread() != thread)
            yb.a()?.g(thread) ?: LockSupport.unpark(thread)
    }

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        yb.a()?.d()
        try {
            if (eventLoop != null) gb8.N(eventLoop, false, 1, null)
            try {
                while (true) {
                    // With no event loop the park time is Long.MAX_VALUE, so the thread sleeps
                    // until Y unparks it.
                    val parkNanos = eventLoop?.R() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    yb.a()?.c(this, parkNanos)
                        ?: LockSupport.parkNanos(this, parkNanos)
                    // ## Check for interrupt
                    if (Thread.interrupted())
                        // An interrupt is passed to b0 and the loop continues until isCompleted.
                        b0(InterruptedException())
                }
            } finally {
                // Runs even if the loop throws, so every gb8.N is paired with gb8.I.
                if (eventLoop != null) gb8.I(eventLoop, false, 1, null)
            }
        } finally {
            yb.a()?.h()
        }
        val state = suc.h(A0())
        (state as? qd4)?.let { throw it.a }
        return state as T
    }
}
