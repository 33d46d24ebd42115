// Stand-in for the beacon SDK's bundled AltBeacon BeaconManager (the AltBeacon library is not
// served, and Bluetooth scanning hardware is not rebuilt): one per application; it keeps the
// scan settings and the monitored and ranged regions, and a bound consumer is told at once that
// the (absent) scanning service is connected. No advertisement arrives unless a caller hands one
// to the non-beacon callback.
package com.nortafen.notouch.altbeacon.beacon;

import android.content.Context;

import com.nortafen.notouch.altbeacon.beacon.service.scanner.NonBeaconLeScanCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BeaconManager {
    private static BeaconManager instance;

    private final Set<Region> rangedRegions = new LinkedHashSet<>();
    private final Set<Region> monitoredRegions = new LinkedHashSet<>();
    private final List<BeaconConsumer> consumers = new ArrayList<>();
    private NonBeaconLeScanCallback nonBeaconLeScanCallback;
    private boolean backgroundMode;
    private long backgroundScanPeriod;
    private long backgroundBetweenScanPeriod;

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager();
        }
        return instance;
    }

    public synchronized void bind(BeaconConsumer consumer) {
        if (!consumers.contains(consumer)) {
            consumers.add(consumer);
            consumer.onBeaconServiceConnect();
        }
    }

    public synchronized void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
    }

    public synchronized boolean isBound(BeaconConsumer consumer) {
        return consumers.contains(consumer);
    }

    public void setNonBeaconLeScanCallback(NonBeaconLeScanCallback callback) {
        this.nonBeaconLeScanCallback = callback;
    }

    public NonBeaconLeScanCallback getNonBeaconLeScanCallback() {
        return nonBeaconLeScanCallback;
    }

    public boolean getBackgroundMode() {
        return backgroundMode;
    }

    public void setBackgroundMode(boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    public void setBackgroundScanPeriod(long millis) {
        this.backgroundScanPeriod = millis;
    }

    public void setBackgroundBetweenScanPeriod(long millis) {
        this.backgroundBetweenScanPeriod = millis;
    }

    public long getBackgroundBetweenScanPeriod() {
        return backgroundBetweenScanPeriod;
    }

    public synchronized Collection<Region> getRangedRegions() {
        return new ArrayList<>(rangedRegions);
    }

    public synchronized Collection<Region> getMonitoredRegions() {
        return new ArrayList<>(monitoredRegions);
    }

    public synchronized void stopRangingBeaconsInRegion(Region region) {
        rangedRegions.remove(region);
    }
}
