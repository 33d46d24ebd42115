package com.nortafen.m2mss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2mss.manager.M2MScanManager;
import com.nortafen.m2mss.view.M2MSSActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * M2MScanSense, the receipt/product scan entry as the shop screens call it: initialize, then
 * startScan asks the scan server for the scan locations near the user and hands them to the
 * listener; without location permission it asks for it first, and a denial is reported as error -12.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class M2MScanSenseTest {
    static final String APP_UUID = "3f1d2c4b-0000-4000-8000-00000000a001";

    Application app;
    Activity activity;
    MockWebServer server;
    Recorder listener;

    static class Recorder extends M2MScanSenseListener {
        final List<JSONArray> locations = new ArrayList<>();
        final List<JSONObject> errors = new ArrayList<>();
        int shown;

        @Override
        public void onAvailableScanLocations(JSONArray json) {
            locations.add(json);
        }

        @Override
        public void onError(JSONObject errorJson) {
            errors.add(errorJson);
        }

        @Override
        public void didShowScanner() {
            shown++;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        M2MBeaconMonitor.started = false;
        M2MBeaconMonitor.initialized = false;
        M2MSvcConfig.INSTANCE = null;
        State.instance = null;
        server = new MockWebServer();
        server.start();
        // the scan server's host is the vendor's: its requests go to the local server instead
        OkNetworkTask.httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(server.url(chain.request().url().encodedPath())).build()))
                .build();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listener = new Recorder();
        M2MScanSense.initialize(app, APP_UUID);
    }

    @After
    public void tearDown() throws Exception {
        // let the SDK's background work of this test end before its singletons are reset
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        M2MScanSense.unregisterListener(listener);
        OkNetworkTask.httpClient = null;
        server.shutdown();
        // the SDK's singletons outlive the test's Application
        M2MBeaconMonitor.initialized = false;
        M2MBeaconMonitor.started = false;
        M2MSvcConfig.INSTANCE = null;
        State.instance = null;
        ComponentManager.instance.clearComponent();
    }

    void await(List<?> list) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void startScanHandsTheScanLocationsToTheListener() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server.enqueue(new MockResponse().setBody("{\"status\":{\"result\":0},\"data\":{\"locations\":["
                + "{\"id\":\"11\",\"name\":\"Store A\",\"lat\":34.05,\"lon\":-118.25},"
                + "{\"id\":\"12\",\"name\":\"Store B\",\"lat\":34.06,\"lon\":-118.26}]}}"));

        M2MScanSense.startScan(activity, listener);
        await(listener.locations);

        assertEquals(1, listener.locations.size());
        assertEquals(2, listener.locations.get(0).length());
        assertEquals("Store B", listener.locations.get(0).getJSONObject(1).getString("name"));
        RecordedRequest request = server.takeRequest();
        assertEquals("/scansense/locations", request.getPath());
    }

    @Test
    public void serverErrorReachesTheListenerAsOnError() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server.enqueue(new MockResponse().setBody("{\"status\":{\"result\":-5,\"result_message\":\"no scan locations\"}}"));

        M2MScanSense.startScan(activity, listener);
        await(listener.errors);

        assertTrue(listener.locations.isEmpty());
        assertEquals(-5, listener.errors.get(0).optInt("code"));
    }

    @Test
    public void withoutPermissionStartScanAsksAndADenialIsErrorMinus12() throws Exception {
        M2MScanSense.startScan(activity, listener);

        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, server.getRequestCount());

        assertFalse(M2MScanSense.handlePermissionResult(M2MScanSense.LOCATION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals(-12, listener.errors.get(0).optInt("code"));
        // other request codes are not the scanner's
        assertFalse(M2MScanSense.handlePermissionResult(1, new String[0], new int[0]));
    }

    @Test
    public void startScanWithProductOpensTheScannerForThatProduct() throws Exception {
        M2MScanSense.registerListener(listener);
        JSONObject location = new JSONObject("{\"id\":\"11\",\"lat\":34.05,\"lon\":-118.25}");
        JSONObject product = new JSONObject("{\"product_id\":\"p1\",\"name\":\"Cereal\",\"upc_patterns\":[\"^0123\"]}");

        M2MScanSense.startScanWithProduct(activity, location, product);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(M2MSSActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(M2MScanManager.ACTION_SCAN, started.getIntExtra("action", 0));
        assertEquals("p1", new JSONObject(started.getStringExtra("product")).getString("product_id"));
        assertEquals(1, listener.shown);
    }
}
