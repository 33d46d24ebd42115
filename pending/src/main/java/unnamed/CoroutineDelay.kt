/*
 * Suspends a coroutine for a set time by handing its continuation to the context's Delay, or to
 * DefaultDelay when the interceptor is not one. Durations are rounded up to whole milliseconds
 * first, and zero or negative times return at once without suspending.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine { }

suspend fun delayMillis(millis: Long) {
    if (millis <= 0L) return
    suspendCancellableCoroutine<Unit> { cont ->
        if (millis < Long.MAX_VALUE) {
            cont.context.delay.scheduleResumeAfterDelay(millis, cont)
        }
    }
}

suspend fun delayFor(duration: Duration) {
    delayMillis(duration.toDelayMillis())
}

val CoroutineContext.delay: Delay get() = this[ContinuationInterceptor] as? Delay ?: DefaultDelay

// Rounds a positive duration up to whole milliseconds; anything else means no delay.
fun Duration.toDelayMillis(): Long = when (isPositive()) {
    true -> plus(999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    false -> 0L
}
