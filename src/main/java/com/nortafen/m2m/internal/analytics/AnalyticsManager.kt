package com.nortafen.m2m.internal.analytics

import com.nortafen.m2m.internal.data.LocalData
import com.nortafen.m2m.internal.log.Log

/**
 * The SDK's face of analytics: events logged before start() are held and sent when it runs;
 * the providers named by the server's "analytics" setting are switched on through Analytics.
 */
class AnalyticsManager(val analytics: Analytics, val localData: LocalData) {

    var started = false
    val pendingEvents = ArrayList<String>()
    var providerNames: String? = null

    @Synchronized
    fun setProviders(providers: String?) {
        this.providerNames = providers
        analytics.enableYandexIfMatched(providers)
    }

    fun getUserParameters(): AnalyticsUserParameters = analytics.getUserParameters()

    fun setUserParameters(parameters: AnalyticsUserParameters) {
        analytics.setUserParameters(parameters)
    }

    @Synchronized
    fun start() {
        started = true
        val events = ArrayList(pendingEvents)
        pendingEvents.clear()
        for (event in events) {
            analytics.trackEvent(event)
        }
    }

    /**
     * Starts the manager where the SDK was woken without the app's init (a location broadcast).
     */
    @Synchronized
    fun prepare() {
        if (!started) {
            start()
        }
    }

    @Synchronized
    fun logEvent(logId: String) {
        Log.analyticsLog.verbose(TAG, "logEvent $logId")
        if (!started) {
            pendingEvents.add(logId)
            return
        }
        analytics.trackEvent(logId)
    }

    fun trackEvent(event: String) {
        logEvent(event)
    }

    companion object {
        const val TAG = "inmarket.AnalyticsManager"
    }
}
