/*
 * Holds app-wide constants: app identity, API status codes, country lists for features, the
 * notification channel, refresh intervals and web URLs. The five host properties compute their
 * value on every read, using a non-empty value from SplashFragment and otherwise a fixed default.
 * Most URL vals are built from those hosts. Because they are plain vals, they are evaluated once
 * when the object is first initialized, so they keep whatever host was current at that moment.
 * Intervals are stored in milliseconds, converted through TimeUnit.
 */
package com.teltelin.swagbucksmobile.config

import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object Configuration {
    const val app_id = 6
    const val app_version = 80
    const val API_SUCCESS = 200
    const val API_FAIL = 400

    const val GIMBAL_DEBUG_MODE = false

    const val WEB_LINK_AlERT_FLAG = false

    /**
     * This is the only mutable flag here, and any caller can change it at runtime.
     */
    var GOOGLESSO_TESTFLAG: Boolean = false

    const val DEBUG_APP_SECRET = "DEBUG_APP_SECRET_PLACEHOLDER"
    const val PRODUCTION_APP_SECRET = "PRODUCTION_APP_SECRET_PLACEHOLDER"
    const val DEBUG_APP_KEY = "DEBUG_APP_KEY_PLACEHOLDER"
    const val PRODUCTION_APP_KEY = "PRODUCTION_APP_KEY_PLACEHOLDER"
    /**
     * Read from FeatureFlag once at object initialization, so a later feature change is not seen
     * through this value.
     */
    val CASHBACK_ENABLED: Boolean = FeatureFlag.hasFeature(Features.ACCESSIBILITY_SERVICE)
    private const val ACCOUNT_SETTINGS_SUFFIX = "account/settings"

    val MAGIC_RECEIPTS_COUNTRIES = arrayOf("US", "CA", "UK")
    val PLAYTIME_REWARDS_DISABLED_COUNTRIES = arrayOf("PK", "IN", "KH")
    //Tapjoy Feature for countries
    val TAPJOY_ENABLED_COUNTRIES = listOf("US", "CA", "UK", "AU", "IE", "IN", "DE", "FR", "ES")

    const val CHANNEL_ID = "com.teltelin.swagbucksmobile.ONE"
    const val CHANNEL_NAME = "Rewards"

    /**
     * Experiment ids are held as strings in sets, so membership checks ignore order and
     * duplicates.
     */
    val PRODUCTION_EXPGRIDS_EXPERIMENT = setOf("973", "974", "975")
    val DEV_EXPGRIDS_EXPERIMENT = setOf("375893", "375894", "375895")

    // Hosts supplied by the splash screen win; otherwise the defaults below are used
    var BASE_URL: String = ""
        /**
         * The getter never reads the backing field: each read asks SplashFragment again, so a host
         * supplied after startup takes effect on the next read.
         */
        private set
        get() = if (SplashFragment.baseUrl()!!.isNotEmpty()) {
            SplashFragment.baseUrl()!!
        } else {
            "https://app.rewards.example"
        }
    var APPM_BASE_URL = ""
        private set
        get() = if (SplashFragment.appmBaseUrl()!!.isNotEmpty()) {
            SplashFragment.appmBaseUrl()!!
        } else {
            "https://appm.rewards.example"
        }

    var DOMAIN = ""
        private set
        get() = if (!SplashFragment.domain().isNullOrEmpty()) {
            SplashFragment.domain()!!
        } else {
            "https://www.rewards.example"
        }
    var ROUTER_URL = ""
        private set
        get() = if (SplashFragment.routerUrl()!!.isNotEmpty()) {
            SplashFragment.routerUrl()!!
        } else {
            "https://go.rewards.example"
        }
    var API_ORIGIN_URL = ""
        private set
        get() = if (SplashFragment.apiOriginUrl()!!.isNotEmpty()) {
            SplashFragment.apiOriginUrl()!!
        } else {
            "https://app.rewards.example"
        }

    /**
     * Built once from DOMAIN. The %d is meant for String.format with a level number, so 3 gives
     * .../level-3.svg.
     */
    val GEMS_URL = "${DOMAIN}/content/source/account/member-recognition/images/level-%d.svg"

    @JvmField
    val SESSION_UPDATE_DELAY: Long = TimeUnit.MINUTES.toMillis(20)

    /** How long the watch tab keeps the member's status before asking for it again. */
    @JvmField
    val USER_STATUS_UPDATE_DELAY: Long = TimeUnit.MINUTES.toMillis(20)

    @JvmField
    val APM_20_MIN_DELAY = TimeUnit.MINUTES.toMillis(20)

    @JvmField
    val CHANNEL_SYNC_DELAY = TimeUnit.MINUTES.toMillis(15)

    @JvmField
    val VIDEOS_SYNC_DELAY = TimeUnit.MINUTES.toMillis(15)

    @JvmField
    val APM_10_MIN_DELAY = TimeUnit.MINUTES.toMillis(10)

    @JvmField
    val APM_5_MIN_DELAY = TimeUnit.MINUTES.toMillis(5)

    @JvmField
    val APM_15_MIN_DELAY = TimeUnit.MINUTES.toMillis(15)

    @JvmField
    val APM_30_MIN_DELAY = TimeUnit.MINUTES.toMillis(30)

    /**
     * 24 hours gives 86,400,000 ms.
     */
    @JvmField
    val APM_24_HOURS_DELAY = TimeUnit.HOURS.toMillis(24)

    const val MANUAL_DOMAINS = false

    val QA_MODE_ENABLED = false


    const val TRAFFIC_TOKEN_BASE_URL = "https://syn.traffic.example/"
    const val TRAFFIC_BASE_URL = "https://sc.traffic.example/ncrave/ms/"

    /**
     * APPM_BASE_URL is read once here, at initialization; the from parameter is percent-encoded.
     */
    val GDPR_URL = "$APPM_BASE_URL/your-privacy-matters?from=/com.teltelin.swagbucksmobile%3A%2F%2FHomeView"
    val Answer_URL = "$APPM_BASE_URL/surveys?responsive=yes"

    /**
     * Formats the current time as six digits, two each for year, month and day, using the device's
     * default locale and time zone.
     */
    private fun getFormattedDate(): String {
        val sdf = SimpleDateFormat("yyMMdd", Locale.getDefault())
        return sdf.format(Calendar.getInstance().time)
    }



    /**
     * The date suffix is computed once per process, when the object initializes, so it does not
     * change while the app keeps running.
     */
    val RANKING_OFFERS_URL = "https://uassets.cdn.example/mlops/androidrank.json" + getFormattedDate()



    /**
     * The path segment is chosen once from the feature flag. InStore_URL below reads this value,
     * so it must stay declared after it; otherwise it would see an uninitialized field.
     */
    val MAGIC_RECEIPTS_URL = if (FeatureFlag.hasFeature(Features.MAGIC_RECEIPTS_PATHS)) "grocery-receipts" else "shop/in-store"
    val InStore_URL = "$APPM_BASE_URL/$MAGIC_RECEIPTS_URL"
    /**
     * The %s is filled with a member id through String.format. The five survey URLs differ only in
     * projectid.
     */
    val USA_SURVEY_URL =
        "${DOMAIN}/g/survey-click/?stripheaders=1&responsive=yes&projectid=9758753&sourceid=12&memberid=%s&appversionid=441&appid=6"
    val UK_SURVEY_URL =
        "${DOMAIN}/g/survey-click/?stripheaders=1&responsive=yes&projectid=9760084&sourceid=12&memberid=%s&appversionid=441&appid=6"
    val AUST_SURVEY_URL =
        "${DOMAIN}/g/survey-click/?stripheaders=1&responsive=yes&projectid=9760781&sourceid=12&memberid=%s&appversionid=441&appid=6"
    val IR_SURVEY_URL =
        "${DOMAIN}/g/survey-click/?stripheaders=1&responsive=yes&projectid=9776234&sourceid=12&memberid=%s&appversionid=441&appid=6"
    val CANADA_SURVEY_URL =
        "${DOMAIN}/g/survey-click/?stripheaders=1&responsive=yes&projectid=9759995&sourceid=12&memberid=%s&appversionid=441&appid=6"

    /**
     * These are short links on DOMAIN, one per country, and the store and bonus groups below
     * follow the same form.
     */
    val USA_OFFER_URL = "${DOMAIN}/g/l/3qgqu3"
    val UK_OFFER_URL = "${DOMAIN}/g/l/42o74p"
    val AUST_OFFER_URL = "${DOMAIN}/g/l/g6aigf"
    val IR_OFFER_URL = "${DOMAIN}/g/l/3xzrqk"
    val CANADA_OFFER_URL = "${DOMAIN}/g/l/biqvyg"

    val USA_STORE_URL = "${DOMAIN}/g/l/exsq61"
    val UK_STORE_URL = "${DOMAIN}/g/l/vpevb0"
    val AUST_STORE_URL = "${DOMAIN}/g/l/rjuxeq"
    val IR_STORE_URL = "${DOMAIN}/g/l/5dseg1"
    val CANADA_STORE_URL = "${DOMAIN}/g/l/hbl685"

    val USA_BONUS_URL = "${DOMAIN}/g/l/1tkunw"
    val UK_BONUS_URL = "${DOMAIN}/g/l/vzlwhw"
    val AUST_BONUS_URL = "${DOMAIN}/g/l/6aj7th"
    val IR_BONUS_URL = "${DOMAIN}/g/l/huc1rh"
    val CANADA_BONUS_URL = "${DOMAIN}/g/l/ywr9kz"

    val ACCOUNT_SETTINGS_URL = "$APPM_BASE_URL/$ACCOUNT_SETTINGS_SUFFIX"

    /**
     * Both start with &, so they must be appended to a URL that already has a query string.
     */
    const val MERCHANT_DETAIL_TRAIL_URL = "&ismobile=1&drctLink=1&page=258"
    const val SHOP_NOW_TRAIL_URL = "&ismobile=1&drctLink=1&page=64"
}
