/*
 * Fetches the IP address returned by a fixed endpoint once in the background and caches it. getIp
 * returns whatever is cached and starts a fetch if nothing is cached. awaitFetch starts one if
 * needed and suspends until it finishes. triggerFetchIfIdle is synchronized, so concurrent callers
 * start at most one active fetch. After any successful response no further fetch starts, even if
 * the body held no usable IPv4.
 */
package unnamed

import com.teltelin.core.networking.service.NoBaseURLApiService
import com.teltelin.core.networking.model.response.NetworkIpResponse as IpResult
import com.teltelin.core.shared.di.ApplicationScope

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import androidx.annotation.VisibleForTesting

@Singleton
class IpProvider @Inject constructor(
    private val noBaseURLApiService: NoBaseURLApiService,
    @ApplicationScope private val scope: CoroutineScope,
) {
    @Volatile
    private var cachedIp: String? = null

    @Volatile
    private var fetchJob: Job? = null

    @Volatile
    private var fetchDone: Boolean = false

    suspend fun awaitFetch() {
        triggerFetchIfIdle()
        fetchJob?.join()
    }

    /**
     * Does not block, so the first call usually returns null while the fetch runs.
     */
    fun getIp(): String? {
        if (cachedIp == null) {
            triggerFetchIfIdle()
        }
        return cachedIp
    }

    private fun isValidIpv4(ip: String): Boolean {
        val parts = ip.split('.')
        if (parts.size != IPV4_PART_COUNT) return false
        // The length check runs before toInt, which keeps the parse within Int range.
        return parts.all { part ->
            part.isNotEmpty() &&
                part.length <= MAX_OCTET_LENGTH &&
                part.all { it.isDigit() } &&
                part.toInt() in 0..MAX_OCTET_VALUE
        }
    }

    @Synchronized
    private fun triggerFetchIfIdle() {
        // Only a successful HTTP response sets fetchDone; exceptions and unsuccessful responses
        // leave it false, so a later call retries.
        if (cachedIp != null || fetchDone) return
        val current = fetchJob
        if (current != null && current.isActive) return

        fetchJob =
            scope.launch {
                try {
                    val response =
                        withContext(Dispatchers.IO) {
                            noBaseURLApiService.getIp(NoBaseURLApiService.Companion.IP_BASE_URL)
                        }
                    if (response?.isSuccessful == true) {
                        fetchDone = true
                        onIpResult(response.body()?.let { IpResult(it.ip, it.version) })
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "IPv4 fetch failed; keeping prior value")
                }
            }
    }

    @VisibleForTesting
    fun onIpResult(result: IpResult?) {
        val ip = result?.ip ?: return
        val version = result.version ?: return
        if (version != IP_VERSION || !isValidIpv4(ip)) return
        cachedIp = ip
    }

    private companion object {
        const val TAG = "IpProvider"
        const val IPV4_PART_COUNT = 4
        const val IP_VERSION = 4
        const val MAX_OCTET_LENGTH = 3
        const val MAX_OCTET_VALUE = 255
    }
}
