package com.teltelin.swagbucksmobile.utils

import com.teltelin.modules.networking.data.model.response.IpResponse
import com.teltelin.modules.networking.data.service.NoBaseURLApiService
import com.teltelin.swagbucksmobile.di.AppModule
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import androidx.annotation.VisibleForTesting

/**
 * Process-lifetime cache for the device's public IPv4 address.
 *
 * Callers use one of:
 *  - [currentIp] — read the cached value or `null` if not yet fetched; a miss triggers a
 *    background fetch.
 *  - [fetchIp] — `suspend fun` that joins an in-flight fetch or starts one if needed.
 */
@Singleton
class IpProvider @Inject constructor(
    private val noBaseURLApiService: NoBaseURLApiService,
    @param:AppModule.ApplicationScope private val scope: CoroutineScope
) {
    /**
     * In-memory cache. `@Volatile` ensures readers on any thread see the most recent
     * write.
     */
    @Volatile
    private var cachedIp: String? = null

    /**
     * Set once a fetch received a successful HTTP response, even if its body was not
     * stored. After that no further fetches are triggered for the rest of the process.
     */
    @Volatile
    private var hasReceivedDefinitiveResponse: Boolean = false

    /**
     * Handle to the in-flight background fetch, if any.
     */
    @Volatile
    private var inFlightJob: Job? = null

    /**
     * Single-flight decision, synchronized so check-then-start is atomic. Starts a
     * background fetch on the application [scope].
     */
    @Synchronized
    private fun triggerFetchIfIdle() {
        // A stored address is final for the process, so nothing is fetched once one exists.
        if (cachedIp != null) return
        // Stops re-fetching after any 2xx, including one whose body failed validation, so a bad
        // body never causes a retry loop.
        if (hasReceivedDefinitiveResponse) return
        val existing = inFlightJob
        // A fetch still running is shared rather than duplicated. A finished or cancelled job
        // allows a new attempt.
        if (existing != null && existing.isActive) return
        // The job is assigned while the lock is held, so a concurrent caller sees it and returns
        // at the check above.
        inFlightJob = scope.launch {
            try {
                // The network call runs on the IO dispatcher so the scope's own dispatcher is
                // never blocked.
                val response = withContext(Dispatchers.IO) {
                    noBaseURLApiService.fetchIpResponse()
                }
                // A non-2xx response leaves both flags untouched, so the next caller retries.
                if (response.isSuccessful) {
                    // Any 2xx counts as a definitive answer. If the body is missing /
                    // malformed / non-IPv4, [storeIfValid] simply doesn't store it.
                    hasReceivedDefinitiveResponse = true
                    // The flag is set before the value is stored, so readers may briefly see the
                    // flag set while the cache is still null.
                    storeIfValid(response.body())
                }
            } catch (e: Exception) {
                // Leave [cachedIp] as it is; the next call retries.
                Timber.tag("IpProvider").w(e, "IPv4 fetch failed; keeping prior value")
            }
        }
    }

    /**
     * Suspending fetch — joins an in-flight fetch or starts one if needed, then
     * waits for completion.
     *
     * The background coroutine swallows its own exceptions (see [triggerFetchIfIdle]),
     * so after this returns the caller must still tolerate a null [currentIp].
     */
    suspend fun fetchIp() {
        // If a fetch has already run to completion, this starts nothing and the join below returns
        // at once.
        triggerFetchIfIdle()
        // Re-read the in-flight handle (which may have just been set by
        // [triggerFetchIfIdle]) and join it if present.
        val job = inFlightJob
        // Joining a completed job returns immediately. A null job means the cache or a 2xx
        // response already settled the result.
        job?.join()
    }

    /**
     * Returns the cached IPv4 address, or `null` if no validated address has been
     * stored yet. Never performs network I/O itself.
     *
     * On a cache miss this triggers a single-flight background fetch so a later
     * call will get the value, but this call returns `null` immediately.
     */
    val currentIp: String?
        get() {
            // Checked first so a cache hit skips the synchronized call.
            if (cachedIp == null) {
                triggerFetchIfIdle()
            }
            return cachedIp
        }

    /**
     * Stores the IP only when the response is non-null, the `version` is 4, and the
     * `ip` is a well-formed dotted-quad.
     */
    @VisibleForTesting
    internal fun storeIfValid(response: IpResponse?) {
        // A null body from a 2xx response stores nothing, and because the definitive flag is set,
        // it stays null.
        val body = response ?: return
        val ip = body.ip ?: return
        // Checked before the format, so an IPv6 answer is dropped even if its text parses.
        if (body.version != IPV4) return
        if (!isIpv4DottedQuad(ip)) return
        cachedIp = ip
    }

    /**
     * IPv4 dotted-quad validator. Accepts exactly 4 octets, each of 1 to 3 decimal
     * digits with a value in `[0, 255]`.
     */
    private fun isIpv4DottedQuad(s: String): Boolean {
        // A trailing or doubled dot yields an empty part, which the length check rejects. For
        // example, "1.2.3." splits into four parts, the last one empty.
        val parts = s.split(".")
        if (parts.size != IPV4_OCTET_COUNT) return false
        for (part in parts) {
            // Leading zeros pass as long as there are at most three digits. For example, "010" is
            // accepted as 10.
            if (part.isEmpty() || part.length > IPV4_MAX_OCTET_DIGITS) return false
            // Reject any non-digit character before calling toInt() to avoid NumberFormatException.
            for (ch in part) if (!ch.isDigit()) return false
            // At most three digits, all checked above, so this cannot overflow or throw.
            val value = part.toInt()
            // The digit check already excludes a sign, so only the upper bound can fail here.
            if (value < 0 || value > IPV4_MAX_OCTET_VALUE) return false
        }
        return true
    }

    private companion object {
        /**
         * 4 octets in the dotted-quad.
         */
        const val IPV4_OCTET_COUNT = 4

        /**
         * Max decimal digits per octet (`255` = 3 chars). Any longer and we treat
         * it as malformed.
         */
        const val IPV4_MAX_OCTET_DIGITS = 3

        /** Maximum value per IPv4 octet. `255` is the largest 8-bit value. */
        const val IPV4_MAX_OCTET_VALUE = 255

        /** IP version marker we expect back from the field. */
        const val IPV4 = 4


        const val TAG = "IpProvider"
    }
}
