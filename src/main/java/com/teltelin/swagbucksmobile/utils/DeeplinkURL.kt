/*
 * Keeps a URL and parses its query into a map once. A repeated key keeps its last value, and a key
 * without '=' maps to an empty string.
 */
package com.teltelin.swagbucksmobile.utils

class DeeplinkURL(private val url: String) {
    private val params: String = url.substringAfter('?', "")
    private val paramMap: Map<String, String> = params.split('&').associate {
        it.substringBefore('=') to it.substringAfter('=', "")
    }

    fun getParam(key: String): String? {
        return paramMap[key]
    }

    override fun toString(): String {
        return url
    }
}
