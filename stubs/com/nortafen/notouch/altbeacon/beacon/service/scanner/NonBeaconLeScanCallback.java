// Stand-in for the beacon SDK's bundled AltBeacon NonBeaconLeScanCallback (the AltBeacon library
// is not served): told of each Bluetooth LE advertisement that no registered layout parsed.
package com.nortafen.notouch.altbeacon.beacon.service.scanner;

import android.bluetooth.BluetoothDevice;

public interface NonBeaconLeScanCallback {
    void onNonBeaconLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);
}
