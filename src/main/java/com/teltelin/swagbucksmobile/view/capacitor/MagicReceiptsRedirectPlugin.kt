/*
 * Lets hosts listed in the remote config for the Magic Receipts screen load inside the WebView by
 * returning false. Any other URL, or a URI without a host, gets null, which defers to Capacitor's
 * default handling.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri

import com.teltelin.core.config.remote.model.ScreenId

import javax.inject.Inject

import com.getcapacitor.util.HostMask
import unnamed.RemoteConfigManager
import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name = "MagicReceiptsRedirectPlugin")
class MagicReceiptsRedirectPlugin @Inject constructor(
    private val remoteConfigManager: RemoteConfigManager,
) : Plugin() {

    /**
     * Read once on first use and cached; a missing screen or an empty domain list leaves it null,
     * so no host matches.
     */
    private val additionalAllowedDomainsHostMask by
        lazy {
            remoteConfigManager.findScreen(ScreenId.MAGIC_RECEIPTS)?.allowedDomains?.takeIf { it.isNotEmpty() }?.let {
                HostMask.Parser.parse(*it.toTypedArray())
            }
        }

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        val host = uri?.host ?: return null

        // let additionally allowed domains open in the WebView
        return if (additionalAllowedDomainsHostMask?.matches(host) == true) {
            false
        } else {
            null // not handled by this plugin
        }
    }
}
