package unnamed

/**
 * Build settings of this flavour: the features it leaves out (by their Features name). This build
 * leaves none out, so every feature flag reads as enabled.
 */
object AppConfig {
    @JvmField
    val DISABLED_FEATURES: Array<String> = arrayOf()

    /** How often the home survey card reloads the member's surveys, in milliseconds. */
    @JvmStatic
    fun surveyRefreshInterval(): Long = java.util.concurrent.TimeUnit.MINUTES.toMillis(1)
}
