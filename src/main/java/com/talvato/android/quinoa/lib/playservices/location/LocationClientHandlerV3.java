/*
 * Requests and removes fused location updates, delivering them to VisitLocationIntentService, to a
 * caller's PendingIntent or to a LocationCallback. Each start path first checks coarse-location
 * permission; when it is missing, it logs a permission-denied event and traces a warning. Each
 * start path also logs a connection-failure event if the update request task fails. When mock
 * locations are enabled both in the application meta-data and by SdkManager, the service and
 * callback paths skip the fused provider. They instead hand over one entry from a fixed static
 * route, chosen by the shared static position index that getNextMockedLocation advances.
 */
package com.talvato.android.quinoa.lib.playservices.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.GenericEventData;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.visit.VisitLocationIntentService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationClientHandlerV3 implements ILocationClientHandler
{
    /**
     * Accuracy value, in meters as Location accuracy is measured, that createNewLocation applies
     * when it is asked for an inaccurate fix.
     */
    public static final int APPROXIMATE_LOCATION_HORIZONTAL_ACCURACY = 2000;
    private static final Tracer TRACER = new Tracer(LocationClientHandlerV3.class.getSimpleName());
    private static LocationClientHandlerV3 theInstance;
    private static final Object INSTANCE_LOCK = new Object();
    private final PermissionUtils permissionUtils;
    private final GeneralEventLogger generalEventLogger;
    /**
     * Index into allMockedPositions shared by every caller; within this class, the start methods
     * read it and only getNextMockedLocation moves it. The route list below holds 30 fixes: 6 at
     * the start point, 6 moving out, 6 at the far point, 7 moving back (the last at the start
     * point) and 5 more at the start. All of them are built with inaccurate=false.
     */
    public static int position = 0;
    // Mocked route: stay, move out, stay, move back, stay
    public static List<Location> allMockedPositions = Arrays.asList(createNewLocation(42.78672409057617, -83.7374038696289, false), createNewLocation(42.78672409057617, -83.7374038696289, false),
            createNewLocation(42.78672409057617, -83.7374038696289, false), createNewLocation(42.78672409057617, -83.7374038696289, false),
            createNewLocation(42.78672409057617, -83.7374038696289, false), createNewLocation(42.78672409057617, -83.7374038696289, false),


            createNewLocation(42.787, -83.74, false), createNewLocation(42.790, -83.75, false),
            createNewLocation(42.795, -83.76, false), createNewLocation(42.800, -83.77, false),
            createNewLocation(42.805, -83.78, false), createNewLocation(42.810, -83.785, false),


            createNewLocation(42.81182861328125, -83.78919219970703, false), createNewLocation(42.81182861328125, -83.78919219970703, false),
            createNewLocation(42.81182861328125, -83.78919219970703, false), createNewLocation(42.81182861328125, -83.78919219970703, false),
            createNewLocation(42.81182861328125, -83.78919219970703, false), createNewLocation(42.81182861328125, -83.78919219970703, false),


            createNewLocation(42.810, -83.785, false), createNewLocation(42.805, -83.78, false),
            createNewLocation(42.800, -83.77, false), createNewLocation(42.795, -83.76, false),
            createNewLocation(42.790, -83.75, false), createNewLocation(42.787, -83.74, false), createNewLocation(42.78672409057617, -83.7374038696289, false),

            createNewLocation(42.78672409057617, -83.7374038696289, false), createNewLocation(42.78672409057617, -83.7374038696289, false),
            createNewLocation(42.78672409057617, -83.7374038696289, false), createNewLocation(42.78672409057617, -83.7374038696289, false),
            createNewLocation(42.78672409057617, -83.7374038696289, false));

    public LocationClientHandlerV3(PermissionUtils permissionUtils, GeneralEventLogger generalEventLogger)
    {
        this.permissionUtils = permissionUtils;
        this.generalEventLogger = generalEventLogger;
    }

    /**
     * Builds a balanced-power request, then sends updates to VisitLocationIntentService through an
     * intent whose data URI carries detectTypeKey and visitTypeKey as query parameters.
     */
    @Override
    public void startMonitoringLocation(final QuinoaContext context, String detectTypeKey, String visitTypeKey, long expirationMillis, long intervalMillis)
    {
        if (hasLocationPermission(context))
        {
            LocationRequest locationRequest = getLocationRequest(expirationMillis, intervalMillis);
            TRACER.trace("Start location monitoring via PendingIntent: " + locationRequest);

            // The keys go in the intent data rather than in extras because PendingIntent matching
            // compares data but not extras. As a result, each key pair gets its own PendingIntent
            // instead of being merged with another one.
            Intent intent = new Intent(context.getContext(), VisitLocationIntentService.class);
            Uri.Builder builder = new Uri.Builder();
            builder.authority(null);
            builder.appendQueryParameter("extra_detect_type", detectTypeKey);
            builder.appendQueryParameter("extra_visit_type", visitTypeKey);
            intent.setData(builder.build());

            // In mock mode the service is started once, directly, with the current mocked fix.
            // locationRequest goes unused and position is not advanced here, so repeated calls
            // send the same point.
            if (hasEnabledMockLocations(context))
            {
                intent.putExtra("com.google.android.location.LOCATION", allMockedPositions.get(position));
                context.startService(intent);
            }
            else
            {
                // In normal mode the PendingIntent is registered with the fused provider, and the
                // request's interval and expiration then govern delivery.
                PendingIntent pendingIntent = context.createPendingIntent(intent, 0);

                FusedLocationProviderClient fusedLocationProviderClient = context.getFusedLocationProviderClient();
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, pendingIntent)
                        .addOnFailureListener(new OnFailureListener()
                        {
                            @Override
                            public void onFailure(@NonNull Exception e)
                            {
                                generalEventLogger.log(new GenericEventData(new Date(), EventTypes.GOOGLE_CLIENT_CONNECTION_FAILED), false);
                            }
                        });
            }
        }
        else
        {
            logLocationDeniedEvent(generalEventLogger, "location_permission_denied");
            TRACER.traceWarning("User has not granted location permission.");
        }
    }

    /**
     * In this variant the caller supplies both the request and the PendingIntent. It has no
     * mock-location branch, so updates always come from the fused provider.
     */
    @Override
    public void startMonitoringLocation(final QuinoaContext context, LocationRequest locationRequest, PendingIntent pendingIntent)
    {
        if (hasLocationPermission(context))
        {
            TRACER.trace("Start location monitoring via PendingIntent: " + locationRequest);
            context.getFusedLocationProviderClient().requestLocationUpdates(locationRequest, pendingIntent)
                    .addOnFailureListener(e -> generalEventLogger.log(new GenericEventData(new Date(), EventTypes.GOOGLE_CLIENT_CONNECTION_FAILED), false));
        }
        else
        {
            logLocationDeniedEvent(generalEventLogger, "location_permission_denied");
            TRACER.traceWarning("User has not granted location permission.");
        }
    }

    /**
     * Removal does no permission check, and the PendingIntent must match the one used to register,
     * or no updates are removed.
     */
    @Override
    public void stopMonitoringLocation(QuinoaContext context, PendingIntent pendingIntent)
    {
        TRACER.trace("Stop location monitoring via PendingIntent: " + pendingIntent);
        FusedLocationProviderClient fusedLocationProviderClient = context.getFusedLocationProviderClient();
        fusedLocationProviderClient.removeLocationUpdates(pendingIntent);
    }

    /**
     * Removes updates that were registered with this same callback instance.
     */
    @Override
    public void stopMonitoringLocation(QuinoaContext context, LocationCallback locationCallback)
    {
        TRACER.trace("Stop location monitoring via LocationCallback: " + locationCallback);
        FusedLocationProviderClient fusedLocationProviderClient = context.getFusedLocationProviderClient();
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    /**
     * With mocks enabled, calls onLocationResult once, synchronously on the calling thread, with a
     * single-fix result. The looper and the request are ignored, and no further updates follow.
     */
    @Override
    public void startMonitoringLocation(final QuinoaContext context, LocationRequest locationRequest, LocationCallback locationCallback, Looper looper)
    {
        if (hasLocationPermission(context))
        {
            TRACER.trace("Start location monitoring via LocationCallback: " + locationRequest);

            if (hasEnabledMockLocations(context))
            {
                TRACER.trace("Sending Fake Location.");
                locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(allMockedPositions.get(position))));
            }
            else
            {
                FusedLocationProviderClient fusedLocationProviderClient = context.getFusedLocationProviderClient();
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, looper)
                        .addOnFailureListener(new OnFailureListener()
                        {
                            @Override
                            public void onFailure(@NonNull Exception e)
                            {
                                generalEventLogger.log(new GenericEventData(new Date(), EventTypes.GOOGLE_CLIENT_CONNECTION_FAILED), false);
                            }
                        });
            }
        }
        else
        {
            logLocationDeniedEvent(generalEventLogger, "location_permission_denied");
            TRACER.traceWarning("User has not granted location permission.");
        }
    }

    /**
     * Builds a Location tagged with the "fused" provider name. Accuracy is set to
     * APPROXIMATE_LOCATION_HORIZONTAL_ACCURACY only when inaccurate is true; otherwise the fix
     * carries no accuracy.
     */
    public static Location createNewLocation(double lat,double lng, boolean inaccurate){
        Location location = new Location("fused");

        location.setLongitude(lng);
        location.setLatitude(lat);
        if (inaccurate) {
            location.setAccuracy(APPROXIMATE_LOCATION_HORIZONTAL_ACCURACY);
        }
        return location;
    }
    /**
     * Pre-increments position and wraps it to 0 at the list size, so starting from the initial 0
     * the first call returns index 1. With 30 entries, position 29 becomes 30, wraps, and index 0
     * is returned.
     */
    public static Location getNextMockedLocation() {
            if(++position >= allMockedPositions.size()){
                position = 0;
            }
            return allMockedPositions.get(position);
    }

    /**
     * Lazily builds the shared instance with double-checked locking, using a new PermissionUtils
     * and the GeneralEventLogger.INSTANCE logger.
     */
    public static ILocationClientHandler getInstance() {
        if (theInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (theInstance == null) {
                    theInstance = new LocationClientHandlerV3(new PermissionUtils(), GeneralEventLogger.INSTANCE);
                }
            }
        }

        return theInstance;
    }

    /**
     * For example, expirationMillis 600000 and intervalMillis 60000 ask for roughly one update a
     * minute, ending ten minutes after the request is made. Setting the fastest interval equal to
     * the interval also keeps updates requested by other apps from arriving more often than that.
     */
    private LocationRequest getLocationRequest(long expirationMillis, long intervalMillis) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setExpirationDuration(expirationMillis);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setFastestInterval(intervalMillis);
        locationRequest.setInterval(intervalMillis);
        return locationRequest;
    }

    /**
     * Only coarse location is required here, whereas the activity handler checks the
     * activity-recognition or fine-location permission.
     */
    private boolean hasLocationPermission(QuinoaContext context) {
        return permissionUtils.isPermissionGranted(context.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Both switches must be on: the boolean meta-data flag, which is false when the key is absent,
     * and SdkManager's own setting. A null bundle or an off flag short-circuits before SdkManager
     * is constructed.
     */
    private boolean hasEnabledMockLocations(QuinoaContext context)
    {
        BaseBundle bundle = context.getApplicationMetaData();
        return bundle != null && bundle.getBoolean("com.talvato.enable_mock_locations")
                && new SdkManager(context).isMockLocationsEnabled();
    }

    /**
     * Public and static, taking the logger as a parameter, so it needs no handler instance. The
     * reason string is stored under the "reason" key of the LOCATION_PERMISSION_DENIED event data.
     */
    public static void logLocationDeniedEvent(GeneralEventLogger logger, String reason)
    {
        Map<String, String> eventData = new HashMap<>();
        eventData.put("reason", reason);
        logger.log(new GenericEventData(new Date(), EventTypes.LOCATION_PERMISSION_DENIED, eventData), false);
    }
}
