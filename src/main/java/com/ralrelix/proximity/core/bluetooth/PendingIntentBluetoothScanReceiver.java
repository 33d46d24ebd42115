package com.ralrelix.proximity.core.bluetooth;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.ralrelix.sdk.bluetooth.BluetoothModule;
import com.ralrelix.sdk.bootstrap.GimbalInitializer;
import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;

import androidx.annotation.RequiresApi;

/**
 * This is a {@link BroadcastReceiver} which is notified of BLE scan results and passes them,
 * or a scan error, on to the scanner.
 * <p>
 * This receiver must be registered with a {@link android.app.PendingIntent} which is passed to the
 * Android {@link android.bluetooth.le.BluetoothLeScanner}.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class PendingIntentBluetoothScanReceiver
        extends BroadcastReceiver {
    public static final Logger2 scanLogger = new Logger2(PendingIntentBluetoothScanReceiver.class.getName());
    /**
     * A fixed request code makes every call refer to the same PendingIntent, so
     * FLAG_UPDATE_CURRENT replaces the earlier one and does not create a second one.
     */
    private static final int SCAN_INTENT_REQUEST_CODE = -237452102;

    /**
     * Creates an app-specific {@link PendingIntent} for BLE scan results.
     *
     * @param context Any {@link Context}.
     * @return {@link PendingIntent} that points to this broadcast receiver.
     */
    @SuppressLint({"WrongConstant", "UnspecifiedImmutableFlag"})
    public static PendingIntent createScanIntent(@NonNull Context context) {
        Intent scanIntent = new Intent(context, PendingIntentBluetoothScanReceiver.class);
        // FLAG_MUTABLE is used on the O branch so the system can add the scan result extras to the
        // intent when it fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getBroadcast(context, SCAN_INTENT_REQUEST_CODE, scanIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, SCAN_INTENT_REQUEST_CODE, scanIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The receiver may be started in a fresh process by the scan PendingIntent, so the SDK is
        // initialized before BluetoothModule is used.
        GimbalInitializer.initialize(context.getApplicationContext());
        int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, 0);
        // A missing error extra reads as 0, which this receiver treats as a result delivery and
        // not a failure.
        if (errorCode != 0) {
            scanLogger.trace("scan failed with error code {}", errorCode);
            BluetoothModule
                    .getInstance()
                    .scanner
                    .onScanError();
            return;
        }

        // The extra may be null when no list was attached, and it is passed on unchanged.
        ArrayList<ScanResult> scanResults = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
        BluetoothModule
                .getInstance()
                .scanner
                .onScanResults(scanResults);
    }
}
