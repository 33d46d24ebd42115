package unnamed

/** Web pages of the account that follow the current domain. */
object UrlStrings {
    /** The account settings page, where the member closes the account. */
    val ACCOUNT_CLOSURE_URL: String get() = "${ApiDomains.webBaseUrl()}/account/settings"
}
