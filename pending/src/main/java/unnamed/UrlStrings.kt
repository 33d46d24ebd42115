package unnamed

import com.teltelin.swagbucksmobile.config.Configuration

/** Web pages of the account that the app opens by URL. */
object UrlStrings {
    /** Account closure is requested from the account settings page of the mobile web site. */
    val ACCOUNT_CLOSURE_URL: String
        get() = Configuration.ACCOUNT_SETTINGS_URL
}
