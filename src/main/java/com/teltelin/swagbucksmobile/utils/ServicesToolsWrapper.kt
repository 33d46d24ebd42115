/*
 * Keeps one shared Flipper network plugin and the OkHttp interceptor bound to it, so every client
 * built through addFlipper reports traffic to the plugin that networkPlugin exposes.
 */
package com.teltelin.swagbucksmobile.utils

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin

import okhttp3.OkHttpClient

import androidx.annotation.VisibleForTesting

object ServicesToolsWrapper {

    private val networkFlipperPlugin = NetworkFlipperPlugin()
    private val flipperOkhttpInterceptor = FlipperOkhttpInterceptor(networkFlipperPlugin, true)

    @JvmStatic
    @VisibleForTesting
    fun addFlipper(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Mutates and returns the same builder for chaining; calling it twice adds the interceptor
        // twice.
        return clientBuilder.addInterceptor(flipperOkhttpInterceptor)
    }

    @JvmStatic
    @get:VisibleForTesting
    val networkPlugin: NetworkFlipperPlugin get() = networkFlipperPlugin

}
