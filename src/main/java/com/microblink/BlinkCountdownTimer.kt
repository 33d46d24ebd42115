/*
 * Runs a countdown in its own coroutine scope. Each non-zero remaining time goes to onTick, and
 * the single ZERO that ends the flow goes to onFinished.
 */
package com.microblink

import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Countdown timer using [FlowCountdownTimer] internally.
 */
internal class BlinkCountdownTimer @JvmOverloads constructor(
    total: Long,
    interval: Long,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    private val coroutineTimer = FlowCountdownTimer(
        total.toDuration(DurationUnit.MILLISECONDS),
        interval.toDuration(DurationUnit.MILLISECONDS)
    )

    fun start(onTick: (Duration) -> Unit, onFinished: () -> Unit) {
        coroutineScope.launch {
            coroutineTimer.collect {
                if (it == ZERO) {
                    onFinished()
                } else {
                    onTick(it)
                }
            }
        }
    }

    fun cancel() {
        // Cancels the whole scope, including one passed in by the caller, so a later start runs
        // nothing.
        coroutineScope.cancel()
    }

}
