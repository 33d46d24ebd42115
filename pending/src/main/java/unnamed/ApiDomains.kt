package unnamed

import com.teltelin.swagbucksmobile.config.Configuration

/**
 * The hosts the app talks to, read at each call from Configuration: the ones the manual-domain
 * check of the splash screen stored, else the defaults.
 */
object ApiDomains {
    /** The API host (APM calls and the start-up settings). */
    @JvmStatic
    fun getBaseUrl(): String = Configuration.BASE_URL

    /** The web site host: the pages opened in the in-app web view. */
    @JvmStatic
    fun webBaseUrl(): String = Configuration.DOMAIN

    /** The host that turns a session token into a signed-in web session (ac-redirect-app). */
    @JvmStatic
    fun authBaseUrl(): String = Configuration.DOMAIN

    /** The host relative web paths are resolved against. */
    @JvmStatic
    fun getDefaultDomain(): String = Configuration.DOMAIN

    /** The mobile web host, the third host whose home page counts as internal. */
    @JvmStatic
    fun getAlternateBaseUrl(): String = Configuration.APPM_BASE_URL
}
