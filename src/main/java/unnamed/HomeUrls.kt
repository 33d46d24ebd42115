package unnamed

/**
 * The home page of the web app that the Capacitor screens show: the API host, without a trailing
 * slash, as BaseRedirectPlugin compares it.
 */
object HomeUrls {
    val baseUrl: String
        get() = ApiDomains.getBaseUrl().trimEnd('/')
}
