package com.nortafen.m2m.internal.beaconservice;

import android.content.Context;

import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.notouch.altbeacon.beacon.Beacon;
import com.nortafen.notouch.altbeacon.beacon.Region;

import java.util.Collection;

/** Keeps each of our beacons seen while its region is ranged in the service state. */
public class RangeNotifierImpl {
    private final ServiceState serviceState;

    public RangeNotifierImpl(Context context, ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        for (Beacon beacon : beacons) {
            IBeacon ibeacon = new IBeacon(beacon);
            ibeacon.setRegion(region);
            serviceState.beaconSeenDuringRanging(ibeacon);
        }
    }
}
