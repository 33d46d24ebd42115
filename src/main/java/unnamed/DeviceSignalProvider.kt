package unnamed

import android.net.Uri
import com.teltelin.core.shared.di.ApplicationScope
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.utils.DeviceCharacteristics
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Attaches device signals (advertiser ID, IP, device name, OS version and user agent) to URLs as
 * query parameters.
 */
@Singleton
class DeviceSignalProvider @Inject constructor(
    private val preferencesStore: PreferencesStore,
    private val ipProvider: IpProvider,
    private val googleAdvertisersId: AdvertiserIdProvider,
    private val deviceCharacteristics: DeviceCharacteristics,
    @ApplicationScope private val scope: CoroutineScope,
) {
    // Cached advertiser ID; null until fetched, or when the fetched ID is blank or the nil UUID.
    @Volatile
    private var advertiserId: String? = null

    /**
     * Starts the background fetches of the IP address and the advertiser ID on [scope]. Failures are
     * logged and otherwise ignored.
     */
    fun initialize() {
        // Each fetch runs in its own coroutine with its own catch, so a slow or failing IP fetch
        // never delays or cancels the advertiser ID fetch.
        scope.launch {
            try {
                ipProvider.awaitFetch()
            } catch (e: Exception) {
                Timber.w(e, "ipProvider.fetchIp failed")
            }
        }
        scope.launch {
            try {
                refreshAdvertiserId()
            } catch (e: Exception) {
                Timber.w(e, "refreshAdvertiserId failed")
            }
        }
    }

    private suspend fun refreshAdvertiserId() {
        val result = googleAdvertisersId.advertiserId()
        // Any non-success result leaves the cached ID as it was.
        if (result is AdvertiserIdProvider.AdvertiserIdResult.Success) {
            val id = result.advertiserId
            // A blank or nil-UUID ID is cached as null, so it is never sent.
            advertiserId = id.takeIf { it.isNotBlank() && it != NULL_ADVERTISER_ID }
        }
    }

    /**
     * Decorate [urlString] with up to five device-signal query params (advertiser ID, IP,
     * `device_name`, `os_version`, and UA). Returns [urlString] unchanged when no signals are
     * available. Individual missing signals are skipped — partial params are still appended.
     */
    fun appendDeviceParams(urlString: String): String {
        val pairs = deviceSignalQueryParams()
        // With no signals, the input is returned as-is without going through Uri parsing.
        if (pairs.isEmpty()) return urlString
        val builder = Uri.parse(urlString).buildUpon()
        for ((key, value) in pairs) {
            // Adds the parameter even if the URL already has one with the same name; it does not
            // replace it.
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    /**
     * Returns the device-signal query params (advertiser ID, IP, `device_name`, `os_version`, and UA)
     * as a list of name-value pairs in stable order, skipping any individual signals that are
     * unavailable or blank.
     */
    fun deviceSignalQueryParams(): List<Pair<String, String>> {
        // Order is fixed: advertiser ID, IP, device name, OS version, then UA.
        val params = mutableListOf<Pair<String, String>>()
        // -- Advertiser ID --
        advertiserId
            ?.takeUnless { it.isBlank() || it == NULL_ADVERTISER_ID }
            ?.let { params += ADVERTISER_ID_PARAM to it }
        // -- IP address --
        ipProvider.getIp()
            ?.takeUnless { it.isBlank() }
            ?.let { params += IP_PARAM to it }
        // -- Device name --
        deviceCharacteristics.deviceName
            ?.takeUnless { it.isBlank() }
            ?.let { params += DEVICE_NAME_PARAM to it }
        // -- OS version --
        deviceCharacteristics.osVersion
            ?.takeUnless { it.isBlank() }
            ?.let { params += OS_VERSION_PARAM to it }
        // -- User agent stored in preferences --
        preferencesStore.withBlocking { getString("pref_key_user_agent") }
            ?.takeUnless { it.isBlank() }
            ?.let { params += UA_PARAM to it }
        return params
    }

    private companion object {
        // Nil UUID; never sent as an advertiser ID.
        const val NULL_ADVERTISER_ID = "00000000-0000-0000-0000-000000000000"

        /**
         * These names form the query string sent out; renaming one changes every decorated URL.
         */
        const val ADVERTISER_ID_PARAM = "android_advertiser_id"
        const val IP_PARAM = "u_ip"
        const val DEVICE_NAME_PARAM = "device_name"
        const val OS_VERSION_PARAM = "os_version"
        const val UA_PARAM = "ua"
    }
}
