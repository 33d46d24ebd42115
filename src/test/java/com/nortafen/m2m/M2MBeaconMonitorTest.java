package com.nortafen.m2m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import java.util.Collections;
import android.content.Context;
import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.PackageManager;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The beacon SDK as the app starts it: init with its app uuid, then start and stop monitoring. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class M2MBeaconMonitorTest {

    static final String APP_UUID = "0f8fad5b-d9cb-469f-a165-70867728950e";

    Application app;
    RecordingListener listener;

    static class RecordingListener extends M2MListener {
        final List<JSONObject> errors = new ArrayList<>();

        @Override
        public void onError(JSONObject errorJson) {
            errors.add(errorJson);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        M2MBeaconMonitor.started = false;
        M2MBeaconMonitor.initialized = false;
        M2MSvcConfig.INSTANCE = null;
        State.instance = null;
        listener = new RecordingListener();
    }

    @Test
    public void startMonitoringWithLocationPermissionStartsAndStopServiceStops() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        M2MBeaconMonitor.initApplicationWithListener(app, APP_UUID, listener);
        assertTrue(M2MBeaconMonitor.isInitialized());
        assertEquals(APP_UUID, M2MSvcConfig.loadOrCreate(app).getApplicationUuid());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // In the background: the foreground branch hands the interstitial check to a GlobalScope
        // job that reads State after this test, when the next test has reset it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        M2MBeaconMonitor.startMonitoring(activity);

        assertTrue(M2MBeaconMonitor.isStarted());
        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(app);
        assertFalse(config.isStopped());
        assertTrue(config.isDidEverStart());

        M2MBeaconMonitor.stopService(app);
        assertFalse(M2MBeaconMonitor.isStarted());
        assertTrue(config.isStopped());
    }

    @Test
    public void deniedPermissionReportsErrorAndDoesNotStart() {
        M2MBeaconMonitor.initApplicationWithListener(app, APP_UUID, listener);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        M2MBeaconMonitor.startMonitoring(activity);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(M2MBeaconMonitor.isStarted());

        boolean permitted = M2MBeaconMonitor.onRequestPermissionsResult(M2MBeaconMonitor.REQUEST_CODE_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertFalse(permitted);
        assertFalse(M2MBeaconMonitor.isStarted());
        assertEquals(1, listener.errors.size());
        assertEquals(M2MClientErrorCodes.ERROR_NO_LOCATION_PERMISSION, listener.errors.get(0).optInt("code"));
        // other request codes are not the SDK's
        assertFalse(M2MBeaconMonitor.onRequestPermissionsResult(1, new String[0], new int[0]));
    }

    @Test
    public void startServiceRefusesWithoutPermissionOrValidUuid() {
        M2MBeaconMonitor.initApplication2(app, APP_UUID);
        assertFalse(M2MBeaconMonitor.startServiceDefault());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        M2MSvcConfig.loadOrCreate(app).setApplicationUuid("not-a-uuid");
        assertFalse(M2MBeaconMonitor.startServiceDefault());
        assertFalse(M2MBeaconMonitor.isStarted());
    }

    @Test
    public void sessionKeyBeforeInitReportsNotInitialized() {
        M2MBeaconMonitor.addListener(listener);

        M2MBeaconMonitor.setSessionKey("place-1");

        assertEquals(1, listener.errors.size());
        assertEquals(-98, listener.errors.get(0).optInt("code"));
    }

    @Test
    public void initRejectsBadUuidBeforeTouchingState() {
        assertFalse(M2MBeaconMonitor.isValidUuid("0f8fad5b-d9cb-469f-a165-70867728950"));
        assertFalse(M2MBeaconMonitor.isValidUuid(" " + APP_UUID));
        assertTrue(M2MBeaconMonitor.isValidUuid(APP_UUID.toUpperCase()));
        try {
            M2MBeaconMonitor.setApplicationUuid(app, "xyz");
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("Application UUID is invalid"));
        }
        assertFalse(M2MBeaconMonitor.isInitialized());
        assertNull(State.getInstance().getAppContext());
    }
}
