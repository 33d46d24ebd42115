/*
 * Wraps a token provider with retries that back off exponentially after internal or
 * too-many-requests integrity failures, while any other exception passes straight to the caller.
 */
package unnamed

import androidx.annotation.IntRange
import com.teltelin.core.security.integrity.exception.IntegrityException
import com.teltelin.core.security.integrity.exception.InternalIntegrityException
import com.teltelin.core.security.integrity.exception.TooManyRequestsIntegrityException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class ExponentialBackoffAppCheckTokenProviderDecorator(
    private val appCheckTokenProvider: AppCheckTokenProvider,
    @IntRange(from = 1) private val maxAttempts: Int = Int.MAX_VALUE,
    private val initialDelayMillis: Long = 500L,
    private val maxDelayMillis: Long = 4_000L,
    private val backoffFactor: Double = 2.0,
) : AppCheckTokenProvider {

    @Throws(IntegrityException::class)
    override suspend fun provideAppCheckToken(): String? {
        var currentDelay = initialDelayMillis
        // Makes up to maxAttempts - 1 guarded calls, and the final call below lets its exception
        // escape. With maxAttempts of 1 this loop runs zero times.
        repeat(maxAttempts - 1) {
            try {
                return appCheckTokenProvider.provideAppCheckToken()
            } catch (e: InternalIntegrityException) {
                delay(currentDelay.milliseconds)
                // With the defaults, the waits are 500, 1000, 2000 and 4000 ms, then stay capped
                // at 4000.
                currentDelay = (currentDelay * backoffFactor).toLong().coerceAtMost(maxDelayMillis)
            } catch (e: TooManyRequestsIntegrityException) {
                delay(currentDelay.milliseconds)
                currentDelay = (currentDelay * backoffFactor).toLong().coerceAtMost(maxDelayMillis)
            }
        }

        // The last attempt runs without a catch, so its failure reaches the caller.
        return appCheckTokenProvider.provideAppCheckToken()
    }
}
