/*
 * Collects device signals (advertiser id, current IP, device name, OS version and the stored user
 * agent) and adds them as query parameters to URLs. initialize() starts two background jobs on the
 * application scope: one fetches the IP and the other loads the advertiser id into a cache. Any
 * value not yet loaded or blank when appendingDeviceSignals runs is left out, so calling
 * initialize early gives fuller URLs.
 */
package com.teltelin.swagbucksmobile.utils

import android.net.Uri
import com.teltelin.swagbucksmobile.di.AppModule
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class DeviceSignalProvider @Inject constructor(
    private val preferenceManager: AppPreferenceManagerInterface,
    private val ipProvider: IpProvider,
    private val googleAdvertisersId: GoogleAdvertisersId,
    private val deviceCharacteristics: DeviceCharacteristics,
    @AppModule.ApplicationScope private val scope: CoroutineScope
) {
    @Volatile
    private var cachedAdvertiserId: String? = null

    /**
     * Each signal is added only if present and non-blank, in this fixed order, which becomes the
     * order of the query parameters.
     */
    private fun deviceSignalQueryParams(): List<Pair<String, String>> {
        val params = mutableListOf<Pair<String, String>>()
        cachedAdvertiserId?.takeIf { it.isNotBlank() && it != ZERO_GAID }
            ?.let { params += KEY_ANDROID_AID to it }
        ipProvider.getCurrentIp()?.takeIf { it.isNotBlank() }
            ?.let { params += KEY_U_IP to it }
        deviceCharacteristics.getDeviceName().takeIf { it.isNotBlank() }
            ?.let { params += KEY_DEVICE_NAME to it }
        deviceCharacteristics.getOsVersion().takeIf { it.isNotBlank() }
            ?.let { params += KEY_OS_VERSION to it }
        preferenceManager.getString("pref_key_user_agent")?.takeIf { it.isNotBlank() }
            ?.let { params += KEY_UA to it }
        return params
    }

    private suspend fun refreshAdvertiserId() {
        // A Failure keeps the earlier cached id, while a Success with a blank or all-zero id
        // clears the cache to null.
        when (val result = googleAdvertisersId.advertiserId()) {
            is GoogleAdvertisersId.Result.Success ->
                cachedAdvertiserId = result.advertiserId.takeIf { it.isNotBlank() && it != ZERO_GAID }
            is GoogleAdvertisersId.Result.Failure -> Unit
        }
    }

    fun appendingDeviceSignals(urlString: String): String {
        val params = deviceSignalQueryParams()
        if (params.isEmpty()) return urlString
        return Uri.parse(urlString).buildUpon().apply {
            params.forEach { (name, value) -> appendQueryParameter(name, value) }
        }.build().toString()
    }

    /**
     * The jobs run separately so a slow or failing IP fetch does not hold up the advertiser id;
     * each logs its own exception, and this method returns at once.
     */
    fun initialize() {
        scope.launch {
            try {
                ipProvider.fetchIp()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "ipProvider.fetchIp failed")
            }
        }
        scope.launch {
            try {
                refreshAdvertiserId()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "refreshAdvertiserId failed")
            }
        }
    }

    private companion object {
        const val TAG = "DeviceSignals"

        const val KEY_ANDROID_AID = "android_advertiser_id"
        const val KEY_U_IP = "u_ip"
        const val KEY_DEVICE_NAME = "device_name"
        const val KEY_OS_VERSION = "os_version"
        const val KEY_UA = "ua"
        const val ZERO_GAID = "00000000-0000-0000-0000-000000000000"
    }
}
