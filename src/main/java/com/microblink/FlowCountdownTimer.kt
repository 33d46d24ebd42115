/*
 * Emits the time left on a countdown and lines each wait up with the interval so that time spent
 * in the collector does not add up as drift. collect sets a fixed end time from the monotonic
 * clock. Each tick emits, measures how long the emit took, and then waits until the next interval
 * boundary or until the end. A final ZERO marks completion.
 */
package com.microblink

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Countdown timer that emits time left on every [interval].
 */
internal class FlowCountdownTimer internal constructor(
    private val total: Duration,
    private val interval: Duration
) : Flow<Duration> {

    private fun elapsed(): Duration = SystemClock.elapsedRealtimeNanos().nanoseconds
    private suspend fun measure(function: suspend () -> Unit): Duration {
        val start = elapsed()
        function()
        return elapsed() - start
    }

    private operator fun Duration.rem(modulo: Duration): Duration =
        (inWholeNanoseconds % modulo.inWholeNanoseconds).nanoseconds

    internal fun toDelayMillis(d: Duration): Long =
        if (d > ZERO) d.inWholeMilliseconds.coerceAtLeast(1) else 0

    private suspend fun tick(collector: FlowCollector<Duration>, timeLeft: Duration) {
        var duration = measure { collector.emit(timeLeft) }

        val remainder = timeLeft - duration

        duration = if (remainder < interval) {
            remainder.coerceAtLeast(ZERO)
        } else {
            // With a 1s interval, an emit taking 300ms or 1.3s leaves a 300ms remainder, so the
            // delay is 700ms either way.
            interval - duration.rem(interval)
        }

        delay(toDelayMillis(duration))
    }

    override suspend fun collect(collector: FlowCollector<Duration>) {
        var timeLeft: Duration
        val startTime = SystemClock.elapsedRealtime().milliseconds

        val endTime = startTime + total
        timeLeft = total

        while (timeLeft > ZERO) {
            tick(collector, timeLeft)
            timeLeft = endTime - SystemClock.elapsedRealtime().milliseconds
        }
        collector.emit(ZERO)
    }
}
