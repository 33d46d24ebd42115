/*
 * Reads the device's Google advertising ID on the IO dispatcher, saves it to preferences and wraps
 * the outcome in a result type. If reading throws, it returns Failure holding the Play services
 * availability code and the exception, and saves nothing. When limit ad tracking is on, an empty
 * string is saved and returned in place of the ID.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext

public class AdvertiserIdProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesStore: PreferencesStore,
) {
	public sealed interface AdvertiserIdResult {
		public data class Success(val advertiserId: String) : AdvertiserIdResult

		public data class Failure(val error: Int?, val throwable: Throwable) : AdvertiserIdResult
	}

	public suspend fun advertiserId(): AdvertiserIdResult? = withContext(Dispatchers.IO) {
		runCatching {
			AdvertisingIdClient.getAdvertisingIdInfo(context)
		}.onFailure { throwable ->
			Timber.d("Google advertiser id not found. Checking google play services")
			// This non-local return leaves the withContext block on failure, so getOrThrow below
			// only runs after a successful read and never throws.
			return@withContext AdvertiserIdResult.Failure(googlePlayServicesStatus(), throwable)
		}.getOrThrow().run {
			val advertiserId = when {
				// A null here, or a null id, becomes an empty string in both the saved value and
				// the Success result.
				isLimitAdTrackingEnabled -> null
				else -> id
			}

			preferencesStore.save("google_advertiser_id", advertiserId ?: "")
			AdvertiserIdResult.Success(advertiserId ?: "")
		}
	}

    /**
     * Any exception from the availability check yields null, so a Failure with a null error means
     * the status itself could not be read.
     */
    private fun googlePlayServicesStatus(): Int? = runCatching {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
    }.getOrNull()
}
