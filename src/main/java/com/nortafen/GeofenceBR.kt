/*
 * Turns geofence transition broadcasts from Play services location into location-manager updates,
 * listener callbacks, server notify tasks and analytics entries. onReceive hands a non-null intent
 * to handleReceive, which injects dependencies on first use, picks a user location and handles the
 * boundary geofence that refreshes the location lookup. It then removes that boundary fence, finds
 * the closest store and sends the transition to the entry, dwell or exit handler; entry and exit
 * run through companion helpers inside a permission-state check. Entry and exit share
 * LocationManager.pendingGeofences, changed only while holding its lock, and its size after an
 * exit sets State.beaconSleepState. When the chosen geofence never expires, dwell and exit skip
 * the notify task and instead remove every geofence and fetch new ones.
 */
package com.nortafen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.nortafen.m2m.M2MBeaconMonitor
import com.nortafen.m2m.R
import com.nortafen.m2m.internal.M2MServiceUtil
import com.nortafen.m2m.internal.State
import com.nortafen.m2m.internal.State.BEACON_SLEEP_STATE
import com.nortafen.m2m.internal.analytics.AnalyticsManager
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestBase
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask
import com.nortafen.m2m.internal.data.GeofenceConfig
import com.nortafen.m2m.internal.data.M2MError
import com.nortafen.m2m.internal.data.StoreLocation
import com.nortafen.m2m.internal.data.UserLocation
import com.nortafen.m2m.internal.di.ComponentManager
import com.nortafen.m2m.internal.geofence.LocationManager
import com.nortafen.m2m.internal.geofence.LocationManagerCallbacks
import com.nortafen.m2m.internal.log.Log
import com.nortafen.m2m.internal.network.LocationNotifyExitNetTask
import com.nortafen.m2m.internal.network.LocationNotifyNetTask
import com.nortafen.m2m.internal.network.OkNetworkTask
import com.nortafen.m2m.internal.preferences.PermissionsChange
import com.nortafen.m2m.internal.util.ExecutorUtil
import com.nortafen.m2m.internal.util.LocationUtil
import javax.inject.Inject
import javax.inject.Provider

/**
 * This class listens for geofencing enter and exit broadcasts.
 */
class GeofenceBR : BroadcastReceiver() {
    /**
     * Log tag used by every log call in this receiver.
     */
    val tag = "inmarket." + GeofenceBR::class.java.simpleName

    // this geofence is used to negotiate a periodic refresh of the location lookup
    val boundaryGeofenceId = "m2m-locations-batch-boundary"

    /**
     * Injected by handleReceive the first time it finds this lateinit field uninitialized; also
     * used by the success and error listeners attached to entry notify tasks.
     */
    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    /**
     * A new test object is obtained for each entry handled with no dwell time; its enabled flag
     * and variant decide whether the entry notify task gets a retrying error listener.
     */
    @Inject
    internal lateinit var abTestLocationNotifyNetTaskProvider: Provider<AbTestLocationNotifyNetTask>

    /**
     * The event parsed here is only logged; handleReceive parses the intent again. A null context
     * or intent stops after that log line.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val geofencingEvent = if (intent != null) GeofencingEvent.fromIntent(intent) else null
        Log.debugLog.info(tag, "onReceive $geofencingEvent")
        if (intent != null && context != null) {
            handleReceive(context = context, intent = intent)
        }
    }

    /**
     * Keeps input order and drops only the boundary fence, matching its requestId
     * case-insensitively; for example ids ["M2M-LOCATIONS-BATCH-BOUNDARY", "42"] give ["42"], and
     * an empty list gives an empty list.
     */
    private fun excludeBoundaryGeofences(geofences: List<Geofence>): List<Geofence> {
        val filtered = mutableListOf<Geofence>()
        for (geofence in geofences) {
            if (!geofence.requestId.equals(boundaryGeofenceId, true)) {
                filtered.add(geofence)
            }
        }
        return filtered
    }

    private fun handleReceive(context: Context, intent: Intent) {
        Log.debugLog.info(tag, "extracted")
        // check if beacon monitor is initialized
        if (!M2MBeaconMonitor.isInitialized()) {
            // Only a true result from warnUninitialized stops processing; on false the broadcast
            // is handled even though the beacon monitor is not initialized.
            if (M2MServiceUtil.warnUninitialized(context, GeofenceBR::class.java, "onReceive")) {
                Log.debugLog.info(tag, "extracted not initialized")
                return
            }
        }

        // Injection runs once per receiver instance; later broadcasts to the same instance reuse
        // the injected fields.
        if (!::analyticsManager.isInitialized) {
            ComponentManager.instance.getOrCreateComponent(context).inject(this)
        }
        analyticsManager.logEvent(logId = "geo_fencing_on_receive")

        Log.analyticsLog.verbose(tag, "onReceive() - entered")

        // Read here for boundaryMode; the entry and dwell handlers get a second read taken from
        // the application context further down.
        val geofencingConfig = GeofenceConfig.fromContext(context)
        // The intent's string form, appended to every device log entry this method writes.
        val permCheckDebugTag = " - $intent"

        // set the applicationContext into app state
        val appContext = context.applicationContext
        // Stored before any handler runs, so later State and LocationManager calls have the
        // application context available.
        State.getInstance().setAppContext(appContext)

        // Every use of a null event goes through a safe call: transition 0, no triggering location
        // and no geofences. That transition then reaches the invalid-type branch of the dispatch.
        val event = GeofencingEvent.fromIntent(intent)
        // Handling errors
        if (event != null && event.hasError()) {
            // An event error returns before any location update, listener notification or device
            // log entry.
            val errorMessage = LocationUtil.getGeofenceErrorMessage(appContext, event.errorCode)
            Log.analyticsLog.error(tag, "onReceive() - geofencing event $event has an error: $errorMessage")
            return
        }

        // 0 equals none of the ENTER, DWELL or EXIT constants, so it reaches the invalid-type
        // branch.
        val geofenceTransition = event?.geofenceTransition ?: 0

        // On the branch that uses the triggering location this stays null when there is no event
        // or no location. The other branch reads the last user location stored by LocationManager.
        var userLocation: UserLocation?

        if (GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE >= 5_000_000) {
            // try to get triggering location
            Log.analyticsLog.verbose(tag, "onReceive() - going with geofence triggering location")
            userLocation = event?.triggeringLocation?.let { UserLocation(it) }
        } else {
            Log.analyticsLog.verbose(tag, "onReceive() - going with persistentState last user location")
            // try to use last known location
            userLocation = LocationManager.getInstance(context).state.lastUserLocation!!
        }

        // Empty when there is no event, so the loop below does nothing.
        val triggeringGeofences = event?.triggeringGeofences ?: emptyList()
        // The boundary fence is the hint to refresh the location lookup, so the location manager
        // gets the user location. If other fences fired too, the method continues with them. With
        // boundaryMode 0, onLocationChange2 is then called a second time further down.
        for (geofence in triggeringGeofences) {
            if (geofence.requestId.equals(boundaryGeofenceId, true)) {
                Log.analyticsLog.verbose(tag, "onReceive() - boundary geofence triggered")
                // ping the location manager with the triggering location
                LocationManager.getInstance(context).locationUpdatedHandler.onLocationChange2(userLocation)

                // The boundary fence fired alone: write a BOUNDARY device entry, notify listeners
                // with the last store location rather than a closest one, and stop.
                if (triggeringGeofences.size == 1) {
                    // analytics logging
                    M2MServiceUtil.logDeviceEntry(appContext, getTransitionEventName(geofenceTransition), "BOUNDARY$permCheckDebugTag")

                    LocationManagerCallbacks.notifyGeofenceEvent(userLocation, LocationManager.getInstance(context).lastStoreLocation, event)
                    Log.analyticsLog.verbose(tag, "onReceive() - only the bounding region was triggered")
                    return
                }
            }
        }

        // From here on every handler and log works on this list, which has no boundary fence.
        val geofences = excludeBoundaryGeofences(triggeringGeofences)
        Log.analyticsLog.verbose(tag, "onReceive() - excluding possible boundary, ${geofences.size} fences were triggered")

        // In boundaryMode 0 the location manager gets the user location on every non-boundary
        // event, not only when the boundary fence fires.
        if (geofencingConfig.boundaryMode == 0) {
            LocationManager.getInstance(context).locationUpdatedHandler.onLocationChange2(userLocation)
        }

        // Listeners are notified with this store even when no triggered geofence matches it.
        val closestStoreLocation = LocationManager.getInstance(context).getClosestStoreLocation(appContext, userLocation)
        Log.analyticsLog.verbose(tag, "onReceive() - closest is $closestStoreLocation")
        // Broadcast the triggered geofence to anyone who is registered as a geofence event listener
        LocationManagerCallbacks.notifyGeofenceEvent(userLocation, closestStoreLocation, event)

        // Non-boundary requestIds are parsed as numbers and compared to the store's locationId,
        // and the first match wins. For example, store locationId 42 matches the geofence with
        // requestId "42". The result stays null when there is no closest store or no match.
        var closestGeofence: Geofence? = null
        closestStoreLocation?.let {
            for (geofence in geofences) {
                if (it.locationId == geofence.requestId.toLong()) {
                    closestGeofence = geofence
                    Log.analyticsLog.verbose(tag, "onReceive() - closest geofence is $closestGeofence")
                    break
                }
            }
        }

        // Read again, this time from the application context, and passed to the entry and dwell
        // handlers.
        val geofenceConfig = GeofenceConfig.fromContext(appContext)
        val state = State.getInstance()

        // Enter and exit are deferred into the permission-state callback, and dwell is handled
        // directly. Every branch except a future-stamped exit then falls through to the device log
        // entry below.
        when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                // handle the entry once the permission state is checked
                PermissionsChange.checkAndUpdatePermissionState(context = context) { handleEntryAfterPermission(this, appContext, geofenceConfig, state, geofences, closestGeofence, userLocation, closestStoreLocation) }
            }
            Geofence.GEOFENCE_TRANSITION_DWELL -> {
                handleGeofenceDwell2(context = appContext, config = geofenceConfig, geofences = geofences, geofence = closestGeofence, userLocation = userLocation)
            }
            // A location stamped in the future returns before the exit handler and the device log
            // entry. For example, a timestamp 5000 ms ahead gives a difference of 5000, which is
            // greater than 0.
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                val exitLocation = userLocation
                // ignore locations stamped in the future
                if (exitLocation != null && exitLocation.timestamp - System.currentTimeMillis() > 0L) {
                    return
                }
                // handle the exit once the permission state is checked
                PermissionsChange.checkAndUpdatePermissionState(context = context) { handleExitAfterPermission(this, appContext, state, geofences, closestGeofence, exitLocation) }
            }
            else -> {
                // Unknown transitions, including 0 from a null event, are only logged here but
                // still get a device entry named "unknow-event" below.
                Log.analyticsLog.error(tag, "onReceive() - ${appContext.getString(R.string.m2m_geofence_transition_invalid_type, geofenceTransition)}")
            }
        }

        // analytics - device log entry log
        val geofenceList = getGeofenceListString(geofences)

        // Written after checkAndUpdatePermissionState returns, for example with detail " Loc:42
        // Loc:7 - Intent { ... }".
        M2MServiceUtil.logDeviceEntry(appContext, getTransitionEventName(geofenceTransition), "$geofenceList${permCheckDebugTag}")

        // Log the transition details.
        val geofenceTransitionDetails = buildTransitionSummary(appContext, geofenceTransition, geofences)
        Log.analyticsLog.debug(tag, "onReceive() - $geofenceTransitionDetails")
    }

    /**
     * True only for a non-null geofence whose expirationTime is -1, the Geofence never-expire
     * value. Dwell and exit use it to choose the refresh path over the notify task.
     */
    private fun hasNoExpiration(geofence: Geofence?): Boolean {
        return geofence != null && geofence.expirationTime == -1L
    }

    /**
     * Appends " Loc:<id>" per geofence, so ids "42" and "7" give " Loc:42 Loc:7"; an empty list
     * gives an empty string.
     */
    private fun getGeofenceListString(geofences: List<Geofence>): String {
        val geofenceTriggered = StringBuilder()
        for (geofence in geofences) {
            geofenceTriggered.append(" Loc:").append(geofence.requestId)
        }
        Log.analyticsLog.debug(tag, "getDeviceLogGeofenceListString() - geofence list: - $geofenceTriggered")

        return geofenceTriggered.toString()
    }

    /**
     * Event names for device log entries; the fallback string is used as written.
     */
    private fun getTransitionEventName(transition: Int): String {
        return when (transition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> "geo-region-entry"
            Geofence.GEOFENCE_TRANSITION_DWELL -> "geo-dwell"
            Geofence.GEOFENCE_TRANSITION_EXIT -> "geo-region-exit"
            else -> "unknow-event"
        }
    }

    /**
     * Builds the localized transition name, adds the configured minimum dwell time for dwell, then
     * the comma-joined ids. For example, dwell with minDwellTime 30 and ids 42 and 7 gives
     * "<dwelled> for 30 seconds: 42, 7".
     */
    private fun buildTransitionSummary(context: Context, geofenceTransition: Int, triggeringGeofences: List<Geofence>): String {
        val config = GeofenceConfig.fromContext(context)
        var transitionTypeString = getTransitionName(context, geofenceTransition)

        // Dwell is recognised by comparing the localized name, case-insensitively, with the
        // dwelled string resource.
        if (transitionTypeString.equals(context.getString(R.string.m2m_geofence_transition_dwelled), true)) {
            transitionTypeString = "$transitionTypeString for ${config.minDwellTime} seconds"
        }

        val triggeringGeofencesIdsList = mutableListOf<String>()
        for (geofence in triggeringGeofences) {
            triggeringGeofencesIdsList.add(geofence.requestId)
        }

        return "$transitionTypeString: " + TextUtils.join(", ", triggeringGeofencesIdsList)
    }

    private fun getTransitionName(context: Context, geofenceTransition: Int): String {
        return when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> context.getString(R.string.m2m_geofence_transition_entered)
            Geofence.GEOFENCE_TRANSITION_EXIT -> context.getString(R.string.m2m_geofence_transition_exited)
            Geofence.GEOFENCE_TRANSITION_DWELL -> context.getString(R.string.m2m_geofence_transition_dwelled)
            else -> context.getString(R.string.m2m_unknown_geofence_transition)
        }
    }

    /**
     * Callers pass lists already stripped of the boundary fence, so this returns the first
     * element, or null for an empty list.
     */
    private fun firstNonBoundaryGeofence(geofences: List<Geofence>): Geofence? {
        for (geofence in geofences) {
            if (!geofence.requestId.equals(boundaryGeofenceId, true)) {
                return geofence
            }
        }
        return null
    }

    /**
     * Does nothing unless minDwellTime is positive. It uses the closest geofence, or else the
     * first one in the list. A never-expiring chosen fence starts the remove-and-refetch path
     * instead of the notify task. With no geofence at all, the task is still executed with a null
     * locationId.
     */
    private fun handleGeofenceDwell2(context: Context, geofences: List<Geofence>, geofence: Geofence?, userLocation: UserLocation?, config: GeofenceConfig) {
        Log.analyticsLog.verbose(tag, "entered")
        // Only if set, process the dwell request here
        if (config.minDwellTime > 0) {
            var locationId: String? = null
            var usedGeofence: Geofence? = geofence
            // IF closest Geofence is found, use it
            if (geofence != null) {
                locationId = geofence.requestId
            } else if (geofences.size > 0) {// Otherwise, use the first non-boundary geofence
                usedGeofence = firstNonBoundaryGeofence(geofences)
                locationId = usedGeofence?.requestId
            } else {
                Log.analyticsLog.debug(tag, "handleGeofenceDwell() - LocationId is null")
            }
            // Built before the expiration check, so on the refresh path it is discarded without
            // being executed.
            val locationNotifyNetTask = LocationNotifyNetTask()
            locationNotifyNetTask.userLocation = userLocation
            locationNotifyNetTask.locationId = locationId
            locationNotifyNetTask.isGeofenceLocation = true

            // expire last geofence
            if (hasNoExpiration(usedGeofence)) {
                // The refresh needs a user location, and the method returns whether or not one was
                // present.
                userLocation?.let { expireGeofence2(context, it) }
                return
            }
            locationNotifyNetTask.locationId = locationId
            locationNotifyNetTask.isGeofenceLocation = true
            ExecutorUtil.executeNetworkTask(locationNotifyNetTask)
        } else {
            Log.analyticsLog.debug(tag, "handleGeofenceDwell() - not handling here, as min dwell time is not set")
        }
    }

    /**
     * Static helpers that get the receiver as a parameter. They are called from the
     * permission-state callbacks in handleReceive.
     */
    companion object {

        /**
         * Started only through the callback handed to removeAllGeofences in expireGeofence2.
         */
        @JvmStatic
        private fun retryExpiredGeofence(manager: LocationManager, context: Context, userLocation: UserLocation?) {
            manager.initiateLocationsFetch(context, userLocation)
        }

        /**
         * Forwards the entry arguments unchanged to handleGeofenceEntry2 on the given receiver.
         */
        @JvmStatic
        private fun handleEntryAfterPermission(broadcastReceiver: GeofenceBR, context: Context, geofenceConfig: GeofenceConfig, state: State, geofences: List<Geofence>, geofence: Geofence?, userLocation: UserLocation?, closestStoreLocation: StoreLocation?) {
            broadcastReceiver.handleGeofenceEntry2(
                    context = context,
                    config = geofenceConfig,
                    state = state,
                    geofences = geofences,
                    geofence = geofence,
                    userLocation = userLocation,
                    closestStoreLocation = closestStoreLocation
            )
        }

        /**
         * Forwards the exit arguments unchanged to handleGeofenceExit2 on the given receiver.
         */
        @JvmStatic
        private fun handleExitAfterPermission(broadcastReceiver: GeofenceBR, context: Context, state: State, geofences: List<Geofence>, geofence: Geofence?, userLocation: UserLocation?) {
            broadcastReceiver.handleGeofenceExit2(
                    context = context,
                    state = state,
                    geofences = geofences,
                    geofence = geofence,
                    userLocation = userLocation
            )
        }

    }

    /**
     * Records the entered geofences so that a later exit can tell whether the device is still
     * inside any, and sets the beacon sleep state from foreground or background. When no dwell
     * time is configured, it also sends the entry notify task right away.
     */
    private fun handleGeofenceEntry2(context: Context, geofences: List<Geofence>, state: State, geofence: Geofence?, userLocation: UserLocation?, closestStoreLocation: StoreLocation?, config: GeofenceConfig) {
        val manager = LocationManager.getInstance(context)

        // Save the geofences triggered
        synchronized(manager.pendingGeofences) {
            // Locked on the collection itself, the same lock the exit handler holds while it
            // removes fences and reads the size.
            manager.pendingGeofences.addAll(geofences)
        }

        val oldBeaconSleepState = state.beaconSleepState
        // if app is in foreground, set regular beacon sleep
        if (State.getInstance().isAppInForeground(context)) {
            state.beaconSleepState = BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP
        } else {
            val newState = BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY
            state.beaconSleepState = BEACON_SLEEP_STATE.INSIDE_GEOFENCE_RESET_BEACON_SLEEP
        }

        // If dwell time is not set, assume that everything is new and process here
        if (config.minDwellTime == 0) {
            // The geofence is picked the same way as in dwell and exit, but there is no expiration
            // check here, so an entry always sends the notify task.
            var locationId: String? = null
            var usedGeofence: Geofence? = null

            // use default intent geofence to find a match
            if (geofence != null) {
                locationId = geofence.requestId
            } else if (geofences.size > 0) {
                // Otherwise, use the first non-boundary geofence
                usedGeofence = firstNonBoundaryGeofence(geofences)
                locationId = usedGeofence?.requestId
            } else {
                Log.analyticsLog.debug(tag, "handleGeofenceEntry() - LocationId is null")
            }

            // fire fast location entry notify task, just one location
            val locationNotifyNetTask = LocationNotifyNetTask()
            locationNotifyNetTask.userLocation = userLocation
            locationNotifyNetTask.locationId = locationId
            locationNotifyNetTask.isGeofenceLocation = true

            // Success only logs an analytics event; the task result is not otherwise used here.
            locationNotifyNetTask.setSuccessListener(object : OkNetworkTask.SuccessListener {
                override fun onSuccess() {
                    analyticsManager.logEvent(logId = "on_location_notify_net_task_success")
                }

            })
            @Suppress("IfThenToElvis")
            val geofenceTestTask: AbTestBase = abTestLocationNotifyNetTaskProvider.get()

            // Only an enabled test in variant B attaches an error listener, which can reschedule
            // this same task with a delay argument of 30 through ExecutorUtil. Other cases send
            // the task with no error handling.
            when {
                geofenceTestTask.isEnabled && geofenceTestTask.getVariant() == AbTestBase.TestVariant.VARIANT_B -> {
                    locationNotifyNetTask.setErrorListener(object : OkNetworkTask.ErrorListener {
                        override fun onError(m2MError: M2MError?) {
                            val state2 = State.getInstance()
                            state2.incrementExitCount()
                            if (state2.exitCount > 0) {
                                ExecutorUtil.scheduleNetworkTask(locationNotifyNetTask, 30, true)
                            } else {
                                analyticsManager.logEvent(logId = "on_location_notify_net_task_error")
                            }

                        }

                    })
                    // Resets the counter the error listener increments, before this task first
                    // executes.
                    State.getInstance().resetExitCount()
                }
            }

            // Logged before execution, whatever the task later returns.
            analyticsManager.logEvent(logId = "on_location_notify_net_task")
            ExecutorUtil.executeNetworkTask(locationNotifyNetTask)
        } else {
            Log.analyticsLog.debug(tag, "handleGeofenceEntry() - not handling here, as min dwell time is set")
        }
    }

    /**
     * Removes the exited fences from the pending set, sets the beacon sleep state from what
     * remains, then sends an exit notify task. When the chosen fence never expires, it refreshes
     * all geofences instead of notifying.
     */
    private fun handleGeofenceExit2(context: Context, geofences: List<Geofence>, state: State, geofence: Geofence?, userLocation: UserLocation?) {
        Log.analyticsLog.verbose(tag, "handleGeofenceExit() - entered")
        val manager = LocationManager.getInstance(context)

        // A snapshot of the list is passed to removeAll.
        val exitedGeofences = geofences.toList()
        var count: Int
        // The removal and the size read happen under one lock, so the count includes this exit.
        // For example, pending {42, 7} with an exit from 42 gives count 1.
        synchronized(manager.pendingGeofences) {
            manager.pendingGeofences.removeAll(exitedGeofences)
            count = manager.pendingGeofences.size
        }

        // if app is in foreground, set regular beacon sleep
        if (State.getInstance().isAppInForeground(context)) {
            state.beaconSleepState = BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP
        } else {
            // A positive count means some entered fences have not been exited yet.
            if (count > 0) {
                // Still inside geofence(s) as entered geofences not empty
                state.beaconSleepState = BEACON_SLEEP_STATE.INSIDE_GEOFENCE_RESET_BEACON_SLEEP
            } else {
                state.beaconSleepState = BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY
            }
        }

        val locationNotifyNetTask = LocationNotifyExitNetTask()
        locationNotifyNetTask.userLocation = userLocation

        var locationId: String? = null
        var usedGeofence: Geofence? = geofence
        // IF closest Geofence is found, use it
        if (geofence != null) {
            locationId = geofence.requestId
        } else if (geofences.size > 0) {
            // Otherwise, use the first non-boundary geofence
            usedGeofence = firstNonBoundaryGeofence(geofences)
            locationId = usedGeofence?.requestId
        } else {
            Log.analyticsLog.debug(tag, "handleGeofenceExit() - LocationId is null")
        }

        // expire last geofence
        if (hasNoExpiration(usedGeofence)) {
            userLocation?.let { expireGeofence2(context, it) }
            return
        }
        locationNotifyNetTask.locationId = locationId
        locationNotifyNetTask.isGeofenceLocation = true

        ExecutorUtil.executeNetworkTask(locationNotifyNetTask)

    }

    /**
     * Passes the refetch to removeAllGeofences as a callback instead of calling it directly, so
     * the location manager decides when the fetch runs.
     */
    private fun expireGeofence2(context: Context, userLocation: UserLocation?) {
        Log.analyticsLog.verbose(tag, "expireGeofence() - needs to remove all geofences and fetch new ones.")

        val manager = LocationManager.getInstance(context)
        // Captures the manager, context and user location for the later fetch.
        val runRefresh = {
            retryExpiredGeofence(manager = manager, context = context, userLocation = userLocation)
        }
        // 1) remove all geofences, then fetch new ones
        manager.removeAllGeofences(runRefresh)
    }
}
