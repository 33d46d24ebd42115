package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri

import com.teltelin.swagbucksmobile.WebUrlBuilder

import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

/**
 * Local plugin that handles game onboarding redirects:
 * - a URL with a fromGameFlow query parameter → games
 * - an internal URL → home
 */
@CapacitorPlugin(name = "GameOnboardingRedirectPlugin")
class GameOnboardingRedirectPlugin(
        private val onNavigateHome: () -> Unit = {},
        private val onNavigateToGames: (returnUrl: String) -> Unit = {},
) : Plugin() {

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        val url = uri?.toString() ?: return null

        // URL with fromGameFlow → navigate to games
        if (uri.getQueryParameter("fromGameFlow") != null) {
            onNavigateToGames(url)
            return true
        }

        // Internal URLs → home
        if (WebUrlBuilder.isInternalUri(uri)) {
            onNavigateHome()
            return true
        }

        // Neither rule matched, so the load is left to other handlers.
        return null
    }
}
