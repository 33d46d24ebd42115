/*
 * Reads the device advertising ID through Play services, returning null with a warning if the
 * lookup throws for any reason.
 */
package io.heap.core.identifier.google

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.heap.core.identifier.AdvertiserIdRetriever
import unnamed.Logger

class GoogleAdvertiserIdRetriever : AdvertiserIdRetriever {
    override fun getAdvertiserId(context: Context): String? {
        val idInfo = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            Logger.instance.warn("Failed to retrieve advertiser ID. Returning null.", throwable = e)
            return null
        }

        val adId = idInfo.id

        // The all-zero ID is only logged and is still returned as is, not turned into null, so
        // callers must check for it themselves.
        if (adId == ZERO_AD_ID) {
            Logger.instance.info(
                "Ad ID is 00000000-0000-0000-0000-000000000000. This happens on API level 33 when the com.google.android.gms.permission.AD_ID permission is not declared. " +
                    "It is also possible the user has set limitAdTrackingEnabled to true."
            )
        }

        return adId
    }

    companion object {
        const val ZERO_AD_ID = "00000000-0000-0000-0000-000000000000"
    }
}
