package com.teltelin.swagbucksmobile.utils

class DeeplinkURL(private val url: String) {
    private val params: String = url.split('?')[1]
    private val paramMap: Map<String, String> = params.split('&').associate {
        val (left, right) = it.split("=")
        left to right
    }

    fun getParam(key: String): String? {
        return paramMap[key]
    }

    override fun toString(): String {
        return url
    }
}
