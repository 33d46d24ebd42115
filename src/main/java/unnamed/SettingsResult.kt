package unnamed

/** Outcome of fetching the global settings (apm-15). */
sealed class SettingsResult {
    data object Success : SettingsResult()

    /** The server answered, but not with the settings. */
    data class Failure(val message: String?) : SettingsResult()

    /** The request did not get through. */
    data class Error(val message: String?) : SettingsResult()
}
