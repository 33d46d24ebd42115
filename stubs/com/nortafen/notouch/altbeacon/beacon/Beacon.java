// Stand-in for the beacon SDK's bundled AltBeacon Beacon (the AltBeacon library is not served):
// a parsed advertisement with its identifiers, power, signal strength and sender address.
package com.nortafen.notouch.altbeacon.beacon;

import java.util.ArrayList;
import java.util.List;

public class Beacon {
    final List<Identifier> identifiers = new ArrayList<>();
    int txPower;
    int rssi;
    String bluetoothAddress;

    public Identifier getIdentifier(int i) {
        return identifiers.get(i);
    }

    public int getTxPower() {
        return txPower;
    }

    public int getRssi() {
        return rssi;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    @Override
    public String toString() {
        return "id1: " + identifiers + " rssi: " + rssi + " address: " + bluetoothAddress;
    }
}
