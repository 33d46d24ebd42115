/*
 * Intercepts survey-click URLs by passing the full URL string to onSurveyClicked and returning
 * true, so the WebView skips them. Hosts in the extra-domain mask return false and load in the
 * WebView. Everything else returns null.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri
import com.getcapacitor.annotation.CapacitorPlugin
import com.getcapacitor.util.HostMask
import com.getcapacitor.Plugin

@CapacitorPlugin(
    name = "SurveysRedirectPlugin",
)
class SurveysRedirectPlugin(
    private val additionalAllowedDomains: List<String>,
    private val onSurveyClicked: (String) -> Unit = {}
) : Plugin() {

    // Null when no extra domains are configured
    private val additionalAllowedDomainsHostMask by lazy {
        if (additionalAllowedDomains.isNotEmpty()) HostMask.Parser.parse(*additionalAllowedDomains.toTypedArray())
        else null
    }

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        if (uri == null) return false
        return with(uri.toString()) {
            when {
                // Checked before the host mask, so a survey-click URL on an allowed domain still
                // goes to the callback.
                this.contains("survey-click") -> {
                    onSurveyClicked(this)
                    true
                }

                uri.host != null && additionalAllowedDomainsHostMask?.matches(uri.host!!) == true -> false
                else -> null
            }
        }
    }
}
