package com.nortafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.geofence.LocationManagerCallbacks;
import com.nortafen.m2m.internal.geofence.LocationManagerCallbacksInterface;
import com.nortafen.m2m.internal.network.GetLocationsNetTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A geofence crossing, as Play services delivers it to the SDK's receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class GeofenceBRTest {

    Application app;
    final List<UserLocation> reported = new ArrayList<>();
    final LocationManagerCallbacksInterface listener = new LocationManagerCallbacksInterface() {
        @Override
        public void onStoreLocationsRefreshed(UserLocation userLocation, List<StoreLocation> storeLocationList) {
        }

        @Override
        public void onUserLocationUpdated(UserLocation userLocation) {
        }

        @Override
        public void onGeofencingStateChange(boolean active, List<StoreLocation> locations, StoreLocation mostRecentLocation) {
        }

        @Override
        public void onGeofenceEvent(UserLocation userLocation, StoreLocation closestStoreLocation, GeofencingEvent geofencingEvent) {
            reported.add(userLocation);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the SDK's singletons outlive an earlier test's Application
        M2MBeaconMonitor.initialized = false;
        M2MBeaconMonitor.started = false;
        ComponentManager.instance.clearComponent();
        M2MSvcConfig.INSTANCE = null;
        State.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        M2MBeaconMonitor.initApplication2(app, "0f8fad5b-d9cb-469f-a165-70867728950e");
        LocationManagerCallbacks.addListener(listener);
    }

    @After
    public void tearDown() {
        LocationManagerCallbacks.removeListener(listener);
    }

    /** The fence list travels as marshalled parcels, as Play services sends it. */
    static Intent geofenceIntent(int transition, Location triggering) {
        Geofence fence = new Geofence.Builder().setRequestId("17")
                .setCircularRegion(triggering.getLatitude(), triggering.getLongitude(), 100)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(transition).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        Intent intent = new Intent();
        intent.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        intent.putExtra("com.google.android.location.intent.extra.transition", transition);
        intent.putExtra("com.google.android.location.intent.extra.triggering_location", triggering);
        return intent;
    }

    @Test
    public void entryReportsTheTriggeringLocationToGeofenceListeners() throws InterruptedException {
        State state = State.getInstance();
        state.beaconSleepState = State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY;
        Location here = new Location("fused");
        here.setLatitude(40.7128);
        here.setLongitude(-74.0060);
        here.setAccuracy(12f);
        here.setTime(System.currentTimeMillis());

        new GeofenceBR().onReceive(app, geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, here));
        ShadowLooper.idleMainLooper();

        assertEquals(1, reported.size());
        assertEquals(40.7128, reported.get(0).getLatitude(), 1e-9);
        assertEquals(-74.0060, reported.get(0).getLongitude(), 1e-9);
        // the entry itself is handled on a background coroutine after the permission check: wait
        // for it to set the sleep state, so it does not run into a later test's fresh SDK state
        for (int i = 0; i < 200 && state.beaconSleepState == State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY; i++) {
            Thread.sleep(25);
        }
        assertNotEquals(State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY, state.beaconSleepState);
    }

    @Test
    public void exitWithoutTriggeringLocationIsStillHandled() throws InterruptedException {
        State state = State.getInstance();
        state.beaconSleepState = State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY;
        LocationManager.getInstance(app).state.setLastNetworkRequestedBatch(new ArrayList<>(Arrays.asList(
                new StoreLocation().setLocationId(17L).setLatitude(40.7128).setLongitude(-74.0060),
                new StoreLocation().setLocationId(18L).setLatitude(40.7306).setLongitude(-73.9352))));
        Location here = new Location("fused");
        here.setLatitude(40.7128);
        here.setLongitude(-74.0060);
        Intent intent = geofenceIntent(Geofence.GEOFENCE_TRANSITION_EXIT, here);
        intent.removeExtra("com.google.android.location.intent.extra.triggering_location");

        new GeofenceBR().onReceive(app, intent);
        ShadowLooper.idleMainLooper();

        assertEquals(1, reported.size());
        // the exit is handled on a background coroutine after the permission check
        for (int i = 0; i < 200 && state.beaconSleepState == State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY; i++) {
            Thread.sleep(25);
        }
        assertNotEquals(State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY, state.beaconSleepState);
    }

    @Test
    public void errorEventIsDroppedBeforeListeners() {
        Intent intent = new Intent();
        intent.putExtra("gms_error_code", 1000);

        new GeofenceBR().onReceive(app, intent);

        assertEquals(0, reported.size());
        assertNull(GeofencingEvent.fromIntent(intent).getTriggeringLocation());
    }

    /** A store fetched with its own radius (in feet) is fenced with that radius in meters. */
    @Test
    public void aFetchedStoreIsFencedWithItsOwnRadiusNotAFixedOne() throws Exception {
        GetLocationsNetTask fetch = new GetLocationsNetTask(null);
        fetch.onDataParsed(new JSONObject("{\"locations\":[{\"location_id\":17,\"lat\":40.7128,\"lon\":-74.006,\"radius\":1000}]}"));
        Location here = new Location("fused");
        here.setLatitude(40.7128);
        here.setLongitude(-74.0060);

        List<Geofence> fences = LocationManager.getInstance(app).buildGeofenceList(new UserLocation(here), fetch.locations);

        assertEquals("17", fences.get(0).getRequestId());
        assertEquals(304f, fences.get(0).getRadius(), 0.5f); // 1000 ft
    }
}
