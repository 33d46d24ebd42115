/*
 * Receives location broadcasts and routes them into M2MLocationCallBack. onReceive stops early
 * when the SDK is uninitialized and warnUninitialized returns true. An intent carrying a
 * LocationResult goes straight to onLocationResult. One carrying a LocationAvailability that
 * reports a location triggers an asynchronous last-location lookup, whose non-null result goes to
 * handleLocation; every other outcome is only logged. The companion builds a high-accuracy
 * LocationRequest and a broadcast PendingIntent that targets this receiver with
 * LocationManager.locationRequestAction.
 */
package com.nortafen

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.nortafen.m2m.M2MBeaconMonitor
import com.nortafen.m2m.internal.M2MServiceUtil
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler
import com.nortafen.m2m.internal.geofence.LocationManager
import com.nortafen.m2m.internal.geofence.M2MLocationCallBack
import com.nortafen.m2m.internal.log.Log

/**
 * A BroadcastReceiver for handling location updates.
 */
class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {
    interface UpdatedLocation {
        fun onLocationUpdated(location: Location)
    }

    /**
     * Used only for the entry log; every later message goes under
     * FusedApiLocationUpdateRegHandler.logTag.
     */
    private val tag = "LocationUpdatesBroadcast"

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.debug(tag, "onReceive() context:$context, intent:$intent")

        // Stop here when the SDK is not initialized and the uninitialized check asks for it
        if (!M2MBeaconMonitor.isInitialized() && M2MServiceUtil.warnUninitialized(context,
                LocationUpdatesBroadcastReceiver::class.java, "onReceive")) {
            return
        }

        // Appended to most messages so each log entry carries the toString of the broadcast that
        // produced it.
        val logPostFix: String = " - $intent"
        val logPrefix = "LocationBroadcastReceiver.onReceive() - "
        // A new callback handler is built for each broadcast, and both the result and the
        // availability paths feed it.
        val locationCallBackHandler = M2MLocationCallBack(context)
        val locationManager = LocationManager.getInstance(context)

        // Defined before the branching but attached only in the availability branch, where a null
        // location means the provider returned no last known location.
        val onSuccessListener = OnSuccessListener<Location?> { location: Location? ->
            if (location == null) {
                Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, logPrefix + "Google lied.  We don't actually have a location available.")
            } else {
                // For example, latitude 52.1, longitude 4.3 and accuracy 12.0 give "52.1,4.3;
                // acc:12.0".
                val locationString: String = location.latitude.toString() + ',' + location.longitude.toString() + "; acc:" + location.accuracy.toString()
                locationManager.writeLog("Location Update had LocationAvailability indicated true so from Fused $locationString$logPostFix")
                Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, logPrefix + "Location Update had LocationAvailability indicated true so from Fused $locationString$logPostFix")
                locationCallBackHandler.handleLocation(location)
            }
        }
        // A null intent makes intent!! throw here, and the catch below logs it instead of letting
        // it escape onReceive.
        try {
            // The result is checked first, so an intent that carries both a result and an
            // availability is handled as a result only.
            if (LocationResult.hasResult(intent!!)) {
                val locationResult = LocationResult.extractResult(intent)
                locationCallBackHandler.onLocationResult(locationResult!!)
            } else if (LocationAvailability.hasLocationAvailability(intent)) {
                val locationAvailability = LocationAvailability.extractLocationAvailability(intent)
                // Only an availability of true leads to a lookup; false is logged in the else
                // branch.
                if (locationAvailability!!.isLocationAvailable) {
                    // Permissions are checked before the fused client is touched, and a lack of
                    // them ends the broadcast with a log entry only.
                    if (!M2MBeaconMonitor.hasAllLocationPermissions(context)) {
                        Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - No Location Permissions")
                    } else {
                        val fusedLocationProviderClient =
                            LocationServices.getFusedLocationProviderClient(
                                context!!
                            )
                        // lastLocation returns a Task, so both listeners run after onReceive has
                        // returned; a failure is logged the same way as the outer catch.
                        fusedLocationProviderClient.lastLocation.addOnSuccessListener(onSuccessListener)
                            .addOnFailureListener { e: Exception ->
                                locationManager.writeLog("Location Update had exception $logPostFix")
                                Log.analyticsLog.errorThrowable(FusedApiLocationUpdateRegHandler.logTag, logPrefix + "Location Update had exception $logPostFix", e)
                            }
                    }
                } else {
                    locationManager.writeLog("Location Update intent LocationAvailability indicated no location $logPostFix")
                    Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - No location location result $logPostFix")
                }
            } else {
                locationManager.writeLog("Location Update had neither LocationAvailability nor LocationResult $logPostFix")
                Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - Location Update had neither LocationAvailability nor LocationResult $logPostFix")
            }
        } catch (e: Exception) {
            // Any exception from parsing or dispatch is written to both the location log and the
            // analytics log, and then swallowed.
            locationManager.writeLog("Location Update had exception $logPostFix")
            Log.analyticsLog.errorThrowable(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - Location Update had exception $logPostFix", e)
        }
    }

    companion object {

        /**
         * Creates and returns the [LocationRequest] object.
         */
        fun createLocationRequest(): LocationRequest {
            // Asks for high-accuracy fixes at a 1000 ms interval.
            val builder = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY,
                1000L)
            // Moves shorter than 10 metres produce no update.
            builder.setMinUpdateDistanceMeters(10.0f)
            // 0 is the library's permission-level granularity, so the delivered accuracy follows
            // the location permission that has been granted.
            builder.setGranularity(0)
            // Delays the first update until a fix of high accuracy is available.
            builder.setWaitForAccurateLocation(true)
            return builder.build()
        }

        /**
         * Request code 0 plus FLAG_UPDATE_CURRENT makes repeated calls return the same
         * PendingIntent; FLAG_MUTABLE lets the location service add the result extras that
         * onReceive reads.
         */
        fun createPendingIntent(context: Context): PendingIntent {
            val locationIntent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
            // The action is part of PendingIntent matching, so every call with this action refers
            // to the same registration.
            locationIntent.action = LocationManager.locationRequestAction
            return PendingIntent.getBroadcast(context, 0, locationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }
    }



}
