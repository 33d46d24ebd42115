package com.nortafen.m2m.internal.beaconservice;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.beaconservice.data.BeaconStates;
import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.notouch.altbeacon.beacon.Beacon;
import com.nortafen.notouch.altbeacon.beacon.BeaconConsumer;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;
import com.nortafen.notouch.altbeacon.beacon.BeaconParser;
import com.nortafen.notouch.altbeacon.beacon.Region;
import com.nortafen.notouch.altbeacon.beacon.service.scanner.NonBeaconLeScanCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Receives raw BLE scan results that the library did not match as beacons, parses them as iBeacons
 * here, and routes each one either to region entry and ranging or to feral-beacon reporting.
 */
public class BeaconConsumerImpl implements BeaconConsumer, NonBeaconLeScanCallback {
    private static final String TAG = "inmarket." + BeaconConsumerImpl.class.getSimpleName();

    private Context context;
    private ServiceState serviceState;
    private Runnable callback;
    private MonitorNotifierImpl monitorNotifier;
    private RangeNotifierImpl rangeNotifier;
    private BeaconParser beaconParser;
    // to stop ranging after one session time
    private Handler rangingHandler;

    public BeaconConsumerImpl(Context context, ServiceState serviceState, Runnable callback) {
        // Only the application context is kept, so this object does not hold on to an Activity or
        // Service that may be destroyed.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.serviceState = serviceState;

        this.monitorNotifier = new MonitorNotifierImpl(context, serviceState);
        this.rangeNotifier = new RangeNotifierImpl(context, serviceState);
        // The layout reads bytes 2-3 as the 0215 matcher, bytes 4-19, 20-21 and 22-23 as three
        // identifiers, and byte 24 as the power field, so only records with that prefix parse to a
        // beacon.
        this.beaconParser = new BeaconParser("m2m-ibeacon")
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24");
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int mode) {
        Log.w(TAG, "binding service connection");
        return context.bindService(intent, connection, mode);
    }

    @Override
    public Context getApplicationContext() {
        return this.context;
    }

    @Override
    public void onBeaconServiceConnect() {
        // Runs the callback supplied at construction once the beacon service connection is up.
        this.callback.run();
    }

    @Override
    public void onNonBeaconLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        // turns the raw scan record into a (possibly) beacon-hierarchical object
        Beacon beacon = this.beaconParser.fromScanData(scanRecord, rssi, bluetoothDevice);
        // Any scan record that does not fit the parser layout gives null and is ignored.
        if (beacon == null) {
            return;
        }

        Log.d(TAG, "beacon " + beacon);

        // get all iBeacon regions being monitored or ranged by M2M
        final BeaconManager manager = BeaconManager.getInstanceForApplication(this.context);
        final IBeacon ibeacon = new IBeacon(beacon);
        // Ranged regions are appended to this list, so a region both monitored and ranged appears
        // twice and can be handled twice in the loops below.
        List<Region> regions = BeaconService.getMonitoredRegions();
        List<Region> rangedRegions = new ArrayList<>(manager.getRangedRegions());

        regions.addAll(rangedRegions);
        boolean isFeralBeacon = true;

        // first check if the discovered beacon is hosted by our organization
        for (Region region : regions) {
            // Only regions whose id starts with "m2m-" count, and a beacon matching any other
            // region is still treated as feral.
            if (!region.getUniqueId().startsWith("m2m-")) {
                continue;
            }
            if (region.matchesBeacon(beacon)) {
                isFeralBeacon = false;
            }
        }

        if (!isFeralBeacon) {
            // beacon is ours
            for (Region region : regions) {
                if (!region.getUniqueId().startsWith("m2m-")) {
                    continue;
                }
                if (region.matchesBeacon(beacon)) {
                    Log.d(TAG, "beacon " + beacon + " matches region " + region);
                    final boolean enteringRegion;
                    // A beacon seen while that region is being ranged is only reported to the
                    // range notifier below and never starts a new entry or session timer.
                    if (region.getUniqueId().equalsIgnoreCase("m2m-naked-ranging") &&
                            rangedRegions.contains(region)) {
                        // a naked-ranging region that is currently ranged never counts as an entry
                        enteringRegion = false;
                    } else {
                        // BeaconStates.*ourBeaconSeen*() takes care of checking
                        // whether this is a new beacon
                        enteringRegion = BeaconStates.singleton(this.context).ourBeaconSeen(ibeacon);
                    }

                    // The region is set after ourBeaconSeen, so that call sees the beacon without
                    // this region attached.
                    ibeacon.setRegion(region);

                    if (enteringRegion) {
                        // The cooldown map is reloaded before the beacon is recorded, so the state
                        // reflects the stored cooldowns.
                        serviceState.loadFeralBeaconCooldown(this.context);
                        if (serviceState.isNakedRanging()) {
                            this.serviceState.beaconSeenDuringNakedRanging(ibeacon);
                        }
                        this.serviceState.beaconSeenDuringRanging(ibeacon);

                        // tell them that they entered a region
                        ExecutorUtil.executeAction(() ->
                                this.monitorNotifier.didEnterRegion(region));

                        M2MSvcConfig config = M2MSvcConfig.loadOrCreate(this.context);
                        // stop ranging once the session time has elapsed
                        if (this.rangingHandler == null) {
                            final int sessionTime = config.getSessionTime();
                            this.rangingHandler = new Handler(Looper.getMainLooper());
                            this.rangingHandler.postAtTime(() -> {
                                this.rangingHandler = null;
                                // actually stops ranging
                                BeaconService.stopRanging();
                            }, SystemClock.uptimeMillis() +
                                    TimeUnit.SECONDS.toMillis(sessionTime));
                        }
                    }
                    if (this.serviceState.isRanging(this.context)) {
                        List<Beacon> beacons = new ArrayList<>();
                        beacons.add(beacon);
                        // still ranging, so report the beacon to the range notifier
                        ExecutorUtil.executeAction(() ->
                                this.rangeNotifier.didRangeBeaconsInRegion(beacons, region));
                    }
                }
            }
        }

        // Expired feral entries are trimmed before feralBeaconSeen, so a beacon whose entry just
        // expired can count as newly seen.
        BeaconStates.singleton(this.context).trimExpiredFeralBeacons();

        // the beacon matched none of our regions
        if (isFeralBeacon) {
            if (BeaconStates.singleton(this.context).feralBeaconSeen(ibeacon))
            {
                ExecutorUtil.executeAction(() ->
                        this.monitorNotifier.didSeeFeralBeacon(beacon));
            } else {
                // A feral beacon that is not new is still reported while the wild range count is
                // above 1.
                if (State.getInstance().getWildRangeNum() > 1) {
                    ExecutorUtil.executeAction(() ->
                            this.monitorNotifier.didSeeFeralBeacon(beacon));
                }
            }
        }
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        Log.w(TAG, "unbinding service connection");
        this.context.unbindService(connection);
    }
}
