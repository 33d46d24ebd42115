/*
 * Turns the Firebase Remote Config parameters screensConfig and featureFlags into an AppConfig.
 * initialize sets the fetch interval and the XML defaults. fetchConfig fetches, activates and
 * parses once, and setupRealTimeUpdates activates and re-parses each time changed keys are pushed.
 * Both paths go through parseConfig, which reads the currently active values and never throws: a
 * missing or bad parameter leaves an empty screen list or default FeatureFlags.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.config.AppConfig
import com.teltelin.swagbucksmobile.config.FeatureFlags
import com.teltelin.swagbucksmobile.config.ScreenConfig
import com.teltelin.swagbucksmobile.di.AppModule
import kotlinx.coroutines.tasks.await
import javax.inject.Inject
import unnamed.Logger

class RemoteConfigRepository @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    @AppModule.RemoteConfigGson private val gson: Gson
) {
    companion object {
        /**
         * Fetches issued within 30 seconds of the last successful one are served from the cached
         * values instead of reaching the backend.
         */
        private const val MINIMUM_FETCH_INTERVAL_SECONDS = 30L
    }

    private fun isValidJson(json: String): Boolean {
        return try {
            // Only a JSON object or array counts as valid. A bare primitive such as 42 parses but
            // yields false, and malformed text throws JsonSyntaxException, which is mapped to
            // false.
            JsonParser.parseString(json).isJsonObject || JsonParser.parseString(json).isJsonArray
        } catch (e: JsonSyntaxException) {
            false
        }
    }

    private fun parseConfig(): AppConfig {
        var screens: List<ScreenConfig> = emptyList()
        var flags = FeatureFlags()

        try {
            val screensJson = remoteConfig.getString("screensConfig")
            val flagsJson = remoteConfig.getString("featureFlags")


            // Parse screensConfig
            if (screensJson.isNotBlank() && isValidJson(screensJson)) {
                try {
                    // screensConfig is read as a whole AppConfig object and only its screens field
                    // is kept, so the parameter must be an object wrapping a screens array. A bare
                    // top-level array fails here and is caught.
                    screens = gson.fromJson(screensJson, AppConfig::class.java).screens
                } catch (e: JsonSyntaxException) {
                    Logger.error("Failed to parse screens_config: ${e.message}")
                }
            } else {
                Logger.error("Invalid or empty screensConfig: $screensJson")
            }

            // Parse featureFlagJson
            if (flagsJson.isNotBlank() && isValidJson(flagsJson)) {
                try {
                    flags = gson.fromJson(flagsJson, FeatureFlags::class.java)
                } catch (e: JsonSyntaxException) {
                    Logger.error("Failed to parse featureFlagJson: ${e.message}")
                }
            } else {
                Logger.error("Invalid or empty featureFlagJson: $flagsJson")
            }
        } catch (e: Exception) {
            Logger.error("Error parsing config: ${e.message}")
        }

        return AppConfig(screens, flags)
    }

    suspend fun fetchConfig(): Result<AppConfig> = try {
        val fetched = remoteConfig.fetchAndActivate().await()
        // fetchAndActivate also returns false when nothing new was activated, so this counts as a
        // failure only if the active value, fetched or default, is empty as well.
        if (!fetched && remoteConfig.getString("screensConfig").isEmpty()) {
            Logger.error("Remote Config fetch failed")
            Result.failure(Exception("Remote Config fetch failed"))
        } else {
            Result.success(parseConfig())
        }
    } catch (e: Exception) {
        Logger.error("Error fetching config: ${e.message}")
        Result.failure(e)
    }

    suspend fun initialize() {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(MINIMUM_FETCH_INTERVAL_SECONDS)
            .build()

        remoteConfig.setConfigSettingsAsync(settings).await()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).await()
    }

    fun setupRealTimeUpdates(onUpdate: (AppConfig) -> Unit, onError: (String?) -> Unit) {
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Logger.info("Config updated: ${configUpdate.updatedKeys}")
                // onUpdate is called only after the new values are activated, because parseConfig
                // reads the active set.
                remoteConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) onUpdate(parseConfig())
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.error("Remote Config real-time update failed: ${error.message}")
                onError(error.message)
            }
        })
    }
}
