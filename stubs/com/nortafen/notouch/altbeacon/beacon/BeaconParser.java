// Stand-in for the beacon SDK's bundled AltBeacon BeaconParser (the AltBeacon library is not
// served): reads a layout such as "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24" (byte offsets in
// the manufacturer-specific data of an advertisement: matcher, identifiers, power) and parses a
// raw scan record with it.
package com.nortafen.notouch.altbeacon.beacon;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeaconParser {
    private final String identifier;
    private int matchStart = -1;
    private byte[] matchBytes = new byte[0];
    private final List<int[]> identifierRanges = new ArrayList<>();
    private int powerOffset = -1;
    private int end;

    public BeaconParser(String identifier) {
        this.identifier = identifier;
    }

    public BeaconParser setBeaconLayout(String layout) {
        for (String term : layout.split(",")) {
            String[] kind = term.split(":", 2);
            String[] rangeAndValue = kind[1].split("=", 2);
            String[] range = rangeAndValue[0].split("-");
            int from = Integer.parseInt(range[0]);
            int to = Integer.parseInt(range[1]);
            end = Math.max(end, to);
            switch (kind[0]) {
                case "m":
                    matchStart = from;
                    matchBytes = new byte[to - from + 1];
                    for (int i = 0; i < matchBytes.length; i++) {
                        matchBytes[i] = (byte) Integer.parseInt(rangeAndValue[1].substring(2 * i, 2 * i + 2), 16);
                    }
                    break;
                case "i":
                    identifierRanges.add(new int[]{from, to});
                    break;
                case "p":
                    powerOffset = from;
                    break;
                default:
                    throw new IllegalArgumentException("unsupported layout term " + term + " in " + identifier);
            }
        }
        return this;
    }

    /** The beacon in the record's manufacturer data, or null when no structure fits the layout. */
    public Beacon fromScanData(byte[] scanData, int rssi, BluetoothDevice device) {
        int pos = 0;
        while (pos + 1 < scanData.length && scanData[pos] != 0) {
            int length = scanData[pos] & 0xff;
            int type = scanData[pos + 1] & 0xff;
            int data = pos + 2;
            if (type == 0xff && end < length - 1 && data + end < scanData.length
                    && Arrays.equals(matchBytes, Arrays.copyOfRange(scanData, data + matchStart, data + matchStart + matchBytes.length))) {
                Beacon beacon = new Beacon();
                for (int[] range : identifierRanges) {
                    beacon.identifiers.add(new Identifier(Arrays.copyOfRange(scanData, data + range[0], data + range[1] + 1)));
                }
                beacon.txPower = powerOffset < 0 ? 0 : scanData[data + powerOffset];
                beacon.rssi = rssi;
                beacon.bluetoothAddress = device == null ? null : device.getAddress();
                return beacon;
            }
            pos += length + 1;
        }
        return null;
    }
}
