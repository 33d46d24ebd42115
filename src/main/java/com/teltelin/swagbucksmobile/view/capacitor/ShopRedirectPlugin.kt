/*
 * Lets the WebView load any URL whose host matches the configured extra domains, by returning
 * false. All other loads, including a null uri or a URL without a host, return null.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri
import com.getcapacitor.annotation.CapacitorPlugin
import com.getcapacitor.util.HostMask
import com.getcapacitor.Plugin

@CapacitorPlugin(
    name = "ShopRedirectPlugin",
)
class ShopRedirectPlugin(
    private val additionalAllowedDomains: List<String>,
) : Plugin() {

    // Null when no extra domains are configured
    private val additionalAllowedDomainsHostMask by lazy {
        // Lazy, so the list is parsed into a HostMask once, on the first load check. An empty list
        // leaves no mask, and nothing matches.
        if (additionalAllowedDomains.isNotEmpty()) HostMask.Parser.parse(*additionalAllowedDomains.toTypedArray())
        else null
    }

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        return if (uri?.host != null && additionalAllowedDomainsHostMask?.matches(uri.host!!) == true) false
        else null
    }
}
