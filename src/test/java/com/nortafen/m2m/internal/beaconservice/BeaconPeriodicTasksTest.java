package com.nortafen.m2m.internal.beaconservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.network.IBeaconNotifyWildNetTask;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The beacon SDK's periodic run: a feral beacon the scanner hands over is reported at /i-beacon/notify-wild. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = BeaconPeriodicTasksTest.ShadowLocationServices.class)
public class BeaconPeriodicTasksTest {

    static final UUID FERAL = UUID.fromString("e2c56db5-dffb-48d2-b060-d0f5a71096e0");

    Application app;
    MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        State.instance = null;
        M2MSvcConfig.INSTANCE = null;
        State.getInstance().setAppContext(app);
        M2MBeaconMonitor.initialized = true;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        server = new MockWebServer();
        server.start();
        // the SDK's requests go to the stand-in server instead of the SDK's own host
        OkNetworkTask.httpClient = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(server.url(chain.request().url().encodedPath())).build())).build();
    }

    @After
    public void tearDown() throws Exception {
        BeaconService.stopAndUnbind();
        BeaconService.serviceState.getFeralBeacons().clear();
        BeaconService.serviceState.getFeralBeaconCooldown().clear();
        M2MBeaconMonitor.initialized = false;
        server.shutdown();
        OkNetworkTask.httpClient = null;
    }

    /** An iBeacon advertisement as the Bluetooth stack hands it over: flags, then Apple's manufacturer data. */
    static byte[] iBeaconRecord(UUID uuid, int major, int minor) {
        ByteBuffer record = ByteBuffer.allocate(30);
        record.put(new byte[]{2, 1, 6, 0x1a, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15});
        record.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        record.putShort((short) major).putShort((short) minor).put((byte) -59);
        return record.array();
    }

    void periodicRun() {
        new BeaconPeriodicTasksBroadcastReceiver().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feralBeaconSightingIsReportedOnTheNextPeriodicRun() throws Exception {
        M2MSvcConfig.loadOrCreate(app).setRefreshLocationTimeout(0);
        server.enqueue(new MockResponse().setBody("{\"status\":{\"result\":0},\"data\":{}}"));
        periodicRun(); // starts the beacon service; nothing seen yet, so nothing is sent
        assertTrue(BeaconService.isStarted());

        for (int minor : new int[]{22136, 1}) {
            BeaconManager.getInstanceForApplication(app).getNonBeaconLeScanCallback().onNonBeaconLeScan(
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), -71,
                    iBeaconRecord(FERAL, 4660, minor));
        }
        for (int i = 0; i < 100 && BeaconService.serviceState.getFeralBeacons().size() < 2; i++) {
            Thread.sleep(20);
        }
        periodicRun();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no notify-wild request", request);
        assertEquals("/i-beacon/notify-wild", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        JSONArray ibeacons = body.getJSONArray("ibeacons");
        assertEquals(2, ibeacons.length());
        JSONObject beacon = ibeacons.getJSONObject(ibeacons.getJSONObject(0).getInt("minor") == 22136 ? 0 : 1);
        assertEquals(FERAL.toString().toUpperCase(), beacon.getString("proximity_uuid"));
        assertEquals(4660, beacon.getInt("major"));
        assertEquals(22136, beacon.getInt("minor"));
        assertEquals(-71, beacon.getInt("rssi"));
        assertEquals(40.25, body.getDouble("lat"), 1e-9);
        // the beacon now cools down: it stays out of the next report
        assertTrue(BeaconService.serviceState.getFeralBeacons().isEmpty());
        assertTrue(BeaconService.serviceState.getFeralBeaconCooldown().containsKey(FERAL.toString().toUpperCase() + "-4660-22136"));

        // the SDK reads the server's answer on its network thread, which posts the report's
        // listener to the main thread: wait until the report is done and run that listener, so
        // that neither runs into the next test
        String report = IBeaconNotifyWildNetTask.class.getCanonicalName();
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (ExecutorUtil.networkTasks.containsKey(report) && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ExecutorUtil.networkTasks.containsKey(report));
    }

    @Test
    public void periodicRunReschedulesOnlyWhileOptedIn() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // 0 means "soon" (five seconds)
        BeaconPeriodicTasksBroadcastReceiver.schedule(app, 0, false);
        long first = alarms.peekNextScheduledAlarm().triggerAtTime;
        // a background request leaves a pending alarm as it is
        BeaconPeriodicTasksBroadcastReceiver.schedule(app, 600, false);
        assertEquals(first, alarms.peekNextScheduledAlarm().triggerAtTime);

        // a run replaces it: one sleep interval plus one scan session (60 + 10 s by default) on
        periodicRun();
        long next = alarms.peekNextScheduledAlarm().triggerAtTime;
        assertTrue(String.valueOf(next - first), next - first >= 65000 && next - first < 75000);

        M2MSvcConfig.loadOrCreate(app).setBeaconOptin(false);
        periodicRun();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void anotherAppsPingMovesTheNextRunOnlyWithinTheLongestSleep() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        BeaconPeriodicTasksBroadcastReceiver.schedule(app, 0, false);
        long first = alarms.peekNextScheduledAlarm().triggerAtTime;

        // another app scans next in three days: this app's scans are not put off till then
        new ScanSyncReceiver().onReceive(app, new Intent(ScanSyncReceiver.ACTION)
                .putExtra(ScanSyncReceiver.EXTRA_NEXT_RUN, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3))
                .putExtra(ScanSyncReceiver.EXTRA_PACKAGE, "other.app"));
        assertEquals(first, alarms.peekNextScheduledAlarm().triggerAtTime);

        // within the longest sleep (180 s by default) the other app's time is taken
        long soon = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(90);
        new ScanSyncReceiver().onReceive(app, new Intent(ScanSyncReceiver.ACTION)
                .putExtra(ScanSyncReceiver.EXTRA_NEXT_RUN, soon)
                .putExtra(ScanSyncReceiver.EXTRA_PACKAGE, "other.app"));
        assertEquals(soon, alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    /** Play services' fused provider, answering the last location with a fixed fix. */
    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            Location fix = new Location("fused");
            fix.setLatitude(40.25);
            fix.setLongitude(-75.5);
            fix.setTime(System.currentTimeMillis());
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, called, args) -> {
                        if (!called.getName().equals("getLastLocation")) {
                            throw new AssertionError("unexpected call " + called);
                        }
                        return Tasks.forResult(fix);
                    });
        }
    }
}
