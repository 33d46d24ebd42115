package unnamed

import com.google.gson.Gson
import com.teltelin.core.networking.model.NonStandardSettings
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import javax.inject.Inject

/**
 * Fetches the global settings (apm-15) and saves them: the countries and locales the app serves,
 * the ad and timer values (see [AppPreferenceManagerInterface.saveGlobalSettings]).
 */
class GetSettingsUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val prefManager: AppPreferenceManagerInterface,
) {
    suspend fun execute(): SettingsResult =
        when (val result = networkDataSource.getSettingsResponse()) {
            is Resource.Success ->
                if (result.data.status == 200) {
                    // numbered items (MENU_MWTE_1_TITLE, ...) are folded into their lists first
                    val settings = NonStandardSettings(result.data).convertToStandardSettings()
                    prefManager.saveGlobalSettings(ConfigData(ConfigData.Settings(toSettingValues(settings.message))))
                    SettingsResult.Success
                } else {
                    SettingsResult.Failure(null)
                }

            is Resource.Error -> SettingsResult.Error(result.message)
        }

    /**
     * The server names each setting in upper snake case (MAX_AD_REQUESTS); the app reads camel
     * case (maxAdRequests), and a few settings under other names ([RENAMED]).
     */
    private fun toSettingValues(message: Any?): Map<String, String> {
        val gson = Gson()
        val fields = gson.fromJson(gson.toJson(message), Map::class.java) ?: return emptyMap()
        return fields.entries.filter { it.value != null }.associate { (name, value) ->
            val words = name.toString().lowercase().split('_').filter { it.isNotEmpty() }
            val key = RENAMED[name.toString()]
                ?: (words.first() + words.drop(1).joinToString("") { it.replaceFirstChar(Char::uppercase) })
            key to value.toString()
        }
    }

    private companion object {
        val RENAMED = mapOf(
            "INACTIVITY_TIMER" to "activityTimer",
            "XX_DEVICELOCAL_RESTRICTION" to "deviceLocaleRestriction",
            "DISCO_TABORDER" to "discoverTab",
            "GAME_GROUP_A" to "gameDetailA",
            "GAME_GROUP_B" to "gameDetailB",
            "GAME_GROUP_C" to "gameDetailC",
            "GAME_GROUP_D" to "gameDetailD",
            "ADFILLS_NEEDED_TO_WIN" to "needToFillAds",
            "TAPJOY" to "tapjoyEnabled",
            "VIDEO_SUPPORTED_COUNTRY_CODES" to "videoSupportedCountries",
            "WEBNATIVE_GROUP_A" to "webNativeGroupA",
            "WEBNATIVE_GROUP_B" to "webNativeGroupB",
        )
    }
}
