package unnamed

import java.util.concurrent.TimeUnit

/** Time limits of the app's sessions and caches. */
object UrlConfig {
    /**
     * A session counts as expired when no screen of the app has paused for this long (the same
     * 20 minutes as the session refresh delay of Configuration).
     */
    @JvmField
    val SESSION_TIMEOUT_MILLIS: Long = TimeUnit.MINUTES.toMillis(20)

    /** How long a cached list (temp file stamped with "cache_Time") stays valid: 30 minutes. */
    @JvmField
    val CACHE_DURATION: Long = TimeUnit.MINUTES.toMillis(30)

    /** The consent page a GDPR member must answer before going on (opened by GDPRActivity). */
    val gdprUrl: String
        get() = ApiDomains.webBaseUrl() + "/gdpr-consent"

    /** The account page where a member changes the email address. */
    fun changeEmailUrl(): String = ApiDomains.webBaseUrl() + "/account/settings/email"
    /** The site's origin (the stored site domain), which relative survey links resolve against. */
    val baseUrl: String
        get() = ApiDomains.getDefaultDomain()

    /** The page the survey web view opens when it is given no link: the site's surveys page. */
    fun defaultUrl(): String = "$baseUrl/surveys"

    /** How long the home screen's shop card reads its merchants from the cached file. */
    @JvmField
    val SHOP_CACHE_TIME: Long = CACHE_DURATION

    /** The member's ledger of recent activity (the site's account summary page). */
    fun recentActivityUrl(): String = ApiDomains.webBaseUrl() + "/account/summary"

    /** The rewards page where SB are redeemed. */
    fun redeemSbUrl(): String = ApiDomains.webBaseUrl() + "/universal-rewards"

    /** The member's public profile page (member recognition level); %s takes the member's name. */
    @JvmStatic
    fun memberProfileUrl(): String = ApiDomains.webBaseUrl() + "/p/%s"

    /** The page about the monthly bonus of the daily goal. */
    @JvmStatic
    fun monthlyBonusUrl(): String = ApiDomains.webBaseUrl() + "/monthly-bonus"

    /** The page where a member joins member recognition. */
    @JvmStatic
    fun memberJoinUrl(): String = ApiDomains.webBaseUrl() + "/member-recognition"

    /** How long the merchant table stays valid before the shop rewrites it from a fresh list. */
    @JvmField
    val MERCHANT_DAO_UPDATE_INTERVAL: Long = CACHE_DURATION
}
