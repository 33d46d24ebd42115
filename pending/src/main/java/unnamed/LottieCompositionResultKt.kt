/*
 * Awaits the composition and turns any thrown failure, cancellation included, into null.
 */
package unnamed

import com.airbnb.lottie.LottieComposition

suspend fun CompositionState.awaitOrNull(): LottieComposition? = try {
    await()
} catch (e: Throwable) {
    null
}
