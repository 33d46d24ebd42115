package com.teltelin.swagbucksmobile

/**
 * Opens a page of the site with the member signed in: the page behind the member's token redirect,
 * as [WebUrlBuilder.buildDynamicUrl] builds it.
 */
object UrlTokenUtils {
    fun appendToken(url: String): String = WebUrlBuilder.buildDynamicUrl(url)
}
