/*
 * Routes WebView loads to native screens by matching substrings of the full URL. On a match it
 * calls the handler and returns true, which stops the WebView load. A URL that matches nothing
 * falls back to the allowed-domain mask: a matching host loads in the WebView, and anything else
 * gets null for default handling. The handler is held weakly and cleared on destroy, so after that
 * the navigation calls are skipped but matching URLs are still consumed.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri

import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features

import java.lang.ref.WeakReference

import com.getcapacitor.util.HostMask
import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name = "HomeRedirectPlugin")
class HomeRedirectPlugin(
    handler: HomeRedirectHandler,
    private val additionalAllowedDomains: List<String>
) : Plugin() {

    /**
     * The weak reference means this plugin does not keep the handler alive; once the handler is
     * gone, each navigation call becomes a no-op.
     */
    private val handlerRef = WeakReference(handler)

    interface HomeRedirectHandler {
        fun onNavigateToSurveys(url: String)
        fun onNavigateToSurveyDeeplink(url: String)
        fun onNavigateToGames(url: String)
        fun onNavigateToDeals(url: String)
        fun onNavigateToShop(url: String)
        fun onNavigateToMagicReceipts(url: String)
        fun onSpecialCaseOfferInBrowser(url: String)
        fun onNavigateToWebGameOnboarding(url: String)
    }

    // Built lazily once and reused for every URL check.
    private val additionalAllowedDomainsHostMask by lazy {
        additionalAllowedDomains.takeIf { it.isNotEmpty() }?.let { HostMask.Parser.parse(*it.toTypedArray()) }
    }

    override fun handleOnDestroy() {
        handlerRef.clear()
        super.handleOnDestroy()
    }

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        val url = uri?.toString() ?: return null

        // Branches are checked in order and match anywhere in the URL, query included, so the
        // first match wins: a URL whose path is /games but whose query contains /surveys goes to
        // surveys.
        return when {
            url.contains("/surveys") -> {
                handlerRef.get()?.onNavigateToSurveys(url)
                true
            }

            url.contains("survey-click") -> {
                handlerRef.get()?.onNavigateToSurveyDeeplink(url)
                true
            }

            url.contains("/games") -> {
                handlerRef.get()?.onNavigateToGames(url)
                true
            }

            url.contains("/discover") -> {
                handlerRef.get()?.onNavigateToDeals(url)
                true
            }

            url.contains("/shop") -> {
                if (FeatureFlag.hasFeature(Features.SHOP)) {
                    handlerRef.get()?.onNavigateToShop(url)
                    true
                } else {
                    // With the shop feature off, false lets the /shop URL load in the WebView and
                    // skips the later checks.
                    false
                }
            }

            url.contains("/grocery") -> {
                handlerRef.get()?.onNavigateToMagicReceipts(url)
                true
            }

            url.contains("/offer/click?placementID") -> {
                handlerRef.get()?.onSpecialCaseOfferInBrowser(url)
                true
            }

            url.contains("/post-reg-game-flow") -> {
                handlerRef.get()?.onNavigateToWebGameOnboarding(url)
                true
            }

            else -> {
                val host = uri.host ?: return null

                // let additionally allowed domains open in the WebView
                if (additionalAllowedDomainsHostMask?.matches(host) == true) {
                    false
                } else {
                    null // not handled by this plugin
                }
            }
        }
    }

}
