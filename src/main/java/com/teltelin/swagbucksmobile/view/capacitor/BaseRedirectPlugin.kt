/*
 * Capacitor plugin that intercepts WebView page loads and routes recognised URLs to native
 * navigation callbacks instead of loading them. shouldOverrideLoad checks the URL against the home
 * address and then against a fixed series of path fragments. The first match calls its callback
 * with the full URL and returns true to cancel the load. Anything unmatched returns false, so the
 * WebView loads it normally.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri
import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin
import unnamed.HomeUrls

@CapacitorPlugin(name = "BaseRedirectPlugin")
class BaseRedirectPlugin(
    private val onNavigateHome: (String) -> Unit = {},
    private val onNavigateToSurveys: (String) -> Unit = {},
    private val onNavigateToSurveyDeeplink: (String) -> Unit = {},
    private val onNavigateToGames: (String) -> Unit = {},
    private val onNavigateToDeals: (String) -> Unit = {},
    private val onNavigateToShop: (String) -> Unit = {},
    private val onNavigateToMagicReceipts: (String) -> Unit = {}
) : Plugin() {

    override fun shouldOverrideLoad(url: Uri?): Boolean {
        val urlString = url?.toString() ?: return false
        return when {
            urlString.trimEnd('/') == HomeUrls.baseUrl ||
                    urlString == "${HomeUrls.baseUrl}/?stripheaders=1" -> {
                onNavigateHome(urlString)
                true
            }
            // Checks run in order, so a URL holding both /surveys and survey-click goes to the
            // surveys callback, not the deeplink one.
            urlString.contains("/surveys") -> {
                onNavigateToSurveys(urlString)
                true
            }
            urlString.contains("survey-click") -> {
                onNavigateToSurveyDeeplink(urlString)
                true
            }
            urlString.contains("/games") -> {
                onNavigateToGames(urlString)
                true
            }
            urlString.contains("/discover") -> {
                onNavigateToDeals(urlString)
                true
            }
            urlString.contains("/shop") -> {
                onNavigateToShop(urlString)
                true
            }
            urlString.contains("/grocery") -> {
                onNavigateToMagicReceipts(urlString)
                true
            }
            else -> false
        }
    }
}
