package unnamed

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Calls an offer's impression URL (a tracking link of the offer's network), once per call.
 * Returns whether the link answered with a success code; a failure is only logged.
 */
class LogImpressionUseCase @Inject constructor() {
    private val client = OkHttpClient()

    suspend operator fun invoke(impressionUrl: String): Boolean = execute(impressionUrl)

    suspend fun execute(impressionUrl: String): Boolean = withContext(Dispatchers.IO) {
        try {
            client.newCall(Request.Builder().url(impressionUrl).get().build()).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            Timber.tag("ImpressionTracking").w(e, "Impression URL failed: %s", impressionUrl)
            false
        }
    }
}
