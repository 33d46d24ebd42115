package unnamed

import android.net.Uri

/**
 * Tells a full web address ("https://host/path") from a path of the app's own site ("/help"),
 * which the screens prefix with the base URL.
 */
object UrlUtils {
    /** An http or https address with a host. */
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url.trim())
        val scheme = uri.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }

    /** An address that names its scheme and host, not a path relative to a base. */
    fun isAbsoluteUrl(url: String?): Boolean = isValidUrl(url)
}
