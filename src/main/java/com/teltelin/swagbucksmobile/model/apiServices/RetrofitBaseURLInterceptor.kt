package com.teltelin.swagbucksmobile.model.apiServices

import java.io.IOException
import java.net.URISyntaxException

import javax.inject.Inject

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import unnamed.BaseUrlInterceptorSource
import unnamed.BaseUrlProvider

class RetrofitBaseURLInterceptor @Inject constructor() :
    Interceptor, BaseUrlInterceptorSource {

    /**
     * Set thread safe volatile variable.
     */
    @Volatile
    private var host: HttpUrl? = null

    init {
        // A default base url that does not parse leaves host null, and requests then go out
        // unchanged.
        host = BaseUrlProvider.instance.defaultBaseUrl().toHttpUrlOrNull()
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        var isRtPoint = false
        // Any url containing "apm-124" keeps its own scheme and host.
        if(request.url.toString().contains("apm-124")){
            isRtPoint = true
        }

        val currentHost = host
        if (currentHost != null && !isRtPoint) {
            var newUrl: HttpUrl? = null
            try {
                // Scheme, host and port are swapped (the port so that a host on a local port
                // works); path and query of the original request stay as they were.
                newUrl = request.url.newBuilder()
                    .scheme(currentHost.scheme)
                    .host(currentHost.toUrl().toURI().host)
                    .port(currentHost.port)
                    .build()
            } catch (ex: URISyntaxException) {
                ex.printStackTrace()
            }
            // If the URI conversion failed, newUrl is still null here and this line throws.
            request = request.newBuilder().url(newUrl!!).build()
        }
        return chain.proceed(request)
    }


    /**
     * Points requests at the given base url, or back at the default one when it is empty.
     * @param url
     */
    override fun setHostBaseUrl(url: String) {
        // An empty url restores the default; a non-empty url that does not parse sets host to
        // null, which disables rewriting.
        this.host = if (url.isNotEmpty()) url.toHttpUrlOrNull() else BaseUrlProvider.instance.defaultBaseUrl().toHttpUrlOrNull()
    }
}
