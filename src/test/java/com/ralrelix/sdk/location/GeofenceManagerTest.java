package com.ralrelix.sdk.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.qsl.faar.protocol.GeoFenceCircle;
import com.qsl.faar.protocol.Location;
import com.ralrelix.android.Gimbal;
import com.ralrelix.android.PlaceEventListener;
import com.ralrelix.android.PlaceManager;
import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.locationmodule.LocationModule;
import com.ralrelix.sdk.config.AppConfig_Config;
import com.ralrelix.sdk.target.LocationTarget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * GeofenceManager registers the geofences of a location target with the platform's geofencing
 * client (a recording client stands in for Play services, answering as the test says).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = GeofenceManagerTest.ShadowLocationServices.class,
        instrumentedPackages = "com.google.android.gms.location")
public class GeofenceManagerTest {

    Application app;
    GeofenceManager manager;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        AppConfig.instance = new AppConfig(app);
        ShadowLocationServices.client = new RecordingGeofencingClient();
        ShadowLocationServices.requested = null;
        GeofencingTaskBase.permissionGranted = false;
        manager = new GeofenceManager(app);
    }

    @Test
    public void registerRemovesStaleIdsThenAddsPlaceAndUserGeofences() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        app.getSharedPreferences(AppConfig.STORAGE_FILE, 0).edit()
                .putString(AppConfig_Config.KEY_PROPERTIES, "{\"userLocationGeofenceMode\":\"SMALL_AND_LARGE\"}").commit();
        AppConfig.getInstance().geofenceIdStore.save(new HashSet<>(Arrays.asList("store-1", "closed-store")));

        Task<Void> task = manager.registerGeofences(new LocationTarget(40.0, -75.0,
                Collections.singletonMap("store-1", circle(40.001, -75.001, 120))));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        RecordingGeofencingClient client = ShadowLocationServices.client;
        assertEquals(Collections.singletonList("closed-store"), client.removedIds);
        List<String> added = new ArrayList<>();
        for (Geofence geofence : client.added.getGeofences()) {
            added.add(geofence.getRequestId());
        }
        assertEquals(new TreeSet<>(Arrays.asList("tight_geofence", "safety_geofence", "store-1")), new TreeSet<>(added));
        assertEquals(new TreeSet<>(added), new TreeSet<>(AppConfig.getInstance().geofenceIdStore.load()));
        assertTrue(manager.hasLocationPermission());
    }

    @Test
    public void geofencingNotAvailableRemovesEverything() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        AppConfig.getInstance().geofenceIdStore.save(new HashSet<>(Collections.singletonList("store-9")));
        ShadowLocationServices.client.addFailure = GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE;

        Task<Void> task = manager.registerGeofences(new LocationTarget(40.0, -75.0,
                Collections.singletonMap("store-9", circle(40.0, -75.0, 80))));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        assertTrue(ShadowLocationServices.client.removedAll);
        assertTrue(AppConfig.getInstance().geofenceIdStore.load().isEmpty());
        // a removal never marks access as granted
        assertFalse(GeofencingTaskBase.permissionGranted);
    }

    @Test
    public void withoutLocationAccessNothingReachesTheClient() {
        AppConfig.getInstance().geofenceIdStore.save(new HashSet<>(Collections.singletonList("store-9")));

        Task<Void> task = manager.registerGeofences(new LocationTarget(40.0, -75.0, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertTrue(task.getException() instanceof IllegalStateException);
        assertFalse(ShadowLocationServices.client.removedAll);
        assertNull(ShadowLocationServices.client.added);
        assertFalse(manager.hasLocationPermission());
    }

    @Test
    public void tooManyGeofencesFallsBackToFusedUpdatesWhoseFixesReachThePlaceListeners() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        app.getSharedPreferences(AppConfig.STORAGE_FILE, 0).edit().putString(AppConfig_Config.KEY_PROPERTIES,
                "{\"androidLocationRequestPriority\":\"HIGH_ACCURACY\",\"androidFlpUpdateIntervalMillis\":120000}").commit();
        FusedLocationManager.init(app);
        List<android.location.Location> detected = new ArrayList<>();
        PlaceEventListener listener = new PlaceEventListener() {
            @Override
            public void locationDetected(android.location.Location location) {
                detected.add(location);
            }
        };
        PlaceManager.getInstance().addListener(listener);
        Gimbal.start();
        try {
            Task<Void> task = manager.handleStatusCode(GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(String.valueOf(task.getException()), task.isSuccessful());
            assertTrue(ShadowLocationServices.client.removedAll);
            LocationRequest request = ShadowLocationServices.requested;
            assertEquals(LocationRequest.PRIORITY_HIGH_ACCURACY, request.getPriority());
            assertEquals(120000, request.getInterval());
            assertEquals(60000, request.getFastestInterval());

            // Play services delivers a fix through the manager's PendingIntent
            android.location.Location fix = new android.location.Location("fused");
            fix.setLatitude(40.25);
            fix.setLongitude(-75.5);
            fix.setTime(System.currentTimeMillis());
            FusedLocationManager.instance.pendingIntent.send(app, 0,
                    new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Collections.singletonList(fix))));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, detected.size());
            assertEquals(40.25, detected.get(0).getLatitude(), 1e-9);
            assertEquals(-75.5, LocationModule.getInstance().getLocationSource().getLastFix().longitude, 1e-9);
        } finally {
            Gimbal.stop();
            PlaceManager.getInstance().removeListener(listener);
        }
    }

    static GeoFenceCircle circle(double latitude, double longitude, int radius) {
        Location centre = new Location();
        centre.setLatitude(latitude);
        centre.setLongitude(longitude);
        GeoFenceCircle circle = new GeoFenceCircle();
        circle.setLocation(centre);
        circle.setRadius(radius);
        return circle;
    }

    /** The platform's geofencing client, answered by the test's recording client. */
    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        static RecordingGeofencingClient client;

        static LocationRequest requested;

        @Implementation
        protected static GeofencingClient getGeofencingClient(Context context) {
            return client;
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Context context) {
            return answering(SettingsClient.class, "checkLocationSettings");
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return answering(FusedLocationProviderClient.class, "requestLocationUpdates");
        }

        /** A client whose named call succeeds (the request it got is kept); any other call fails the test. */
        static <T> T answering(Class<T> type, String method) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, called, args) -> {
                if (!called.getName().equals(method)) {
                    throw new AssertionError("unexpected call " + called);
                }
                if (args[0] instanceof LocationRequest) {
                    requested = (LocationRequest) args[0];
                }
                return Tasks.forResult(null);
            }));
        }
    }

    static class RecordingGeofencingClient implements GeofencingClient {
        GeofencingRequest added;
        List<String> removedIds;
        boolean removedAll;
        int addFailure;

        @Override
        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
            if (addFailure != 0) {
                return Tasks.forException(new ApiException(new Status(addFailure)));
            }
            added = request;
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(PendingIntent pendingIntent) {
            removedAll = true;
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(List<String> ids) {
            removedIds = new ArrayList<>(ids);
            return Tasks.forResult(null);
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }
    }
}
