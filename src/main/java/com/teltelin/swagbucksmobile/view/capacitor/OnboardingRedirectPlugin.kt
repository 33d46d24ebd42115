/*
 * Routes the URLs that the Capacitor WebView is about to load to injected navigation callbacks.
 * shouldOverrideLoad tries a fixed sequence of rules. A match fires its callback with the full URL
 * string and returns true, so the WebView does not load it. A host in the extra-domain mask
 * returns false, so the WebView loads it itself. Anything else returns null, leaving the decision
 * to Capacitor's default handling.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.getcapacitor.annotation.CapacitorPlugin
import com.getcapacitor.util.HostMask
import com.getcapacitor.Plugin

@CapacitorPlugin(
    name = "OnboardingRedirectPlugin",
)
class OnboardingRedirectPlugin(
    private val additionalAllowedDomains: List<String>,
    private val onNavigateHome: () -> Unit = {},
    private val onNavigateToSurveys: (String) -> Unit = {},
    private val onNavigateToSurveyDeeplink: (String) -> Unit = {},
    private val onNavigateToGames: (String) -> Unit = {},
    private val onNavigateToDeals: (String) -> Unit = {},
    private val onNavigateToShop: (String) -> Unit = {},
    private val onNavigateToMagicReceipts: (String) -> Unit = {},
) : Plugin() {

    // Null when no extra domains are configured
    private val additionalAllowedDomainsHostMask by lazy {
        // Lazy, so the domain list is parsed into one HostMask on the first load check and reused
        // after that.
        if(additionalAllowedDomains.isNotEmpty()) HostMask.Parser.parse(*additionalAllowedDomains.toTypedArray())
        else null
    }

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        if (uri == null) return false
        return with(uri.toString()) {
            when {
                WebUrlBuilder.isInternalUri(uri) -> {
                    onNavigateHome()
                    true
                }

                this.contains("/surveys") -> {
                    onNavigateToSurveys(this)
                    true
                }

                this.contains("survey-click") -> {
                    onNavigateToSurveyDeeplink(this)
                    true
                }

                this.contains("/games") -> {
                    onNavigateToGames(this)
                    true
                }

                this.contains("/discover") -> {
                    onNavigateToDeals(this)
                    true
                }

                this.contains("/shop") -> {
                    onNavigateToShop(this)
                    true
                }

                this.contains("/grocery") -> {
                    onNavigateToMagicReceipts(this)
                    true
                }

                // Reached only when no path rule matched, so an allowed extra host loads in the
                // WebView.
                uri.host!= null && additionalAllowedDomainsHostMask?.matches(uri.host!!) == true -> false
                else -> null
            }
        }
    }
}
