/*
 * Keeps the app's Play services geofences in step with the current LocationTarget and the stored
 * configuration. When the client reports too many geofences or PendingIntents, it falls back to
 * fused location updates. registerGeofences chains StaleGeofenceRemoval, which removes stored ids
 * that are not place geofence keys, into AddGeofencesTask, which builds user-location and place
 * geofences and merges their ids into the GeofenceIdStore. Both steps share one
 * GeofenceRequestState, which carries the removable ids and the built request between them. Every
 * client call uses the single pendingIntent aimed at GeofenceReceiver, and each write to the id
 * store happens while holding the store's lock.
 */
package com.ralrelix.sdk.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.ralrelix.internal.protocol.UserLocationGeofenceMode;
import com.ralrelix.protocol.LocationRequestPriority;
import com.ralrelix.sdk.config.AppConfig_Config;
import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.logging.ErrorLogger;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.permission.PermissionChecker;
import com.ralrelix.sdk.target.LocationTarget;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.qsl.faar.protocol.Location;
import com.qsl.faar.service.location.sensors.playservices.GeofenceReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.VersionCheck;

public final class GeofenceManager extends GeofencingTaskBase {

    public static final Logger2 logger = new Logger2(GeofenceManager.class.getName());
    public static final ErrorLogger warningLogger = new ErrorLogger(GeofenceManager.class.getName());
    /**
     * Stays null until init runs; getInstance returns it as is.
     */
    public static GeofenceManager instance;
    /**
     * Filled lazily from AppConfig on the first getGeofenceIdStore call, then reused.
     */
    public GeofenceIdStore geofenceIds;
    public final PendingIntent pendingIntent;

    public GeofenceManager(@NonNull Context context) {
        this.pendingIntent = createGeofencePendingIntent(context);
    }

    /**
     * The lock and null check make repeated calls keep the first instance and its PendingIntent.
     */
    public static synchronized void init(@NonNull Context context) {
        if (instance == null) {
            instance = new GeofenceManager(context);
        }
    }

    public static GeofenceManager getInstance() {
        return instance;
    }

    /**
     * Registers the geofences for the given target with the GeofencingClient, or removes all
     * geofences when location access is missing or geofencing is disabled.
     *
     * @param target the target to register geofences for
     */
    public final Task<Void> registerGeofences(@NonNull LocationTarget target) {
        PermissionChecker permissions = AppConfig.getInstance().permissions;
        // From Android 10 (API 29), geofences also need background location access. Without it, or
        // without fine location on any version, existing geofences are removed instead of
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !permissions.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            return removeAllGeofences();
        } else if (!permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return removeAllGeofences();
        } else if (isGeofencingEnabled()) {
            // One state object is shared by both steps, so the stale ids and built request from
            // one step are visible to the next.
            GeofenceRequestState state = new GeofenceRequestState(getGeofenceIdStore(), target, getUserLocationGeofenceMode(), getPlaceGeofencingEnabled());

            // AddGeofencesTask.then rethrows a failed result. Geofences are therefore added only
            // if the removal chain completes successfully, including any recovery task that
            // handleStatusCode returned for an API error.
            return new StaleGeofenceRemoval(state)
                    .call()
                    .continueWithTask(new AddGeofencesTask(state));
        } else {
            return removeAllGeofences();
        }
    }

    public final Task<Void> removeAllGeofences() {
        return new RemoveAllGeofencesTask().call();
    }

    private UserLocationGeofenceMode getUserLocationGeofenceMode() {
        return AppConfig.getInstance().configuration.getUserLocationGeofenceMode();
    }

    private boolean getPlaceGeofencingEnabled() {
        AppConfig_Config configuration = AppConfig.getInstance().configuration;
        configuration.ensureLoaded();
        // A missing config value defaults to true, so place geofencing stays on unless it is
        // configured off.
        return configuration.booleanOrDefault(configuration.properties.isAndroidPlaceGeofencingEnabled(), true);
    }

    /**
     * Either source is enough. For example, place geofencing off with mode SMALL still returns
     * true.
     */
    public final boolean isGeofencingEnabled() {
        // place geofencing or user location geofences
        return getPlaceGeofencingEnabled() || getUserLocationGeofenceMode() != UserLocationGeofenceMode.OFF;
    }

    private GeofenceIdStore getGeofenceIdStore() {
        // The store is looked up once and cached in the field.
        if (geofenceIds == null) {
            geofenceIds = AppConfig.getInstance().geofenceIdStore;
        }

        return geofenceIds;
    }

    public final Task<Void> restartLocationUpdates() {
        // Remove all geofences, then enable fused location updates
        return removeAllGeofences()
                .continueWithTask(new StartFusedLocationTask());
    }

    /**
     * Turns a geofencing status code into a follow-up task. GEOFENCE_NOT_AVAILABLE clears all
     * geofences, and both "too many" codes switch to fused updates through restartLocationUpdates.
     * Any other code yields a failed task holding an ApiException with the code and its string.
     */
    public final Task<Void> handleStatusCode(int statusCode) {
        switch (statusCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return removeAllGeofences();

            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                warningLogger.delegate.warn("Too many Geofences have been registered with the Geofencing Client.", new Object[0]);
                // The reserved-regions hint is logged only when a positive reservation is
                // configured.
                int reservedForApp = AppConfig.getInstance().regionConfig.getRegionsReservedForApp();
                if (reservedForApp > 0) {
                    warningLogger.delegate.warn("Is the app respecting Regions_Reserved_For_App ({})?", new Object[]{reservedForApp});
                }

                return restartLocationUpdates();

            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                warningLogger.delegate.warn("Too many PendingIntents have been registered with the Geofencing Client.",
                        new Object[0]);
                return restartLocationUpdates();
        }

        return Tasks.forException(new ApiException(new Status(statusCode,
                GeofenceStatusCodes.getStatusCodeString(statusCode))));
    }

    public final PendingIntent createGeofencePendingIntent(@NonNull Context context) {
        Intent intent = new Intent(context, GeofenceReceiver.class);
        // FLAG_UPDATE_CURRENT keeps any existing PendingIntent for this request code and receiver
        // rather than cancelling it. removeGeofences(pendingIntent) can then still match geofences
        // registered through an earlier instance.
        if (VersionCheck.requiresMutabilityFlag()) {
            // FLAG_UPDATE_CURRENT | FLAG_MUTABLE
            return PendingIntent.getBroadcast(context, -2077066550, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        // FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(context, -2077066550, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Base for geofencing steps. The chosen constructor decides both the permission flag stored on
     * success and where an ApiException goes.
     */
    public abstract class GeofenceTask
            extends TaskAttempt<Void, Void> {
        public final boolean handlesApiErrors;

        /**
         * This form passes false to TaskAttempt, so success clears permissionGranted. It also
         * disables status-code handling, so an ApiException goes straight to onError.
         */
        public GeofenceTask(boolean unused1, boolean unused2) {
            super(false);
            this.handlesApiErrors = false;
        }

        /**
         * The no-arg form keeps grantedOnSuccess true and sends ApiException codes to
         * handleStatusCode for recovery.
         */
        public GeofenceTask() {
            super();
            this.handlesApiErrors = true;
        }

        @Override
        public final Task<Void> toFailedTask(RuntimeExecutionException e) {
            // Only an ApiException cause carries a status code. Any other cause clears the flag
            // and takes the base path, which unwraps the cause into a failed task.
            if (e.getCause() instanceof ApiException) {
                ApiException apiException = (ApiException) e.getCause();
                if (handlesApiErrors) {
                    return handleStatusCode(apiException.getStatusCode());
                } else {
                    return onError(apiException);
                }
            } else {
                GeofencingTaskBase.permissionGranted = false;
                return super.toFailedTask(e);
            }
        }
    }

    public final class RemoveAllGeofencesTask
            extends GeofenceTask {

        public RemoveAllGeofencesTask() {
            // This uses the form without status-code handling. A failed removal reporting
            // GEOFENCE_NOT_AVAILABLE would otherwise call removeAllGeofences again and could
            // repeat indefinitely.
            super(false, false);
        }

        @Override
        public final Task<Void> createTask() {
            return getGeofencingClient()
                    .removeGeofences(pendingIntent)
                    .continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(@NonNull Task<Void> task)
                                throws Exception {
                            // Rethrows a failed removal, so the stored ids are cleared only after
                            // the client confirms the removal.
                            task.getResult();

                            GeofenceIdStore store = getGeofenceIdStore();
                            synchronized (store) {
                                // All geofences tied to pendingIntent are gone at this point, so
                                // the stored id set becomes empty.
                                store.save(Collections.<String>emptySet());
                            }

                            return null;
                        }
                    });
        }
    }

    public final class AddGeofencesTask extends GeofenceTask {

        public final GeofenceRequestState state;

        public AddGeofencesTask(GeofenceRequestState state) {
            super();
            this.state = state;
        }

        @Override
        public final Task<Void> createTask() {
            // The request combines user-location geofences centred on the target with the place
            // geofences held in the state.
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            // trigger on enter and exit
            builder.setInitialTrigger(3);
            LocationTarget target = state.target;
            Location location = new Location();
            location.setLatitude(target.latitude);
            location.setLongitude(target.longitude);
            boolean geofencesAdded = false;
            // Tight geofences use a 50 m radius and safety geofences 2250 m. For example,
            // SMALL_AND_LARGE adds both around the same point. Modes not listed add nothing here
            // but still take the build path.
            switch (state.userLocationGeofenceMode) {
                case OFF:
                    break;
                case SMALL_AND_LARGE:
                    builder.addGeofence(state.buildGeofence(location, 50, "tight_geofence", false));
                    builder.addGeofence(state.buildGeofence(location, 2250, "safety_geofence", false));
                    geofencesAdded = true;
                    break;
                case SMALL:
                    builder.addGeofence(state.buildGeofence(location, 50, "tight_geofence", false));
                    geofencesAdded = true;
                    break;
                case LARGE:
                    builder.addGeofence(state.buildGeofence(location, 2250, "safety_geofence", false));
                    geofencesAdded = true;
                    break;
                default:
                    geofencesAdded = true;
                    break;
            }

            GeofencingRequest geofencingRequest;
            // When place geofencing is on, the non-short-circuit | makes addPlaceGeofences run
            // even if user geofences were already added. For example, mode SMALL with places on
            // calls both. If nothing new was added, the request already held by the state is
            // reused.
            if (state.placeGeofencingEnabled
                    ? geofencesAdded | state.addPlaceGeofences(builder, state.placeGeofences)
                    : geofencesAdded) {
                try {
                    // The built request is saved on the state because the success continuation
                    // reads its ids from there.
                    state.geofencingRequest = builder.build();
                    geofencingRequest = state.geofencingRequest;
                } catch (IllegalArgumentException e) {
                    // the builder holds no geofences
                    geofencingRequest = null;
                }
            } else {
                geofencingRequest = state.geofencingRequest;
            }

            // A null request, from an empty builder or none held, ends the step successfully
            // without calling the client.
            if (geofencingRequest == null) {
                return Tasks.forResult(null);
            }

            return getGeofencingClient()
                    .addGeofences(geofencingRequest, pendingIntent)
                    .continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(@NonNull Task<Void> task)
                                throws Exception {
                            // Rethrows an add failure, so ids are recorded only for geofences the
                            // client accepted.
                            task.getResult();

                            // The request's ids are merged into the stored set, which is saved
                            // only if it grew. For example, stored {a} plus added {a,b} saves
                            // {a,b}, while adding {a} again skips the save.
                            HashSet<String> addedIds = new HashSet<>(state.geofencingRequest.getGeofences().size());
                            for (Geofence geofence : state.geofencingRequest.getGeofences()) {
                                addedIds.add(geofence.getRequestId());
                            }
                            GeofenceIdStore store = state.idStore;
                            synchronized (store) {
                                Set<String> storedIds = store.load();
                                if (storedIds.addAll(addedIds)) {
                                    store.save(storedIds);
                                }
                            }
                            return null;
                        }
                    });
        }
    }

    public final class StartFusedLocationTask extends GeofenceTask {

        public StartFusedLocationTask() {
            super();
        }

        @Override
        public final Task<Void> createTask() {
            // FusedLocationManager.init must have run before this step executes.
            FusedLocationManager fusedLocationManager = FusedLocationManager.instance;
            AppConfig appConfig = AppConfig.getInstance();
            appConfig.configuration.ensureLoaded();
            // The configured interval is used if set, otherwise the default. ensureLoaded runs
            // before each configuration read.
            long flpUpdateIntervalMillis = appConfig.configuration.longOrDefault(appConfig.configuration.properties.getAndroidFlpUpdateIntervalMillis(), AppConfig_Config.FLP_UPDATE_INTERVAL_IN_MILLIS_DEFAULT);

            appConfig.configuration.ensureLoaded();
            LocationRequestPriority locationRequestPriority = appConfig.configuration.properties.getAndroidLocationRequestPriority();

            // A missing priority falls back to the configured default before the switch maps it to
            // a LocationRequest constant.
            if (locationRequestPriority == null) locationRequestPriority = AppConfig_Config.LOCATION_REQUEST_PRIORITY_DEFAULT;

            int priority = 0; // Invalid = 0
            switch (locationRequestPriority) {
                case HIGH_ACCURACY:
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY; // High Accuracy = 100
                    break;
                case BALANCED_POWER_ACCURACY:
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY; // Balanced Power = 102
                    break;
                case LOW_POWER:
                    priority = LocationRequest.PRIORITY_LOW_POWER; // Low Power = 104
                    break;
                case NO_POWER:
                    priority = LocationRequest.PRIORITY_NO_POWER; // No Power = 105
                    break;
                default:
                    // Invalid priority code
                    break;
            }

            // The interval comes from configuration, while the fastest interval is always
            // FusedLocationManager's one minute. For example, a configured five minutes gives a
            // five-minute request that still accepts updates as often as once a minute.
            LocationRequest locationRequest = new LocationRequest()
                    .setPriority(priority)
                    .setInterval(flpUpdateIntervalMillis)
                    .setFastestInterval(FusedLocationManager.updateIntervalMillis);
            // The inner tasks are created on the FusedLocationManager instance so they use its
            // pendingIntent. Updates are requested only after the settings check succeeds, because
            // RequestUpdatesTask.then rethrows that check's failure.
            return fusedLocationManager.new SettingsCheckTask(locationRequest)
                    .call()
                    .continueWithTask(fusedLocationManager.new RequestUpdatesTask(locationRequest));
        }
    }

    public final class StaleGeofenceRemoval extends GeofenceTask {

        public final GeofenceRequestState state;

        public StaleGeofenceRemoval(GeofenceRequestState request) {
            super();
            this.state = request;
        }

        @Override
        public final Task<Void> createTask() {
            // registered ids that are no longer wanted
            ArrayList<String> removable = new ArrayList<>();
            // A stored id counts as stale when placeGeofences has no key for it. For example,
            // stored {p1, tight_geofence} with place keys {p1} marks tight_geofence removable;
            // AddGeofencesTask then adds it again if the mode asks for it.
            for (String id : state.idStore.load()) {
                if (!state.placeGeofences.containsKey(id)) {
                    removable.add(id);
                }
            }
            // The list is kept on the state so the continuation removes exactly the ids sent to
            // the client.
            state.removableIds = removable;
            // With nothing stale, the step succeeds without a client call.
            if (removable.isEmpty()) {
                return Tasks.forResult(null);
            }

            return getGeofencingClient()
                    .removeGeofences(removable)
                    .continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(@NonNull Task<Void> task)
                                throws Exception {
                            task.getResult();

                            GeofenceIdStore store = state.idStore;
                            ArrayList<String> removedIds = state.removableIds;
                            synchronized (store) {
                                Set<String> storedIds = store.load();
                                // Only the removed ids are dropped, and the store is saved only if
                                // its set changed.
                                if (storedIds.removeAll(removedIds)) {
                                    store.save(storedIds);
                                }
                            }
                            return null;
                        }
                    });
        }
    }
}
