package unnamed

import com.teltelin.core.security.integrity.exception.IntegrityException

/**
 * The App Check token a request is sent with.
 */
interface AppCheckTokenProvider {
    @Throws(IntegrityException::class)
    suspend fun provideAppCheckToken(): String?
}
