package com.nortafen.m2m.internal.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * Device capabilities that the SDK reports or needs.
 */
public class M2MUtil {

    public final Context context;

    public M2MUtil(Context context) {
        this.context = context;
    }

    /**
     * TRUE when the device has Bluetooth LE and an adapter.
     */
    public Boolean isBleAvailable() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return Boolean.FALSE;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null;
    }

    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
