package unnamed

/** The User-Agent the app's own HTTP clients send: the platform's HTTP agent string. */
object UserAgentHolder {
    val userAgent: String
        get() = System.getProperty("http.agent").orEmpty()
}
