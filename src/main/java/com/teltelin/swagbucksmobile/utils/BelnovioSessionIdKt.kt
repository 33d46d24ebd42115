@file:JvmName("BelnovioSessionIdKt")

package com.teltelin.swagbucksmobile.utils

/** Query param key for BelnoVio session ID in redirect URL. */
const val BELNOVIO_SESSION_ID_PARAM = "belnovioSessionID"

/**
 * Adds or replaces the BelnoVio session ID as a query parameter in this URL.
 * Creates deeplink: &lt;redirectUrl&gt;?belnovioSessionID=&lt;sessionId&gt; (or &amp; if query exists).
 * Replaces belnovioSessionID if present; otherwise appends it.
 * No-op if [sessionId] is null or empty.
 *
 * @param sessionId BelnoVio session ID (from [BelnovioSessionId.analyze]).
 * @return This URL with belnovioSessionID set (replaced or appended), or unchanged if [sessionId] is null/empty.
 */
fun String.appendBelnovioSessionId(sessionId: String?): String {
    if (sessionId.isNullOrEmpty()) return this
    val param = "$BELNOVIO_SESSION_ID_PARAM=$sessionId"
    // A fragment stays at the end, after the query.
    val hashIndex = this.indexOf('#')
    if (hashIndex >= 0) return this.substring(0, hashIndex).appendBelnovioSessionId(sessionId) + this.substring(hashIndex)
    val qIndex = this.indexOf('?')
    if (qIndex < 0) return "$this?$param"

    val baseUrl = this.substring(0, qIndex)
    val query = this.substring(qIndex + 1)
    // "a.com?" becomes "a.com?belnovioSessionID=s", avoiding "a.com?&belnovioSessionID=s".
    if (query.isEmpty()) return "$baseUrl?$param"

    val parts = query.split('&')
    // Keys match exactly, so "belnovioSessionIDx=1" is not replaced.
    val hasExisting = parts.any { it.substringBefore('=') == BELNOVIO_SESSION_ID_PARAM }
    val newQuery = if (hasExisting) {
        // Every matching pair is replaced in place: "a?x=1&belnovioSessionID=old" becomes
        // "a?x=1&belnovioSessionID=new".
        parts
            .map { if (it.substringBefore('=') == BELNOVIO_SESSION_ID_PARAM) param else it }
            .joinToString("&")
    } else {
        "$query&$param"
    }
    return "$baseUrl?$newQuery"
}
