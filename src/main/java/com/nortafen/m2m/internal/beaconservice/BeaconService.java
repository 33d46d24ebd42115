package com.nortafen.m2m.internal.beaconservice;

import android.content.Context;

import com.nortafen.m2m.internal.log.Log;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;
import com.nortafen.notouch.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts and stops the SDK's beacon scanning: binds the beacon consumer to the beacon library's
 * manager (raw advertisements reach it as non-beacon scans) and holds the state the periodic
 * tasks share.
 */
public class BeaconService {
    private static final String TAG = "inmarket." + BeaconService.class.getSimpleName();

    public static final ServiceState serviceState = new ServiceState();

    private static Context appContext;
    private static BeaconConsumerImpl consumer;
    private static boolean started;

    public static synchronized void start(Context context) {
        if (consumer != null) {
            return;
        }
        appContext = context.getApplicationContext();
        BeaconManager manager = BeaconManager.getInstanceForApplication(appContext);
        consumer = new BeaconConsumerImpl(appContext, serviceState, () -> {
            Log.v(TAG, "beacon service connected");
            started = true;
        });
        manager.setNonBeaconLeScanCallback(consumer);
        manager.bind(consumer);
    }

    public static boolean isStarted() {
        return started;
    }

    public static synchronized void stopAndUnbind() {
        if (consumer == null) {
            return;
        }
        BeaconManager manager = BeaconManager.getInstanceForApplication(appContext);
        manager.setNonBeaconLeScanCallback(null);
        manager.unbind(consumer);
        consumer = null;
        started = false;
    }

    public static void stopRanging() {
        if (appContext == null) {
            return;
        }
        BeaconManager manager = BeaconManager.getInstanceForApplication(appContext);
        for (Region region : manager.getRangedRegions()) {
            manager.stopRangingBeaconsInRegion(region);
        }
    }

    public static List<Region> getMonitoredRegions() {
        if (appContext == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(BeaconManager.getInstanceForApplication(appContext).getMonitoredRegions());
    }

    /** Scans for sessionSeconds, then sleeps for sleepSeconds, while in the background. */
    public static void updateScanPeriods(BeaconManager manager, int sleepSeconds, int sessionSeconds) {
        manager.setBackgroundScanPeriod(sessionSeconds * 1000L);
        manager.setBackgroundBetweenScanPeriod(sleepSeconds * 1000L);
    }
}
