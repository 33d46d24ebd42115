/*
 * Handles each new user location: it logs an analytics event, reloads persisted state, stores the
 * location and the computed speed, then decides whether to start a store-locations fetch.
 * onLocationChange2 reads the previous location from LocationManagerState before overwriting it,
 * compares it with the new one, and asks LocationManager for the closest store. When there is no
 * closest store or no previous location, a fetch starts directly. When
 * LocationManager.needsLocationRefresh agrees, a fetch starts after all geofences are removed.
 * Both paths go through PermissionsChange.withLocationPermission.
 */
package com.nortafen.m2m.internal.geofence;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.preferences.PermissionsChange;
import com.nortafen.m2m.internal.util.LocationUtil;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Prepares required config data and state objects for services to perform their work.
 */
public class LocationUpdatedHandler {

    public static String TAG = "inmarket." + LocationUpdatedHandler.class.getSimpleName();

    @Inject
    public AnalyticsManager analyticsManager;

    public Context context;
    public LocationManager locationManager = null;

    // preparedData
    public GeofenceConfig geofenceConfig;
    public LocationManagerState locationManagerState;

    public LocationUpdatedHandler(Context aContext, LocationManager aLocationManager) {

        // Injection runs before anything else, so analyticsManager is set when onLocationChange2
        // first uses it.
        ComponentManager.instance.getOrCreateComponent(aContext).inject(this);

        context = aContext;
        locationManager = aLocationManager;
        geofenceConfig = GeofenceConfig.getInstance(context);
        locationManagerState = LocationManagerState.getInstance(context);

        // A saved interval of 0 counts as unset and is seeded with the configured update interval.
        if (locationManager.getSavedInterval(context) == 0) {
            locationManager.saveInterval(context, geofenceConfig.updateInterval);
        }

    }

    /**
     * Starts a fetch at once and leaves the existing geofences in place; always returns null.
     */
    public final Unit refreshLocations(UserLocation location) {
        locationManager.initiateLocationsFetch(context, location);
        return null;
    }

    /**
     * Runs as the removeAllGeofences callback; the methodSignature prefix only labels the log
     * line.
     */
    public final void refreshLocationsAfterGeofenceRemoval(String methodSignature, UserLocation location) {

        Log.verbose(TAG, methodSignature + "removed all geofences, before New LocationsFetch");

        locationManager.initiateLocationsFetch(context, location);

        return;
    }

    /**
     * The fetch is started from inside the removal callback, so it cannot begin before
     * removeAllGeofences invokes it; returns null.
     */
    public final Unit refreshLocationsLater(final String methodSignature, final UserLocation location) {

        // remove all active geofences before we request locations updates

        locationManager.removeAllGeofences(() -> refreshLocationsAfterGeofenceRemoval(methodSignature, location));

        return null;
    }

    /**
     * Synchronized, so updates are processed one at a time per handler; a null location returns
     * after the analytics event but before any state change.
     */
    public synchronized void onLocationChange2(UserLocation location) {

        analyticsManager.prepare();
        analyticsManager.logEvent("on_location_change");

        // Ensure that there is user location
        if (location == null) {

            Log.internal.debug(TAG, "onLocationChange() - " +
                    "no inLocation at onLocationChange");

            return;

        } else {

            Log.internal.debug(TAG, "onLocationChange() - " +
                    "onLocationChange lat/lon "
                    + location.getLatitude() + ","
                    + location.getLongitude() );

        }

        Log.m2m.info("inmarket.M2M", "onLocationChange() - " +
                "Actively Monitoring for Location Changes");

        // A null context is only logged; processing continues with it.
        if ( context == null) {
            Log.m2m.info("inmarket.M2M", "onLocationChange() - " +
                    "Need to close the Location Updates or give it a new context");
        }

        //refresh preparedData
        geofenceConfig.refresh();

        // Reloads state from the file before reading it, so the comparison below uses the last
        // saved location.
        locationManagerState.restore2();

        UserLocation newLocation    = new UserLocation(location);
        // Read before setLastUserLocation overwrites it below; reversing the order would compare
        // the new location with itself.
        UserLocation lastLocation   = locationManagerState.getLastUserLocation();

        // Update state
        locationManagerState.setLastUserLocation(location).save();

        // Notify interested parties

        com.nortafen.m2m.internal.geofence.LocationManagerCallbacks.notifyUserLocationUpdated(location);

        double distance = 0;
        double metersPerSec = 0;

        // Counts as moved unless both locations have the same timestamp; a first location always
        // counts as moved.
        boolean userHasMoved = true;

        if (lastLocation != null) {

            if ( newLocation.getTimestamp().equals(lastLocation.getTimestamp())) {
                userHasMoved = false;
            }

            distance = Math.abs(LocationUtil.distanceBetweenUserLocations(newLocation ,lastLocation));
            // The timestamp gap is divided by 1e3: 100 m apart with timestamps 20000 apart gives
            // 100 / 20 = 5 m/s. Equal timestamps divide by zero and yield infinity, or NaN for
            // 0/0; either is reset to 0.
            metersPerSec = distance / Math.abs((newLocation.getTimestamp() - lastLocation.getTimestamp()) / 1e3);
            if (Double.isNaN(metersPerSec) || Double.isInfinite(metersPerSec)) {
                metersPerSec = 0;
            }

            Log.verbose(TAG, "onLocationChange() - newLocation = " + newLocation);
            Log.verbose(TAG, "onLocationChange() - lastLocation = " + lastLocation);
            Log.verbose(TAG, "onLocationChange() - distance = " + distance);
            Log.verbose(TAG, "onLocationChange() - metersPerSec = " + metersPerSec);
            Log.verbose(TAG, "onLocationChange() - milesPerHour = " + LocationUtil.metersPerSecondToMph(metersPerSec));

            // Speed is only written when a previous location exists, so the first location leaves
            // the stored speed unchanged.
            locationManagerState.setLastUserSpeed(metersPerSec).save();

        }


        StoreLocation closestStoreLocation = LocationManager.getInstance(context).getClosestStoreLocation(context, location);
        // Default of 1e6 metres, used when no closest store exists.
        double closestLocationDistanceMeters = 1e6;

        if (closestStoreLocation != null) {
            closestLocationDistanceMeters = LocationUtil.distanceToStore(location, closestStoreLocation);
        }

        if (closestStoreLocation != null) {
            Log.internal.debug(TAG, "onLocationChange() - " +
                    "Closest Location is lat/lon "
                    + closestStoreLocation.getLatitude() + ","
                    + closestStoreLocation.getLongitude() + "; dist=" + closestLocationDistanceMeters );
        }

        // A refresh is only weighed when both a closest store and a previous location exist;
        // otherwise the else branch below fetches immediately.
        if ( closestStoreLocation != null      // closest store location found...
                && lastLocation != null ) {        // && last location was collected...

            // Without a recorded successful-fetch location, nothing happens here, and the
            // not-triggered counter is not incremented.
            if ( locationManagerState.getLastSuccessfulLocationsRequestedAt() != null ) {
                // - if there is a location to compare against, check whether a locations fetch is needed

                Log.internal.debug(TAG, "onLocationChange() - " +
                        "Evaluating whether we should refresh locations at lat/lon "
                        + newLocation.getLatitude() + ","
                        + newLocation.getLongitude() );

                if ( locationManager.needsLocationRefresh(newLocation, userHasMoved)) {

                    Log.internal.debug(TAG, "onLocationChange() - " +
                            "intending now to refresh locations");

                    // This path removes all geofences before fetching, and runs only once location
                    // permission is available.
                    PermissionsChange.Companion.withLocationPermission(context , () -> refreshLocationsLater("onLocationChange() - " , newLocation));

                } else {

                    // Counts evaluated updates that did not trigger a fetch, saved right away.
                    locationManagerState
                            .setLocationUpdatesFailingToTriggerFetch(
                                    locationManagerState.getLocationUpdatesFailingToTriggerFetch() + 1)
                            .save();

                    Log.internal.debug(TAG, "onLocationChange() - " +
                            "new location did not meet requirements for refresh");

                    Log.internal.debug(TAG, "onLocationChange() - " +
                            "active GeoFences size ="
                            + locationManager.getActiveGeofencesCopy().size());
                }

            } else {
                Log.internal.debug(TAG, "onLocationChange() - " +
                        "No action will be taken at lat/lon "
                        + newLocation.getLatitude() + ","
                        + newLocation.getLongitude() );

            }

        } else {

            // Restores the retry budget to the configured count before the first fetch starts.
            resetRefreshRetryCount();

            Log.internal.debug(TAG, "onLocationChange() - " +
                    "Rest Kicking off first location fetch with lat/lon "
                    + newLocation.getLatitude() + ","
                    + newLocation.getLongitude() );

            // Unlike the refresh path, this fetch does not remove existing geofences first.
            PermissionsChange.Companion.withLocationPermission(context , () -> refreshLocations(newLocation));

            return;
        }

    }

    /**
     * Loads M2MSvcConfig through the application context and saves its retry count into the shared
     * state.
     */
    public final void resetRefreshRetryCount() {
        int geofencingLocationFetchRetries =
                M2MSvcConfig.loadOrCreate(context.getApplicationContext()).getGeofencingLocationFetchRetries();
        locationManagerState
                .setLocationRefreshRetryCount(geofencingLocationFetchRetries)
                .save();
    }

}
