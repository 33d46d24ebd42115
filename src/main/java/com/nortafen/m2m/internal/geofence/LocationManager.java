/*
 * Drives store geofencing from device location: a fix enters initiateLocationsFetch, may be
 * replaced by a high-accuracy fix, and reaches onLocationResolved, which schedules a network task
 * that loads nearby store locations. On success onLocationsFetched saves the batch, and
 * updateGeofences builds one geofence per store plus an optional exit-only boundary around the
 * user and registers them with the geofencing client through a broadcast PendingIntent. Start,
 * stop and restart requests travel as explicit broadcasts to the nested receiver, which routes
 * them to handleIntent on the shared singleton. While fetchRunning is set, initiateLocationsFetch
 * returns early, and each new high-accuracy request first removes the previous static
 * fused-location callback. needsLocationRefresh and evaluateUserSpeed decide from distance,
 * elapsed time and speed whether a new fix should start a fetch.
 */
package com.nortafen.m2m.internal.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.nortafen.GeofenceBR;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.log.LogI;
import com.nortafen.m2m.internal.network.GetLocationsNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.FailedLocLogger;
import com.nortafen.m2m.internal.util.LocationLogger;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.nortafen.m2m.internal.util.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Responsible for geofencing, location refresh, and more.
 */
public class LocationManager {
    public static final String logTag = "inmarket." + LocationManager.class.getSimpleName();

    /**
     * The three action strings are built from the canonical class name, and handleIntent rejects
     * any intent whose action is not one of them.
     */
    public static final String locationRequestAction =  LocationManager.class.getCanonicalName()+".LOCATION_REQUEST_ACTION";
    public static final String stopServiceAction =  LocationManager.class.getCanonicalName()+".LOCATION_STOP_SERVICE";
    public static final String restartServiceAction =  LocationManager.class.getCanonicalName()+".LOCATION_RESTART_SERVICE";

    /**
     * Per-process guard so startService sends at most one start broadcast until stopService clears
     * it; being a static field, it starts as false in each new process.
     */
    public static boolean startRequested = false;
    /**
     * Singleton created lazily in getInstance; its fields are overwritten on every getInstance
     * call.
     */
    public static LocationManager instance;
    /**
     * Fused-location callback of the current high-accuracy request, static so a later
     * fetchLocationUpdate can remove the earlier request before registering its own; set to null
     * once an accurate fix has been accepted.
     */
    public static com.google.android.gms.location.LocationCallback locationCallback;

    public ArrayList<Geofence> builtGeofences = new ArrayList<>();
    /**
     * True from the start of initiateLocationsFetch until the fetch succeeds, fails, resolves with
     * no location at all, or the scheduled resetFetchFlag runs; while true, initiateLocationsFetch
     * returns at once and needsLocationRefresh reports false.
     */
    public boolean fetchRunning = false;

    /**
     * Persisted state holding the last user location, the last store batch, request times and
     * counters; replaced on each getInstance call.
     */
    public LocationManagerState state;

    public Context context;
    public LocationUpdateRegistrationHandler registrationHandler;
    public LocationUpdatedHandler locationUpdatedHandler;
    public LocationLogger locationLogger;

    @Inject
    public AnalyticsManager analyticsManager;

    /**
     * Receives the explicit start, stop and restart broadcasts built by the static service
     * methods.
     */
    public static class LocationManagerBroadcastReceiver extends BroadcastReceiver {
        public static final String receiverTag = "inmarket." + LocationManagerBroadcastReceiver.class.getSimpleName();

        /**
         * Drops the broadcast when the monitor is uninitialized and warnUninitialized returns
         * true; otherwise hands the intent to the singleton, which getInstance refreshes with this
         * receiver's context first.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.m2mLogger.info("inmarket.M2M", "onReceive");
            if(!M2MBeaconMonitor.isInitialized()) {
                if (M2MServiceUtil.warnUninitialized(context, this.getClass(), "onReceive")) {
                    Log.m2mLogger.info("inmarket.M2M", "onReceive not initialized");

                    return;
                }
            }
            Log.m2mLogger.info("inmarket.M2M", "onReceive initialized going to handleIntent");
            getInstance(context).handleIntent(intent);
        }
    }

    /**
     * Sends the start broadcast only when every gate passes: a non-null context, geofencing opt-in
     * (a missing opt-in routes to stopService instead), no existing registration for updates,
     * granted location permission, and no earlier start in this process. The broadcast targets the
     * nested receiver inside this package.
     */
    public static void startService(Context c) {
        if (null == c) return;
        // The app context is stored only when State has none yet, so the first caller's context is
        // kept.
        if(State.getInstance().getAppContext() == null) {
            State.getInstance().setAppContext(c);
        }

        // The opt-in is read from config loaded on every call, so a change in settings is seen by
        // the next start.
        M2MSvcConfig cfg = M2MSvcConfig.loadOrCreate(c);

        if (!cfg.isOptedInForGeofencing()) {
            Log.logger.warn(logTag, "startService() - isOptedInForGeofencing==false, so not actually starting service");
            stopService(c);
            return;
        }

        // The handler type follows the current config, so it is refreshed before asking whether
        // updates are registered.
        getInstance(c).updateRegistrationHandler();

        // Returning here leaves the existing registration untouched and does not set
        // startRequested.
        if (getInstance(c).registrationHandler.isRegisteredForLocationUpdates()) {
            Log.logger.verbose(logTag, "startService() - location fix service already kicked off... returning");
            return;
        }

        if (!M2MBeaconMonitor.isLocationPermitted()) {
            Log.logger.warn(logTag, "startService() - location permissions are not yet granted");
            return;
        }
        // Set before the broadcast is sent, so a second call in the same process returns here even
        // if the receiver has not run yet.
        if (startRequested) {
            Log.logger.warn(logTag, "startService() - already doing this for this process");
            return;
        }
        else {
            startRequested = true;
        }

        Log.logger.verbose(logTag, "startService() - kicking off the location fix service");
        Intent i = new Intent(c, LocationManagerBroadcastReceiver.class);
        i.setPackage(c.getPackageName());
        i.setAction(locationRequestAction);

        // The fromStartService extra is set only on start broadcasts; stop and restart broadcasts
        // do not carry it.
        i.putExtra("fromStartService", true);
        c.sendBroadcast(i);
    }

    /**
     * Clears the start guard first, so a later startService can proceed even when this call
     * returns early. The stop broadcast is sent only if updates are registered and location
     * permission is granted; the receiver then removes geofences and unregisters.
     */
    public static void stopService(Context c) {
        if(State.getInstance().getAppContext() == null) {
            State.getInstance().setAppContext(c);
        }
        startRequested = false;
        getInstance(c).updateRegistrationHandler();

        if (!getInstance(c).registrationHandler.isRegisteredForLocationUpdates()) {
            Log.logger.verbose(logTag, "stopService() - location fix service already stopped... returning");
            return;
        }

        // Without location permission no stop broadcast goes out, so geofences and the update
        // registration stay as they are.
        if (!M2MBeaconMonitor.isLocationPermitted()) return;

        Intent i = new Intent(c, LocationManagerBroadcastReceiver.class);
        i.setPackage(c.getPackageName());
        i.setAction(stopServiceAction);

        c.sendBroadcast(i);
    }

    /**
     * Sends the restart broadcast whenever location permission is granted, without checking opt-in
     * or current registration; handleIntent then unregisters and registers again once
     * unregistration completes.
     */
    public static void restartService(Context c) {
        if(State.getInstance().getAppContext() == null) {
            State.getInstance().setAppContext(c);
        }

        if (!M2MBeaconMonitor.isLocationPermitted()) {
            return;
        }

        Intent i = new Intent(c, LocationManagerBroadcastReceiver.class);
        i.setPackage(c.getPackageName());
        i.setAction(restartServiceAction);

        c.sendBroadcast(i);
    }

    /**
     * Private so instances come only from getInstance.
     */
    private LocationManager(){}

    /**
     * Synchronized lazy singleton: the first call creates the manager and injects analyticsManager
     * through the component. Every call, first or not, replaces state, context, the
     * location-updated handler and the logger from the given context and re-checks the
     * registration handler, so the last caller's context wins.
     */
    public static synchronized LocationManager getInstance(Context c) {
        if (null == instance) {
            instance = new LocationManager();
            ComponentManager.instance.getOrCreateComponent(c).inject(instance);
        }
        instance.state = LocationManagerState.getInstance(c);
        instance.context = c.getApplicationContext();
        instance.locationUpdatedHandler = new LocationUpdatedHandler(c, instance);
        instance.updateRegistrationHandler();
        instance.locationLogger = LocationLogger.getInstance(c);
        return instance;
    }

    /**
     * Gets the last polled user location
     * @return the last polled user location (or if new user location is polled, the new polled location)
     */
    public UserLocation getLastFetchedLocation() {
        return state.getLastUserLocation();
    }

    /**
     *
     * @return the full user location result from a fetch. Includes geocode data, geofence and other useful data
     */
    public UserLocation getLastSuccessfulLocation() {
        return state.getLastSuccessfulLocationsRequestedAt();
    }

    /**
     * Milliseconds since the epoch of the last successful store fetch, as stored by
     * onLocationsFetched from System.currentTimeMillis.
     */
    public long getLastRefreshTime() {
        return state.getLastSuccessfulLocationsRequestTime();
    }

    /**
     *
     * @return gets the last fetched store locations, based on the user location (may be cached if user location hasn't moved much)
     */
    public List<StoreLocation> getStoreLocations() {
        return state.getLastNetworkRequestedBatch();
    }

    /**
     *
     * @return the last calculated geofence
     */
    public StoreLocation getLastStoreLocation() {
        return state.getLastBoundaryRegion();
    }

    /**
     * Fire-and-forget method to handle a new user location. Fetches the store locations around it, first
     * requesting a more accurate fix if configured to and the given location is not accurate enough.
     * @param appContext the application context
     * @param newUserLocationIn the new UserLocation to process
     */
    public void initiateLocationsFetch(Context appContext, UserLocation newUserLocationIn) {
        final UserLocation userLocationForFetch = newUserLocationIn;
        final LocationManager self = this;

        // A fetch already in progress makes this call a no-op, so the new location is dropped
        // rather than queued.
        if (fetchRunning) {
            Log.logger.warn(logTag, "initiateLocationsFetch() - "+"already running");

            return;
        }
        final String logPrefix = "initiateLocationsFetch() - ";

        Log.logger.verbose(logTag, logPrefix + "kicking off a new location refresh");
        if (appContext == null) {
            Log.logger.verbose(logTag, logPrefix + "context is null, so returning");
            return;
        } else {
            Log.logger.verbose(logTag, logPrefix + "context is "+appContext);
            this.context = appContext;
        }

        final GeofenceConfig geofenceConfig = GeofenceConfig.getInstance(appContext);
        // The flag is set before any asynchronous work so overlapping calls stop at the check
        // above.
        fetchRunning = true;
        analyticsManager.logEvent("location_fetch_started");
        // Safety timer that clears fetchRunning if no success or error path has, for example when
        // the high-accuracy fix and its last-location fallback both fail. With
        // highAccuracyTimeoutSecs 20 the reset is scheduled at 50, later than the fix timeout and
        // the fallback at 21.
        ExecutorUtil.scheduleNetworkTask(self::resetFetchFlag, geofenceConfig.highAccuracyTimeoutSecs + 30, false);
        // Every path below ends in onLocationResolved, with the caller's location kept as the
        // fallback when the resolved fix is null.
        final LocationCallback geoCallback = (Location l) -> {
            self.onLocationResolved(logPrefix, userLocationForFetch, l);
        };
        // A high-accuracy fix is requested only when the feature is on, both thresholds are
        // positive and the given fix is worse than desired. Example: accuracy 80 against
        // desiredAccuracy 50 with a 20-second timeout takes this branch; accuracy 30 goes straight
        // to the else branch with the given location.
        if(geofenceConfig.highAccuracyFixEnabled  && geofenceConfig.desiredAccuracy > 0 && geofenceConfig.highAccuracyTimeoutSecs > 0
                && userLocationForFetch.getAccuracy() > geofenceConfig.desiredAccuracy) {
            Log.logger.verbose(logTag, logPrefix + userLocationForFetch.getAccuracy() + " accuracy was less than desired " + geofenceConfig.desiredAccuracy + ", so fetching high accuracy fix ");
            fetchLocationUpdate(context, geofenceConfig.highAccuracyTimeoutSecs, geofenceConfig.desiredAccuracy, new LocationCallback() {
                @Override
                public void onLocation(Location loc) {
                    geoCallback.onLocation(loc);
                }
            });
        } else {
            Log.logger.verbose(logTag, logPrefix + "accuracy was fine, so moving forward");
            geoCallback.onLocation(userLocationForFetch.toLocation());
        }
    }

    /**
     * Returns false without requesting anything when location is not permitted. A timeout of zero
     * asks for the last known location; any other timeout asks for a fresh fix with accuracy under
     * 50, falling back to the last known location after the timeout.
     */
    public boolean requestLocation(Context context, int timeoutSecs, LocationCallback callback) {
        if(M2MBeaconMonitor.isLocationPermitted()) {
            if(timeoutSecs == 0) {
                getLastLocation(context,callback);
            } else {
                fetchLocationUpdate(context,timeoutSecs,50l, callback);
            }
            return true;
        }
        return false;
    }

    /**
     * Run by the timer in fetchLocationUpdate, scheduled at its timeout plus one; it falls back to
     * the last known location only when no accurate fix has set the flag by then.
     */
    public final void useLastLocationAfterTimeout(AtomicBoolean fetched, int timeoutSecs, Context context, LocationCallback callback) {
        if (!fetched.get()) {
            Log.logger.verbose(logTag, "Using Last Location after " + timeoutSecs + " secs");
            getLastLocation(context, callback);
        }
    }

    /**
     * Rejects null intents and unknown actions with a device log entry, then refreshes the
     * registration handler. Start registers for updates; stop removes all geofences and then
     * unregisters; restart unregisters and registers again from the completion callback, so the
     * new registration does not overlap the old one.
     */
    public void handleIntent(Intent intent) {

        this.context = context.getApplicationContext();

        String immInfo = " - " + intent;

        if (intent == null ) {
            Log.logger.debug(logTag, "handleIntent() - Received null intent"+immInfo);
            writeLog("Received null intent"+immInfo);
            return;
        }

        // Checking the action against all three accepted values before dispatch lets the branches
        // below assume a known action.
        if( null == intent.getAction() || !(intent.getAction().equals(locationRequestAction) || intent.getAction().equals(stopServiceAction) || intent.getAction().equals(restartServiceAction))) {
            Log.logger.debug(logTag, "handleIntent() - Bad intent"+immInfo);
            writeLog("Bad intent"+immInfo);
            return;
        }

        // the configured registration handler can change at runtime, so we have to recheck it each time
        getInstance(context).updateRegistrationHandler();

        if (intent.getAction() != null && intent.getAction().equals(locationRequestAction)) {
            Log.logger.debug(logTag, "handleIntent() - Interpreting as a start intent; registered for loc: " + registrationHandler.isRegisteredForLocationUpdates()+immInfo);
            writeLog("Interpreting as a start intent; registered for loc: " + registrationHandler.isRegisteredForLocationUpdates()+immInfo);
            registerLocationUpdates();
        } else if (intent.getAction() != null && intent.getAction().equals(stopServiceAction)) {
            Log.logger.debug(logTag, "handleIntent() - Interpreting as a stop intent; registered for loc: " +registrationHandler.isRegisteredForLocationUpdates()+immInfo);
            writeLog("Interpreting as a stop intent; registered for loc: " +registrationHandler.isRegisteredForLocationUpdates()+immInfo);

            // Geofences are removed without a completion callback, so unregistering proceeds
            // without waiting for the removal to finish.
            removeAllGeofences(null);

            registrationHandler.unregisterForLocationUpdates();
        } else if (intent.getAction() != null && intent.getAction().equals(restartServiceAction)) {
            Log.logger.debug(logTag, "handleIntent() - Interpreting as a restart intent"+immInfo);
            writeLog("Interpreting as a restart intent"+immInfo);

            // Passing registerLocationUpdates as the completion callback is what orders
            // unregistering before registering.
            registrationHandler.unregisterForLocationUpdates(this::registerLocationUpdates);
        }
    }

    public final void registerLocationUpdates() {
        registrationHandler.registerForLocationUpdates();
    }

    /**
     * Clears fetchRunning and logs the finish event only if the flag is still set, so a run after
     * a completed fetch logs nothing.
     */
    public final void resetFetchFlag() {
        if (fetchRunning) {
            Log.logger.verbose(logTag, "locationFetchRunning safety flag reset enacted");
            fetchRunning = false;
            analyticsManager.logEvent("location_fetch_finished");
        }
    }

    /**
     * Success path of the store fetch. It ends the fetch, resets the retry and failure counters,
     * records the resolved location and current time as the last successful request, and only for
     * a non-empty batch notifies listeners, saves the batch and rebuilds geofences. An empty or
     * null batch still updates the success time, so needsLocationRefresh waits for the next
     * distance or interval trigger. Last, it starts the update service if no registration exists.
     */
    public final void onLocationsFetched(UserLocation userLocation, GetLocationsNetTask getLocationsNetTask, String logPrefix) {
        UserLocation lastSuccessfulLocation = userLocation;
        fetchRunning = false;
        analyticsManager.logEvent("location_fetch_finished");
        Context context = this.context;

        // The setters chain on the state object, and save writes all four values together.
        state
                .setLocationRefreshRetryCount(-1)
                .setLocationUpdatesFailingToTriggerFetch(0)
                .setLastSuccessfulLocationsRequestedAt(lastSuccessfulLocation)
                .setLastSuccessfulLocationsRequestTime(System.currentTimeMillis())
                .save();
        List <StoreLocation> locations = getLocationsNetTask.locations;
        if (locations != null && locations.size() > 0) {
            Log.logger.verbose(logTag, logPrefix+"locations have size "+getLocationsNetTask.locations.size());
            LocationManagerCallbacks.notifyStoreLocationsRefreshed(lastSuccessfulLocation, getLocationsNetTask.locations);

            saveStoreLocations(this.context, getLocationsNetTask.locations);

            analyticsManager.logEvent("on_get_locations_net_task_success");
            updateGeofences(lastSuccessfulLocation, getLocationsNetTask.locations);
        } else {
            analyticsManager.logEvent("on_get_locations_net_task_bad_data");

            Log.logger.verbose(logTag, logPrefix+"locations apparently unavailable");
        }

        // startService re-checks opt-in, permission and the per-process guard, so this may still
        // send nothing.
        if (!registrationHandler.isRegisteredForLocationUpdates()) {
            Log.logger.verbose(logTag, logPrefix+"we are not registered for location updates, so STARTING LOCATION SERVICE FROM RECEIVER");
            startService(context.getApplicationContext());
        } else {
            Log.logger.verbose(logTag, logPrefix+"already registered for location updates");
        }
    }

    /**
     * Error path of the store fetch: it ends the fetch, increments the shared enter count and,
     * while that count is positive, schedules the same task again with a delay of 30; otherwise
     * the user location goes to the failed-location logger.
     */
    public final void onLocationsFetchError(String logPrefix, GetLocationsNetTask getLocationsNetTask, UserLocation userLocation, M2MError error) {
        Log.logger.verbose(logTag, logPrefix+"there was an error in the locations fetch request " + error.toString());
        fetchRunning = false;
        analyticsManager.logEvent("location_fetch_finished");

        // This local is the process-wide State singleton, not the LocationManagerState field of
        // the same name.
        State state = State.getInstance();
        state.incrementEnterCount();

        // The retry reuses the same task object, whose listeners still point at this method and
        // onLocationsFetched, so a retry that succeeds takes the normal success path.
        if(state.getEnterCount() > 0) {
            ExecutorUtil.scheduleNetworkTask(getLocationsNetTask, 30, true);
        } else {
            analyticsManager.logEvent("on_get_locations_net_task_error");
            FailedLocLogger.getInstance(this.context).addLocation(userLocation);
        }

    }

    /**
     * Chooses the location to query with: a resolved fix wins, otherwise a new UserLocation built
     * from the fallback; when both are null the fetch ends here. It then builds one network task
     * for that location, binds its success and error listeners, and schedules it with no delay.
     */
    public final void onLocationResolved(String logPrefix, UserLocation userLocation, Location locationResolved) {
        String logPreface = logPrefix+" - whenWeHaveLocation - ";
        Log.logger.verbose(logTag, logPreface+"entering");
        // Only logs; a disabled location setting does not stop the fetch.
        if(!LocationUtil.isLocationEnabled2(this.context)) {
            Log.m2mLogger.error("inmarket.M2M", "LOCATION is Disabled");
        }
        // no location.  don't care, just return
        if (locationResolved == null && userLocation == null ) {
            Log.warn(logTag, logPreface+"location and _imLocation was null.  Location fetch has failed, finally.  Returning.");
            fetchRunning = false;
            analyticsManager.logEvent("location_fetch_finished");
            return;
        }
        if (locationResolved == null) {
            Log.warn(logTag, logPreface+"location was null.  Falling back to passed in location");
            userLocation = new UserLocation(userLocation);
        } else {
            userLocation = new UserLocation(locationResolved);
        }

        GetLocationsNetTask getLocationsNetTask = new GetLocationsNetTask(userLocation);
        UserLocation lastSuccessfulLocation = userLocation;
        final String logLabel = logPreface;
        // The listeners capture this task and location, so the retry in onLocationsFetchError and
        // the success handler both see the same values.
        getLocationsNetTask.setSuccessListener(() ->  this.onLocationsFetched(lastSuccessfulLocation, getLocationsNetTask, logLabel));
        getLocationsNetTask.setErrorListener((m2m) -> {
            this.onLocationsFetchError(logLabel, getLocationsNetTask, lastSuccessfulLocation, m2m);
        });
        analyticsManager.logEvent("on_get_locations_net_task");
        final State innerState = State.getInstance();
        // The enter count that onLocationsFetchError increments and tests is reset here before the
        // new task runs.
        innerState.resetEnterCount();
        ExecutorUtil.scheduleNetworkTask(getLocationsNetTask, 0, false);
    }

    /**
     * Logs a SecurityException raised when geofence or location calls run without the fine
     * location permission.
     */
    public final void logInvalidLocationPermission(SecurityException e) {
        Log.logger.errorThrowable(logTag, "Invalid location permission. You need to use ACCESS_FINE_LOCATION with geofences", e);
    }

    /**
     * Writes the given text to the device log under the location-manager category, using the
     * current context.
     */
    public void writeLog(String immInfo) {
        M2MServiceUtil.logDeviceEntry(context,"location-manager", immInfo);
    }

    /**
     * Stores the batch that getStoreLocations and getClosestStoreLocation later read.
     */
    public final void saveStoreLocations(Context c, List<StoreLocation> locations) {
        // defensive copy of the list before storing it
        ArrayList<StoreLocation> locations2 = new ArrayList<>(locations);
        state
                .setLastNetworkRequestedBatch(locations2)
                .save();
    }

    /**
     * Returns one when two is null, so the first store seeds the search; otherwise the one whose
     * distance is smaller.
     */
    public final StoreLocation pickCloserStoreLocation(UserLocation userLoc, StoreLocation one, StoreLocation two) {

        // Ties go to two, the earlier pick, since the comparison is strict: distances of 300 for
        // both return two.
        if(two == null || LocationUtil.distanceToStore(userLoc, one) < LocationUtil.distanceToStore(userLoc, two)) {
            return one;
        } else {
            return two;
        }
    }

    /**
     * Replaces the active list with a fresh build and, with all location permissions granted and a
     * non-empty list, registers it with the geofencing client through the shared broadcast
     * PendingIntent. Success and failure only produce logs and a debug toast; the active list is
     * already replaced even if registration fails or is skipped.
     */
    public final void updateGeofences(UserLocation lastLoc, List<StoreLocation> locations) {
        String tag1 = "updateGeofences() -  - ";
        LogI logger = Log.logger;
        logger.verbose(LocationManager.logTag, tag1 + "entering with last location at "+lastLoc+" and " + locations.size()+" locations");

        // The active list is replaced by the newly built geofences.
        activeGeofences.clear();
        activeGeofences.addAll(buildGeofenceList(lastLoc, locations));

        // The client is obtained from the manager's current context, which getInstance and
        // initiateLocationsFetch keep set.
        GeofencingClient mGeofencingClient = LocationServices.getGeofencingClient(context);
        // Adding geofences fails without the location permissions.
        if (M2MBeaconMonitor.hasAllLocationPermissions(context)) {
            if (!activeGeofences.isEmpty()) {
                // The request reads activeGeofences, which the lines above have just refilled, so
                // this must run after the rebuild.
                mGeofencingClient.addGeofences(buildGeofencingRequest(), getGeofencePendingIntent(context))
                        .addOnSuccessListener(new OnSuccessListener<Void>() {

                            @Override
                            public void onSuccess(Void object) {
                                Log.logger.debug(LocationManager.logTag, "updateGeofences() - geofence request for " + activeGeofences.size() + " geofences created");
                                UiUtil.debugToast(getContext(LocationManager.this), "Geofence Updated." + activeGeofences.size() + " geofence created");
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                M2MServiceUtil.logExceptionToDevice(getContext(LocationManager.this), "log", e);
                                Log.logger.error(LocationManager.logTag, "updateGeofences() - Failure to create GeoFences, message=" + e.getLocalizedMessage());
                            }
                        });
            } else {
                logger.error(LocationManager.logTag, "updateGeofences() - Geofence list is empty, we can't add an empty geofence list.");
            }
        } else {
            logger.error(LocationManager.logTag, "updateGeofences() -  NO Fine Access location.");
        }
    }
    /**
     * Static accessor the anonymous listeners use to reach the manager's current context.
     */
    public static Context getContext(LocationManager locMgr) {
        return locMgr.context;
    }
    public List<Geofence> getPendingGeofences() {
        return builtGeofences;
    }

    /**
     * Geofences of the latest build handed to the geofencing client; cleared when removal
     * succeeds.
     */
    public ArrayList<Geofence> activeGeofences = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so clearing it changes the manager's own state;
     * removeAllGeofences relies on that.
     */
    public static ArrayList getActiveGeofences(LocationManager manager) { return manager.activeGeofences; }

    /**
     * Snapshot for callers that must neither see nor cause later changes to the active list.
     */
    public List<Geofence> getActiveGeofencesCopy() {
        return new ArrayList<>(activeGeofences);
    }

    /**
     * Updates the registered location event receiver by analyzing current configuration
     */
    public final void updateRegistrationHandler() {
        // The type choice reads useAlarmLocationUpdates on each call, so a config change takes
        // effect the next time this runs.
        GeofenceConfig geofenceConfig = GeofenceConfig.getInstance(context);
        Class<? extends LocationUpdateRegistrationHandler> clazz = geofenceConfig.useAlarmLocationUpdates ? AlarmLocationUpdateRegHandler.class : FusedApiLocationUpdateRegHandler.class ;

        Log.verbose(logTag, "updateLocationUpdateRegistrationHandler() -  using "+clazz.getSimpleName());

        // An existing handler of the wanted type is kept, along with its registration.
        if (registrationHandler != null && clazz.isAssignableFrom(registrationHandler.getClass())) {
            return;
        }
        else if (registrationHandler != null && registrationHandler.isRegisteredForLocationUpdates()) {
            // Switching types unregisters the old handler first, so two handlers are not
            // registered at once.
            registrationHandler.unregisterForLocationUpdates();
        }

        // The new handler is built with the static singleton, which is this same object once
        // getInstance has run.
        registrationHandler = geofenceConfig.useAlarmLocationUpdates ? new AlarmLocationUpdateRegHandler(context, instance) : new FusedApiLocationUpdateRegHandler(context, instance);
    }

    /**
     * Callback for a single resolved Location; the last-known-location path may hand it null.
     */
    public interface LocationCallback {
        public void onLocation(Location loc);
    }

    /**
     * Builds the geofence list for the round
     * @param lastLocation    the user's last location, used for computing the exit geofence
     * @param locations the list of fetched store locations
     * @return the built list of geofences
     */
    public final List<Geofence> buildGeofenceList(final UserLocation lastLocation, final List<StoreLocation> locations) {
        List<Geofence> geoList = new ArrayList<>();

        // Falls back to the app context stored in State when this manager has none yet.
        if (this.context == null) {
            this.context = State.getInstance().getAppContext().getApplicationContext();
        }
        GeofenceConfig geofenceConfig = GeofenceConfig.getInstance(this.context);
        StoreLocation closestStoreLocation = null;

        Log.logger.verbose(LocationManager.logTag, "buildGeofenceList() - geofenceConfig.locationExitsEnabled = " + geofenceConfig.locationExitsEnabled);
        Log.logger.verbose(LocationManager.logTag, "buildGeofenceList() - geofenceConfig.minDwellTimeForValidEntry = " + geofenceConfig.minDwellTimeForValidEntry);

        for (StoreLocation m2mLoc : locations) {
            // A zero radius is replaced by the configured default converted to meters; any other
            // radius is the location's own, already in meters.
            if(m2mLoc.getRadius() == 0) {
                // Example: a defaultGeofenceRadius of 500 feet becomes 152.4 meters, truncated to
                // 152, and is written back onto the StoreLocation itself, so later reads of that
                // object see the new radius.
                double val = LocationUtil.feetToMeters(geofenceConfig.defaultGeofenceRadius);
                m2mLoc.setRadius((int) val);
            }

            // Tracks the nearest store across the loop for the exit boundary below; the first
            // store seeds it because the current pick starts as null.
            closestStoreLocation = pickCloserStoreLocation(lastLocation, m2mLoc, closestStoreLocation);
            Log.logger.debug(LocationManager.logTag, "buildGeofenceList() - geofence for " +
                    m2mLoc.getChainName() +
                    " lat/lon " + m2mLoc.getLatitude() + "," + m2mLoc.getLongitude() +
                    " radius " + m2mLoc.getRadius() +
                    " location id " + m2mLoc.getLocationId());
            // A store whose geofence build throws is logged and skipped without stopping the loop,
            // so the other stores still get fences.
            try {
                // Build the geofence from data
                Geofence.Builder builder = new Geofence.Builder()
                        .setRequestId(Long.toString(m2mLoc.getLocationId()))
                        .setExpirationDuration(600000000L)
                        // Set the circular region of this geofence.
                        .setCircularRegion(
                                m2mLoc.getLatitude(),
                                m2mLoc.getLongitude(),
                                m2mLoc.getRadius()
                        )
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL);
                // The loitering delay is in milliseconds, so the configured seconds are multiplied
                // by 1000; 60 seconds becomes 60000 before the dwell transition fires.
                builder.setLoiteringDelay(geofenceConfig.minDwellTimeForValidEntry * 1000);
                geoList.add(builder.build());
            }
            catch (Exception e) {
                Log.errorThrowable(LocationManager.logTag, "buildGeofenceList() - exception", e);
            }
        }

        // A non-positive exitBoundaryRadius turns the boundary off, and the list then holds only
        // store geofences.
        if (geofenceConfig.exitBoundaryRadius > 0) {
            // With no stores the closest pick is null, and the configured radius is used
            // unchanged.
            int exitBoundaryRadius = computeExitBoundaryRadius(lastLocation, closestStoreLocation);

            // The same boundary is saved as the last boundary region, which getLastStoreLocation
            // returns.
            StoreLocation currentRegionBoundary = new StoreLocation()
                    .setChainName("m2m-locations-batch-boundary")
                    .setLatitude(lastLocation.getLatitude())
                    .setLongitude(lastLocation.getLongitude())
                    .setRadius(exitBoundaryRadius);

            Log.logger.verbose(LocationManager.logTag, "buildGeofenceList() - GEOFENCE_EXIT_BOUNDARY is " + currentRegionBoundary);

            // Exit-only fence centered on the user's location under a fixed request id, so adding
            // it in a later round replaces the earlier boundary with that id.
            geoList.add(new Geofence.Builder()
                    .setRequestId("m2m-locations-batch-boundary")
                    .setExpirationDuration(geofenceConfig.exitBoundaryExpirationDuration)
                    .setCircularRegion(
                            lastLocation.getLatitude(),
                            lastLocation.getLongitude(),
                            exitBoundaryRadius
                    )
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
            state
                    .setLastBoundaryRegion(currentRegionBoundary)
                    .save();
        } else {
            Log.logger.verbose(LocationManager.logTag, "buildGeofenceList() - GEOFENCE_EXIT_BOUNDARY is disabled");
        }

        return geoList;
    }

    /**
     * Returns true only when no fetch is running, evaluateUserSpeed allows geofencing, and either
     * the distance or the interval condition holds. Distance triggers when there is no previous
     * successful request or the user moved more than a positive minDistanceForLocationUpdate; the
     * interval is tested only when distance does not trigger. With no fetch running, any false
     * outcome increments the count of updates that failed to trigger a fetch; a running fetch
     * returns false without counting.
     */
    public boolean needsLocationRefresh(UserLocation newUserLoc, boolean shouldLog) {
        boolean result = false;
        boolean distanceNeedsRefresh = false;
        boolean timeNeedsRefresh = false;
        boolean refreshNotRunning = false;
        final GeofenceConfig geofenceConfig = GeofenceConfig.getInstance(context);

        final long now = System.currentTimeMillis();
        String debugPrefix = "evaluateLocationRefreshRequirement("+newUserLoc+") - ";

        // State is read under the shared read lock so a concurrent writer cannot change the last
        // request location or time mid-check.
        state.getReadWriteLock().readLock().lock();

        try {
            // we have no previous location, so do the fetch.
            if ( ((state.getLastSuccessfulLocationsRequestedAt()) == null)) {
                Log.logger.debug(logTag, debugPrefix + "there is no last successful locations request location, so returning true");
                distanceNeedsRefresh = true;
            } else {
                // compute distance of the last location
                double distanceInMeters = LocationUtil.distanceBetweenUserLocations(newUserLoc, state.getLastSuccessfulLocationsRequestedAt());
                Log.logger.debug(logTag, debugPrefix + "distance from previous location " + distanceInMeters);
                // Example: with minDistanceForLocationUpdate 500 a move of 620 meters triggers;
                // 400 meters falls through to the interval test, and a value of 0 turns the
                // distance test off.
                if(geofenceConfig.minDistanceForLocationUpdate > 0 && geofenceConfig.minDistanceForLocationUpdate < distanceInMeters){
                    distanceNeedsRefresh = true;
                    Log.logger.debug(logTag, debugPrefix + "distance from last location " + distanceInMeters + " is greater than minDistanceForLocationUpdate " + geofenceConfig.minDistanceForLocationUpdate);
                } else if ((state.getLastSuccessfulLocationsRequestTime() + geofenceConfig.locationRefreshIntervalSecs * 1000) < now) {
                    // Example: with locationRefreshIntervalSecs 900 and the last success at time
                    // T, any now later than T plus 900000 ms triggers.
                    timeNeedsRefresh = true;
                    Log.logger.debug(logTag, debugPrefix + "locations refresh last at " + (state.getLastSuccessfulLocationsRequestTime() + geofenceConfig.locationRefreshIntervalSecs * 1000 )+" is greater than now, at "+now);
                }
            }

            // Logging the location is independent of the decision and happens only when the caller
            // asks for it.
            if (shouldLog) {
                if (locationLogger != null) {
                    if (newUserLoc != null) {
                        locationLogger.logLocation(newUserLoc);
                    }
                }
            }
            else {
                Log.logger.debug(LocationManager.logTag, debugPrefix + "GOGOGO.  Not Logging as this location already exists.");
            }

            // Both the flag and a queued or running GetLocationsNetTask count as a fetch in
            // progress, which covers a retry scheduled after the error path cleared fetchRunning.
            if (fetchRunning || ExecutorUtil.isNetworkTaskActive(GetLocationsNetTask.class)) {
                UiUtil.debugToast(context,debugPrefix + "STOPPED.  Last location refresh is still running.");
                Log.logger.debug(LocationManager.logTag, debugPrefix + "STOPPED.  Last location refresh is still running.");
                result = false;
            }
            else  {
                Log.logger.debug(LocationManager.logTag, debugPrefix + "GOGOGO.  Last location refresh is NOT running.");
                refreshNotRunning = true;
            }
        } finally {
            state.getReadWriteLock().readLock().unlock();
        }

        // the speed evaluation may save state, so it runs after the read lock is released
        if (refreshNotRunning) {
            if(evaluateUserSpeed() && (distanceNeedsRefresh || timeNeedsRefresh)) {
                result = true;
            } else {
                // This counter is reset to 0 by onLocationsFetched and by evaluateUserSpeed when
                // the speed partition is enabled.
                state.setLocationUpdatesFailingToTriggerFetch(state.getLocationUpdatesFailingToTriggerFetch() + 1);
            }
        }
        return result;
    }

    /**
     * @return true if the speed is satisfactory for a new geofence.
     */
    public final boolean evaluateUserSpeed() {
        GeofenceConfig geofenceConfig = GeofenceConfig.getInstance(context);

        // Speed in meters per second; null means no speed is known, and the check then passes.
        Double lastUserSpeed = state.getLastUserSpeed();
        Log.verbose(LocationManager.logTag, "evaluateUserSpeed() - lastUserSpeed (m/s) = " + lastUserSpeed);
        // A flags value of 0 disables the check, so any known speed passes as well.
        if (lastUserSpeed != null && geofenceConfig.speedPartitionFlags != 0) {
            // convert from m/s to mph
            Log.verbose(LocationManager.logTag, "evaluateUserSpeed() - lastUserSpeed (mph) = " + LocationUtil.metersPerSecondToMph(lastUserSpeed));

            int partitionBitFlag;
            String partitionString;
            // Partition bits: 4 at or above upperSpeedBoundary, 1 at or below lowerSpeedBoundary,
            // 2 strictly between; the upper test runs first, so a speed equal to both boundaries
            // lands in the upper partition.
            if (lastUserSpeed >= geofenceConfig.upperSpeedBoundary) {
                partitionBitFlag = 4;
                partitionString = "in the upper partition";
            } else if (lastUserSpeed <= geofenceConfig.lowerSpeedBoundary) {
                partitionBitFlag = 1;
                partitionString = "in the lower partition";
            } else if (lastUserSpeed > geofenceConfig.lowerSpeedBoundary && lastUserSpeed < geofenceConfig.upperSpeedBoundary) {
                partitionBitFlag = 2;
                partitionString = "in the middle partition";
            } else {
                // Reached only when none of the comparisons hold, as with a NaN speed; bit 0
                // matches no flag, so geofencing is then turned off.
                partitionBitFlag = 0;
                partitionString = "not in a partition";
            }

            String partitionBoundaryString = " lower = " + LocationUtil.metersPerSecondToMph(geofenceConfig.lowerSpeedBoundary) + " and upper = " + LocationUtil.metersPerSecondToMph(geofenceConfig.upperSpeedBoundary);
            Log.verbose(LocationManager.logTag, "evaluateUserSpeed() - the speed " + LocationUtil.metersPerSecondToMph(lastUserSpeed) + " mph was " + partitionString + " of the boundaries " + partitionBoundaryString);

            // Example: speedPartitionFlags 3 enables the lower and middle partitions; a speed at
            // or above the upper boundary gives bit 4, 3 & 4 is 0, so all geofences are removed
            // and the method returns false.
            if ((geofenceConfig.speedPartitionFlags & partitionBitFlag) == 0) {
                Log.verbose(LocationManager.logTag, "evaluateUserSpeed() - geofencing is disabled when user speed is " + partitionString);
                removeAllGeofences(null);
                return false;
            } else {
                // A speed in an enabled partition clears the failing-to-trigger counter and saves
                // it.
                state.setLocationUpdatesFailingToTriggerFetch(0).save();
                Log.verbose(LocationManager.logTag, "evaluateUserSpeed() - geofencing is enabled when user speed is " + partitionString);
            }
        } else {
            Log.verbose(LocationManager.logTag, "evaluateUserSpeed() - feature disabled");
        }
        return true;
    }
    /**
     * Forwards the location to the handler set by getInstance; a null handler only produces a
     * warning.
     */
    public void fireLocationChange(UserLocation lastUserLocation) {
        if(locationUpdatedHandler != null) {
            locationUpdatedHandler.onLocationChange2(lastUserLocation);
        } else {
            Log.logger.warn(logTag, "fireLocationChange locationUpdatedHandler is null so no location change event was fired");
        }
    }

    /**
     * Determines the radius of the exit boundary geofence.
     * If the closest store location lies between the configured boundary radius and 5 times that radius,
     * 3/4 of the distance to that store is used; otherwise the configured boundary radius.
     */
    public final int computeExitBoundaryRadius(UserLocation newUserLocation, StoreLocation closestStoreLocation) {
        // Example: with exitBoundaryRadius 200, a closest store 500 away falls inside 200 to 1000
        // and gives 375; stores 150 or 1200 away keep 200. Both bounds are exclusive, so exactly
        // 200 or 1000 also keep 200.
        int exitBoundaryRadius = GeofenceConfig.getInstance(context).exitBoundaryRadius;

        if (closestStoreLocation != null) {

            double distance = LocationUtil.distanceToStore(newUserLocation, closestStoreLocation);
            if (distance > GeofenceConfig.getInstance(context).exitBoundaryRadius && distance < GeofenceConfig.getInstance(context).exitBoundaryRadius * 5) {
                exitBoundaryRadius = (int) (distance * .75);
            }
        }


        return exitBoundaryRadius;
    }

    /**
     *
     * @param locationCallback run once the geofence removal has finished (may be null)
     */
    public void removeAllGeofences(final Runnable locationCallback) {
        // Removes every geofence registered with the shared PendingIntent and runs the optional
        // callback on each outcome: no pending intent, success, failure, or missing permissions.
        // Only the no-intent and success paths clear activeGeofences, and only success notifies
        // listeners that geofencing stopped.
        final String LOG_PREFIX = "removeAllGeofences(" + locationCallback + ") - ";
        PendingIntent geofencePendingIntent;
        Log.logger.debug(logTag, LOG_PREFIX + " entered");
        // From Android 12 on, a PendingIntent must state its mutability; FLAG_MUTABLE lets the
        // platform fill the geofence event into it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            geofencePendingIntent = createPendingIntent(context, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            geofencePendingIntent = createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (geofencePendingIntent == null) {
            Log.logger.debug(logTag, LOG_PREFIX + "no geofence pending intent exists");
            activeGeofences.clear();
            if (locationCallback != null) {
                locationCallback.run();
            }
        } else {
            GeofencingClient mGeofencingClient = LocationServices.getGeofencingClient(context);
            // Removing geofences fails without the location permissions.
            if (M2MBeaconMonitor.hasAllLocationPermissions(context)) {
                // The PendingIntent passed here matches the one used by updateGeofences, because
                // both come from createPendingIntent with the same target, request code and flags;
                // removal by PendingIntent clears every geofence added with it, the exit boundary
                // included.
                mGeofencingClient.removeGeofences(
                        getGeofencePendingIntent(context)).addOnSuccessListener(new OnSuccessListener<Void>() {

                    @Override
                    public void onSuccess(Void object) {
                        LocationManagerCallbacks.notifyGeofencingStateChange(false, null, null);
                        UiUtil.debugToast(LocationManager.getContext(LocationManager.this), "geofences removed");
                        Log.logger.debug(LocationManager.logTag, "Success on ResultCallback, geofences removed");
                        LocationManager.getActiveGeofences(LocationManager.this).clear();
                        if (locationCallback != null) {
                            locationCallback.run();
                        }
                    }
                })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // The caller's continuation runs even when removal failed;
                                // activeGeofences is left unchanged in that case.
                                if (locationCallback != null) {
                                    locationCallback.run();
                                }
                                Log.logger.debug(LocationManager.logTag, LOG_PREFIX + "Failure to remove GeoFences, message=" + e.getLocalizedMessage());
                            }
                        });
            } else {
                Log.logger.debug(logTag, LOG_PREFIX + " NO Fine Access location.");
                if (locationCallback != null) {
                    locationCallback.run();
                }
            }
        }
    }

    /**
     * Status callback for the result-based geofencing API: success shows a debug toast labeled
     * with logLabel, failure logs the text LocationUtil maps from the status code.
     */
    public static class GeofenceApiResultCallback implements ResultCallback<Status> {
        public String logLabel;
        public LocationManager manager;


        public GeofenceApiResultCallback(LocationManager mgr, String _logLabel) {
            logLabel = _logLabel;
            manager = mgr;
        }



        @Override
        public void onResult(Status status) {
            boolean success = status.isSuccess();
            if (success) {
                UiUtil.debugToast(LocationManager.getContext(manager), logLabel);
                Log.logger.debug(LocationManager.logTag, "Success on ResultCallback, " + logLabel);
            } else {
                String errMsg = LocationUtil.getGeofenceErrorMessage(LocationManager.getContext(manager), status.getStatusCode());
                Log.logger.error(LocationManager.logTag, errMsg);
            }
        }
    }

    public void saveInterval(Context context, int interval) {
        SharedPreferences prefs = M2MServiceUtil.getMiscPreferences(context);
        // Written asynchronously with apply under the key currentInterval in the misc preferences.
        prefs.edit().putInt("currentInterval", interval).apply();
    }
    public int getSavedInterval(Context c){
        SharedPreferences prefs = M2MServiceUtil.getMiscPreferences(c);
        // Returns 0 when no interval has been saved.
        int currentLocationInterval = prefs.getInt("currentInterval", 0);
        return currentLocationInterval;
    }

    /**
     * Requests high-accuracy fused updates with a 100 ms fastest interval and an expiration of
     * timeoutSecs, and passes a fix with accuracy under desiredAccuracy to the callback if it
     * arrives within the timeout. A timer scheduled at timeoutSecs plus one falls back to the last
     * known location when no such fix has been accepted. Any earlier request made through this
     * method is removed first, since its callback lives in the shared static field.
     */
    @SuppressLint("MissingPermission")
    public void fetchLocationUpdate(Context context, int timeoutSecs, long desiredAccuracy, final LocationCallback callback) {
        Log.logger.verbose(logTag, "location update for side service");
        String logPrefix = "getLocationUpdate(appContext," + timeoutSecs + "," + desiredAccuracy + "," + callback + ") - ";
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.context);
        Log.logger.verbose(logTag, logPrefix + "timeout in Secs: " + timeoutSecs);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setFastestInterval(100);
        // The expiration is in milliseconds: a 20-second timeout sets 20000, after which the
        // provider stops sending updates.
        locationRequest.setExpirationDuration(timeoutSecs * 1000);

        // Shared between the update callback and the fallback timer; true means an accurate fix
        // was delivered and the timer must not call back with the last location.
        AtomicBoolean fetched = new AtomicBoolean(false);

        ExecutorUtil.scheduleNetworkTask(() -> {
            useLastLocationAfterTimeout(fetched, timeoutSecs, context, callback);
        }, timeoutSecs + 1, false);
        final long startDate = System.currentTimeMillis();
        // Removing the previous callback's updates keeps an older request from delivering fixes
        // into a fetch it no longer belongs to.
        if(locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Log.logger.verbose(logTag, logPrefix + "location update :onLocationChanged:" + locationResult.toString());
                if (locationResult.getLastLocation() == null) {
                    return;
                }
                final Location location = locationResult.getLastLocation();
                if (location == null) {
                    Log.m2mLogger.error("inmarket.M2M", logPrefix + "locationResult.getLastLocation() returns null");
                    return;
                }
                // With no stored user location yet, the first fix of any accuracy is reported as a
                // location change before the accuracy test.
                if (state.getLastUserLocation() == null) {
                    locationUpdatedHandler.onLocationChange2(new UserLocation(location));
                }
                // Example: desiredAccuracy 50 accepts a fix of 35 and rejects one of 50 or 80,
                // since the test is strict.
                if (location.getAccuracy() < desiredAccuracy) {
                    Log.m2mLogger.info("inmarket.M2M", logPrefix + "onLocationChanged:Accuracy is " + location.getAccuracy());
                    // An accurate fix that arrives after the timeout is not delivered, leaving
                    // that case to the fallback timer; updates are still removed below.
                    if (System.currentTimeMillis() - startDate < timeoutSecs * 1000L) {
                        Log.m2mLogger.info("inmarket.M2M", logPrefix + "callback.onLocation - got desired accuracy");
                        fetched.set(true);
                        callback.onLocation(location);
                    } else {
                        Log.m2mLogger.info("inmarket.M2M", logPrefix + "Fetch Location is taking longer than," + timeoutSecs + " seconds");
                    }
                    if(locationCallback != null) {
                        fusedLocationClient.removeLocationUpdates(locationCallback).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.m2mLogger.info("inmarket.M2M", logPrefix + "Success RemovingLocationUpdates ");
                            }
                        }).addOnFailureListener(new OnFailureListener() {

                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.m2mLogger.info("inmarket.M2M", logPrefix + "Failure RemovingLocationUpdates" + e.getLocalizedMessage());
                            }
                        });
                        // Cleared right away, without waiting for the removal to finish, so the
                        // next call does not try to remove this callback again.
                        locationCallback = null;
                    }
                } else {
                    // An inaccurate fix clears the flag so the fallback timer still fires; updates
                    // keep coming until an accurate fix or expiration.
                    fetched.set(false);
                    Log.m2mLogger.info("inmarket.M2M", logPrefix + "Accuracy is " + location.getAccuracy());
                }
            }
        };

        // Callbacks run on the main thread's looper.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

    }

    /**
     * Returns the closest store location to the user as a StoreLocation.
     * The computations are deferred to LocationUtil methods.
     *
     * @param context           the context for the operation
     * @param newUserLocation   the new user location to evaluate
     * @return                  the closest of the last fetched store locations, or null if there are none
     */
    public synchronized StoreLocation getClosestStoreLocation(Context context, UserLocation newUserLocation) {
        final String LOG_PREFIX = "getClosestTo(context, newUserLocation:" + newUserLocation + ") - ";

        // The read lock guards the batch against a concurrent save; the synchronized block covers
        // only fetching the reference, so the sort below runs outside it.
        state.getReadWriteLock().readLock().lock();
        try {
            List<StoreLocation> locationList;
            synchronized (state.getLastNetworkRequestedBatch()) {
                locationList = state.getLastNetworkRequestedBatch();
            }

            Log.logger.debug(logTag, LOG_PREFIX + "we have " + locationList.size() + " StoreLocations to eval");
            if (locationList.size() > 0) {
                // The stored batch is sorted in place, so the saved order changes to nearest first
                // for this user location. Without a location the stored order is kept.
                if (newUserLocation != null) {
                    LocationUtil.sortStoresByDistance(locationList, newUserLocation);
                }

                // The first element is the nearest after sorting, or simply the first stored entry
                // when no user location was given.
                StoreLocation result = locationList.get(0);
                Log.logger.debug(logTag, LOG_PREFIX + "returning StoreLocation:" + result);
                return result;
            }
            Log.logger.debug(logTag, LOG_PREFIX + "no locations available to evaluate");
            return null;
        }
        finally {
            state.getReadWriteLock().readLock().unlock();
        }

    }

    /**
     * Builds the geofencing request by adding the active geofences and setting the trigger event to entry.
     *
     * @return                  the built geofencing request object
     */
    public final GeofencingRequest buildGeofencingRequest() {
        // Builds from activeGeofences at call time, so it must follow the rebuild in
        // updateGeofences; INITIAL_TRIGGER_ENTER makes the client fire an enter event at once for
        // any fence the device is already inside.
        GeofencingRequest.Builder geofencingRequestBuilder = new GeofencingRequest.Builder();

        GeofenceConfig.getInstance(context);

        geofencingRequestBuilder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

        geofencingRequestBuilder.addGeofences(activeGeofences);
        return geofencingRequestBuilder.build();
    }
    /**
     * Picks the flags by platform level the same way removeAllGeofences does, so registration and
     * removal both build a matching PendingIntent.
     */
    public final PendingIntent getGeofencePendingIntent(Context context) {
        PendingIntent mGeofencePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mGeofencePendingIntent = createPendingIntent(context, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mGeofencePendingIntent = createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return mGeofencePendingIntent;
    }

    /**
     * Targets GeofenceBR inside the given context's package with request code 30; PendingIntents
     * with the same target and request code match, so repeated calls refer to one registration,
     * and FLAG_UPDATE_CURRENT refreshes its extras instead of creating another.
     */
    public final PendingIntent createPendingIntent(Context context, int flag) {
        Log.logger.debug(logTag, "getGeofencePendingIntent() - context is " + this);
        Intent intent = new Intent(this.context, GeofenceBR.class);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(this.context, 30, intent, flag);
    }

    /**
     * Asks the fused provider for its cached last location. A successful lookup passes the result,
     * which may be null, to the callback; a failed lookup only logs, so the callback is not
     * invoked and callers such as initiateLocationsFetch depend on their own timers.
     */
    @SuppressLint("MissingPermission")
    public void getLastLocation(Context context, final LocationCallback callback) {
        Log.logger.info(logTag, "getLastLocation() called");
        LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        Log.logger.verbose(LocationManager.logTag, "location update :Using Last Location");
                        callback.onLocation(location);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.logger.error(LocationManager.logTag, "location failure :Using Last Location");
                    }
                });
    }
}
