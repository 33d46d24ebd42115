/*
 * Sits in the OkHttp chain and returns every response unchanged, after saving the first Set-Cookie
 * value under the "cookies" preference key. The preference manager comes by field injection; if
 * injection has not set it, it is built from the application instance on first use. The URL of the
 * response is kept in lastResponseUrl.
 */
package com.teltelin.swagbucksmobile.model.apiServices

import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor
    /**
     * Constructs a ReceivedCookiesInterceptor.
     */
    @Inject constructor(
) :
    Interceptor {
    @Inject
    @JvmField
    var mPrefs: AppPreferenceManager? = null
    // Overwritten on each response, so it only ever holds the latest URL.
    private var lastResponseUrl: String? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        val iterator = originalResponse.headers.names().iterator()
        lastResponseUrl = originalResponse.request.url.toUrl().toString()
        try {
            // Once a Set-Cookie header is present, keep its first value as the stored cookies
            while (iterator.hasNext()) {
                if (iterator.next().equals("Set-Cookie", ignoreCase = true)) {
                    if(mPrefs==null) {mPrefs = AppPreferenceManager(SBmobileApplication.getInstance())}
                    if(!originalResponse.headers.values("Set-Cookie").isNullOrEmpty()){
                        // Only the first value is kept, so further cookies in the same response
                        // are dropped, and each new Set-Cookie replaces the stored one.
                        mPrefs!!.save("cookies", originalResponse.headers.values("Set-Cookie")[0])
                    }
                    break
                }
            }
        }catch (e: Exception){
        }
        // Returned even when saving fails, because the catch above swallows every exception.
        return originalResponse
    }
}
