package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri

import java.lang.ref.WeakReference

import com.getcapacitor.util.HostMask
import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name = "GameRedirectPlugin")
class GamesRedirectPlugin(
        handler: GamesRedirectHandler,
        private val additionalAllowedDomains: List<String>,
) : Plugin() {

    /**
     * Held weakly so this plugin does not keep the handler alive; a cleared reference makes calls
     * no-ops.
     */
    private val handlerRef = WeakReference(handler)

    interface GamesRedirectHandler {
        fun onNavigateToWebGameOnboarding(url: String)
    }

    // Built lazily once and reused for every URL check.
    private val additionalAllowedDomainsHostMask by
        lazy {
            additionalAllowedDomains.takeIf { it.isNotEmpty() }?.let { HostMask.Parser.parse(*it.toTypedArray()) }
        }

    override fun handleOnDestroy() {
        handlerRef.clear()
        super.handleOnDestroy()
    }

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        // /games with ?gameFlowClosed=1 is consumed here
        if (uri?.path == "/games" && uri.getQueryParameter("gameFlowClosed") == "1") {
            return true
        }

        // /post-reg-game-flow → navigate to web game onboarding screen
        if (uri?.path?.contains("/post-reg-game-flow") == true) {
            // Still returns true when the handler is gone, so the load is dropped silently.
            handlerRef.get()?.onNavigateToWebGameOnboarding(uri.toString())
            return true
        }

        // Reached only after the path rules, which need no host.
        val host = uri?.host ?: return null

        // let additionally allowed domains open in the WebView
        return if (additionalAllowedDomainsHostMask?.matches(host) == true) {
            false
        } else {
            null // not handled by this plugin
        }
    }
}
