package unnamed

import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

/**
 * The hosts the app builds its web and API URLs from. Each host is the one the manual-domain
 * check stored in the preferences (GetManualDomainsUseCase), read anew on every call so a later
 * check takes effect at once; while none is stored, the app's default host is used.
 */
object ApiDomains {
    private const val DEFAULT_API_ORIGIN = "https://app.rewards.example"
    private const val DEFAULT_APPM_ORIGIN = "https://appm.rewards.example"
    private const val DEFAULT_SITE_ORIGIN = "https://www.rewards.example"
    private const val DEFAULT_ROUTER_ORIGIN = "https://go.rewards.example"

    private val PLAYTIME_REWARDS_DISABLED_COUNTRIES = listOf("PK", "IN", "KH")
    private val TAPJOY_ENABLED_COUNTRIES = listOf("US", "CA", "UK", "AU", "IE", "IN", "DE", "FR", "ES")

    /** Where the stored hosts are read when set; else the current application's preferences. */
    var preferenceManager: AppPreferenceManager? = null

    private fun stored(key: String, default: String): String {
        val prefs = preferenceManager ?: AppPreferenceManager(SBmobileApplication.instance)
        return prefs.getString(key)?.takeIf { it.isNotEmpty() } ?: default
    }

    /** The API host (apiOrigin). */
    @JvmStatic
    fun getBaseUrl(): String = stored(PrefernceConstant.PREF_KEY_API_ORIGIN, DEFAULT_API_ORIGIN)

    /** The mobile web host (appmOrigin) that the app's web pages live on. */
    @JvmStatic
    fun webBaseUrl(): String = stored(PrefernceConstant.PREF_KEY_APPM_ORIGIN, DEFAULT_APPM_ORIGIN)

    /** The host whose redirect command turns the session token into a signed-in web session. */
    @JvmStatic
    fun authBaseUrl(): String = webBaseUrl()

    /** The site host that dynamic URLs are resolved against by default. */
    @JvmStatic
    fun getDefaultDomain(): String = stored(PrefernceConstant.PREF_KEY_SITE_ORIGIN, DEFAULT_SITE_ORIGIN)

    /** The router/CDN host (cdnRoot), the other host whose home page counts as the app's own. */
    @JvmStatic
    fun getAlternateBaseUrl(): String = stored(PrefernceConstant.PREF_KEY_CDN_ROOT, DEFAULT_ROUTER_ORIGIN)

    /** The member-recognition level badge image; %d takes the level id. */
    @JvmStatic
    fun levelUrlFormat(): String = getDefaultDomain() + "/content/source/account/member-recognition/images/level-%d.svg"

    /** Countries where the Playtime rewards tab is not offered. */
    @JvmStatic
    fun playtimeBlockedCountries(): List<String> = PLAYTIME_REWARDS_DISABLED_COUNTRIES

    /** Countries where the Tapjoy offer wall is offered. */
    @JvmStatic
    fun tapjoyCountries(): List<String> = TAPJOY_ENABLED_COUNTRIES
}
