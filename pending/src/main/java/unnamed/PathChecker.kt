package unnamed

/**
 * Tells whether a web path is already part of the current web host, so that a page can be given
 * as that bare path instead of a full URL.
 */
object PathChecker {
    fun contains(path: String): Boolean = ApiDomains.webBaseUrl().trimEnd('/').endsWith(path)
}
