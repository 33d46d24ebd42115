package com.ralrelix.proximity.core.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import com.ralrelix.sdk.bluetooth.BluetoothModule;
import com.ralrelix.sdk.bootstrap.GimbalInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A beacon sighting from the system's background scan reaches the SDK's scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class PendingIntentBluetoothScanReceiverTest {

    final List<List<ScanResult>> batches = new ArrayList<>();
    final BluetoothModule.Scanner.Listener listener = batches::add;

    @Before
    public void setUp() throws Exception {
        // the SDK keeps the first application context it sees; an earlier test's one is stale
        Field context = GimbalInitializer.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    @After
    public void tearDown() {
        BluetoothModule.getInstance().scanner.removeListener(listener);
    }

    @Test
    public void scanResultsReachTheScannerAndErrorsAreCounted() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothModule.getInstance().scanner.addListener(listener);
        BluetoothDevice beacon = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        ArrayList<ScanResult> results = new ArrayList<>();
        results.add(new ScanResult(beacon, null, -61, 1_000L));
        Intent intent = new Intent(app, PendingIntentBluetoothScanReceiver.class);
        intent.putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, results);

        new PendingIntentBluetoothScanReceiver().onReceive(app, intent);

        assertEquals(app, GimbalInitializer.getApplicationContext());
        assertEquals(1, batches.size());
        assertEquals("00:11:22:33:44:55", batches.get(0).get(0).getDevice().getAddress());
        assertEquals(-61, batches.get(0).get(0).getRssi());

        int errorsBefore = BluetoothModule.getInstance().scanner.errorCount;
        Intent failed = new Intent(app, PendingIntentBluetoothScanReceiver.class);
        failed.putExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, 2);
        new PendingIntentBluetoothScanReceiver().onReceive(app, failed);
        assertEquals(errorsBefore + 1, BluetoothModule.getInstance().scanner.errorCount);
        assertEquals(1, batches.size());
        assertTrue(PendingIntentBluetoothScanReceiver.createScanIntent(app) != null);
    }
}
