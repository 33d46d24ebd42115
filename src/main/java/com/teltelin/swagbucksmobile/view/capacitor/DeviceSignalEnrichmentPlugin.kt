/*
 * Intercepts WebView loads of ad-gate tracker URLs, appends device parameters from the provider
 * and opens the result with an ACTION_VIEW intent instead of in the WebView. Any other URL gets
 * null, which leaves the decision to Capacitor's default handling. A failed launch is logged and
 * reported through onLaunchFailed.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.teltelin.swagbucksmobile.utils.OfferTrackerUrlDetector

import unnamed.DeviceSignalProvider
import timber.log.Timber as Logger
import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name = "DeviceSignalEnrichmentPlugin")
class DeviceSignalEnrichmentPlugin(
        private val deviceSignalProvider: DeviceSignalProvider,
        /**
         * Invoked when the signal-enriched tracker URL could not be launched.
         */
        private val onLaunchFailed: () -> Unit = {},
) : Plugin() {

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        val url = uri?.toString() ?: return null

        if (!OfferTrackerUrlDetector.isAdGateTrackerUrl(url)) return null

        // The URL is enriched before the launch, so the app that opens it gets the device
        // parameters and not the bare tracker URL.
        val enrichedUrl = deviceSignalProvider.appendDeviceParams(url)
        runCatching {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(enrichedUrl)))
        }.onFailure { throwable ->
            if (throwable is ActivityNotFoundException) {
                Logger.w(throwable, "No activity to handle enriched tracker URL: $enrichedUrl")
            } else {
                Logger.e(throwable, "Failed to launch enriched tracker URL: $enrichedUrl")
            }
            onLaunchFailed()
        }

        // The tracker URL is consumed here whether or not the launch succeeded.
        return true
    }
}
