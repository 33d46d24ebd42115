package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.teltelin.core.config.remote.model.ScreensConfig

/**
 * Tells whether a web path is one of the screens the remote screens config (the same
 * "screensConfig" value RemoteConfigManager reads) gives the app; such a path is opened as a
 * relative path so it resolves against the current domain.
 */
object PathChecker {
    private const val SCREENS_CONFIG_KEY = "screensConfig"

    fun contains(path: String): Boolean {
        val json = FirebaseRemoteConfig.getInstance().getString(SCREENS_CONFIG_KEY)
        if (json.isBlank()) return false
        return try {
            Gson().fromJson(json, ScreensConfig::class.java)?.screens.orEmpty()
                .any { it.path.trimEnd('/') == path.trimEnd('/') }
        } catch (e: JsonSyntaxException) {
            false
        }
    }
}
