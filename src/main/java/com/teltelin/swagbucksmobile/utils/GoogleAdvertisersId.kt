/*
 * Looks up the Google advertising id on the IO dispatcher, saves it under "google_advertiser_id"
 * and returns it as a Result. When limit-ad-tracking is on, null is saved and Success carries an
 * empty string, so callers must treat empty as no id. A failed lookup saves nothing and returns
 * Failure with the Play Services availability code.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject
import com.teltelin.swagbucksmobile.view.common.AdvertiserListner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext

class GoogleAdvertisersId @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferenceManager: AppPreferenceManager
) {
    sealed interface Result {
        data class Success(val advertiserId: String) : Result
        /**
         * error is the GoogleApiAvailability status code, or null if that check itself threw.
         */
        data class Failure(val error: Int?, val throwable: Throwable) : Result
    }

    private fun isGooglePlayServicesAvailable() = runCatching {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
    }.getOrNull()

    /**
     * getAdvertisingIdInfo blocks, so it must stay off the main thread.
     */
    suspend fun advertiserId() = withContext(Dispatchers.IO) {
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .fold(
                onSuccess = { info ->
                    val advertiserId = if (info.isLimitAdTrackingEnabled.not()) info.id else null
                    preferenceManager.save("google_advertiser_id", advertiserId)
                    Result.Success(advertiserId ?: "")
                },
                onFailure = {
                    Lg.e(TAG, "Google advertiser id not found. Checking google play services")
                    Result.Failure(isGooglePlayServicesAvailable(), it)
                }
            )
    }

    /**
     * The legacy screens' form (LoginFragment): looks the id up as [advertiserId] does (saving it
     * under "google_advertiser_id"), then tells the listener on the main thread.
     */
    fun advertiserId(listener: AdvertiserListner) {
        // The listener receives no value and is called even after a Failure, so it has to read the
        // saved preference, which a failure leaves unchanged.
        MainScope().launch {
            advertiserId()
            listener.onAdvertiserReceive()
        }
    }

    companion object {
        val TAG: String = GoogleAdvertisersId::class.java.name
    }
}
