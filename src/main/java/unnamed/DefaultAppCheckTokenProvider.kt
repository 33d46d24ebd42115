package unnamed

import com.teltelin.core.security.integrity.exception.IntegrityException
import com.teltelin.core.security.integrity.exception.InternalIntegrityException

/**
 * The token of the executor; a failed fetch is thrown as an [InternalIntegrityException], the kind
 * [ExponentialBackoffAppCheckTokenProviderDecorator] retries.
 */
class DefaultAppCheckTokenProvider(
    private val tokenExecutor: TokenExecutor
) : AppCheckTokenProvider {

    @Throws(IntegrityException::class)
    override suspend fun provideAppCheckToken(): String? =
        tokenExecutor.getToken().getOrElse { throw InternalIntegrityException(it) }
}
