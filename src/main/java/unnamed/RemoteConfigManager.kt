/*
 * Reads settings from Firebase Remote Config. initialize must run first: it sets a 30-second
 * minimum fetch interval and loads the XML defaults. It then fetches and activates the remote
 * values, trying up to three times, and signals success on refreshFlow. The getters read JSON
 * strings by key and parse them with Gson. Blank, null or malformed values fall back to in-app
 * defaults, so callers never see a parse error.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.teltelin.core.config.R
import com.teltelin.core.config.remote.model.FeatureFlags
import com.teltelin.core.config.remote.model.Screen
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.config.remote.model.ScreensConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Singleton
class RemoteConfigManager @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    @RemoteConfigModule.Gson private val gson: Gson
) {
    companion object {
        /**
         * This is the minimum number of seconds between fetches, passed to the settings in
         * initialize.
         */
        private const val FETCH_INTERVAL_SECONDS = 30L
        private const val SCREENS_CONFIG_KEY = "screensConfig"
        private const val FEATURE_FLAGS_KEY = "featureFlags"
        private const val MAGIC_RECEIPTS_COUNTRIES_KEY = "magicReceiptsEnabledCountries"
        private val DEFAULT_MAGIC_RECEIPT_COUNTRIES = listOf("US", "CA")
    }
    
    // SharedFlow that emits Unit when RC is successfully fetched and activated
    private val refreshRequests: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 1
    )
    /**
     * Because replay is 1, a collector that starts after a successful fetch still gets that last
     * signal at once.
     */
    val refreshFlow: SharedFlow<Unit> = refreshRequests.asSharedFlow()
    
    fun getFeatureFlags(): FeatureFlags {
        val json = remoteConfig.getString(FEATURE_FLAGS_KEY)
        // A blank value skips Gson and gives the default FeatureFlags.
        if (json.isBlank()) return FeatureFlags()
        
        return try {
            // A null result from Gson also maps to the defaults.
            gson.fromJson(json, FeatureFlags::class.java) ?: FeatureFlags()
        } catch (e: JsonSyntaxException) {
            Timber.d("Failed to parse featureFlags: ${e.message}")
            FeatureFlags()
        }
    }
    
    fun getMagicReceiptsEnabledCountries(): List<String> {
        val json = remoteConfig.getString(MAGIC_RECEIPTS_COUNTRIES_KEY)
        if (json.isBlank()) return DEFAULT_MAGIC_RECEIPT_COUNTRIES
        
        return try {
            // The value must be a JSON array of strings, for example ["US","MX"], which gives
            // listOf("US","MX"). A parse failure gives US and CA.
            gson.fromJson(json, Array<String>::class.java)?.toList() ?: DEFAULT_MAGIC_RECEIPT_COUNTRIES
        } catch (e: JsonSyntaxException) {
            Timber.d("Failed to parse magicReceiptsEnabledCountries: ${e.message}")
            DEFAULT_MAGIC_RECEIPT_COUNTRIES
        }
    }

    fun getScreens(): List<Screen> {
        val json = remoteConfig.getString(SCREENS_CONFIG_KEY)
        if (json.isBlank()) return emptyList()
        
        return try {
            val config = gson.fromJson(json, ScreensConfig::class.java)
            config?.screens ?: emptyList()
        } catch (e: JsonSyntaxException) {
            Timber.d("Failed to parse screensConfig: ${e.message}")
            emptyList()
        }
    }

    fun findScreen(id: ScreenId): Screen? {
        // This re-reads and re-parses the JSON on every call. It returns the first screen whose id
        // matches, or null if none does.
        return getScreens().find { it.id == id }
    }

    /**
     * This is the same lookup as findScreen.
     */
    fun getScreen(id: ScreenId): Screen? = findScreen(id)

    /** The flags in effect: the last activated values, else the in-app defaults. */
    fun getConfig(): FeatureFlags = getFeatureFlags()

    /** Fetches and activates the remote values (the start-up fetch of the Application). */
    suspend fun fetchConfig() = initialize()

    /**
     * The raw stored value is returned, with no parsing or fallback.
     */
    fun getRemoteString(key: String): String {
        return remoteConfig.getString(key)
    }
    
    suspend fun initialize() {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_SECONDS)
            .build()
        
        // The settings and defaults are awaited before fetching, so the getters have defaults even
        // if every fetch fails.
        remoteConfig.setConfigSettingsAsync(configSettings).await()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).await()
        
        val maxRetries = 3
        // There are up to three attempts with a 2-second pause between them, so at most about 4
        // seconds is spent waiting.
        for (attempt in 1..maxRetries) {
            try {
                remoteConfig.fetchAndActivate().await()
                // Signal that RC has refreshed successfully
                refreshRequests.tryEmit(Unit)
                // Returning here stops any further retries once a fetch succeeds.
                return
            } catch (e: Exception) {
                // After the last failure the error is only logged. No exception reaches the
                // caller, refreshFlow does not emit, and the getters keep the defaults or the last
                // activated values.
                if (attempt == maxRetries) {
                    Timber.e(e, "Remote config fetch failed")
                } else {
                    delay(2000)
                }
            }
        }
    }
}
