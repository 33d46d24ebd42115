package com.teltelin.swagbucksmobile

/**
 * Builds the address a browser opens for a page of the member site: the member's session
 * redirect (token and signature) around the page, as WebUrlBuilder does for the web views.
 */
object UrlUtility {
    fun buildUrl(url: String, isLoggedInUrl: Boolean): String =
        WebUrlBuilder.buildDynamicUrl(url, isLoggedInUrl)

    /** The offer address a web view opens: a page of the member site inside the session redirect. */
    fun formatUrl(url: String): String = WebUrlBuilder.buildDynamicUrl(url)
}
