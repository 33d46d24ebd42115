package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Millisecond variant of [withInfiniteAnimationFrameNanos]: [onFrame] receives the frame time
 * in milliseconds.
 */
suspend inline fun <R> withInfiniteAnimationFrameMillis(
    crossinline onFrame: (frameTimeMillis: Long) -> R
): R = withInfiniteAnimationFrameNanos { onFrame(it / 1_000_000) }

/**
 * Waits for the next frame via [onWithFrameNanos]. When the context carries an
 * [InternalWithFrameClock], the wait runs inside its [InternalWithFrameClock.withFrameClock].
 */
suspend fun <R> withInfiniteAnimationFrameNanos(
    onFrame: (nanos: Long) -> R
): R {
    val frameClock = coroutineContext[InternalWithFrameClock]
    // With no clock in the context, the frame is awaited directly instead of through a clock.
    return if (frameClock == null) {
        onWithFrameNanos(onFrame)
    } else {
        // The clock wraps the whole frame wait, not only the callback.
        frameClock.withFrameClock { onWithFrameNanos(onFrame) }
    }
}
