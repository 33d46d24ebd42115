package com.nortafen.m2m.internal.beaconservice;

import android.content.Context;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.IBeaconNotifyNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.notouch.altbeacon.beacon.Beacon;
import com.nortafen.notouch.altbeacon.beacon.Region;

/**
 * Region entries of our beacons go to the server (/i-beacon/notify) with the beacons ranged so
 * far; feral beacons are gathered in the service state for the periodic notify-wild report.
 */
public class MonitorNotifierImpl {
    private static final String TAG = "inmarket." + MonitorNotifierImpl.class.getSimpleName();

    private final Context context;
    private final ServiceState serviceState;

    public MonitorNotifierImpl(Context context, ServiceState serviceState) {
        this.context = context.getApplicationContext();
        this.serviceState = serviceState;
    }

    public void didEnterRegion(Region region) {
        Log.BT.d(TAG, "didEnterRegion() - " + region);
        State.getInstance().incrementEnterCount();
        IBeaconNotifyNetTask task = new IBeaconNotifyNetTask();
        task.ibeacons = serviceState.getRangedBeacons();
        ExecutorUtil.executeNetworkTask(task);
    }

    public void didExitRegion(Region region) {
        Log.BT.d(TAG, "didExitRegion() - " + region);
        State.getInstance().incrementExitCount();
    }

    public void didSeeFeralBeacon(Beacon beacon) {
        IBeacon ibeacon = new IBeacon(beacon);
        synchronized (serviceState.getFeralBeacons()) {
            IBeacon known = serviceState.getFeralBeacons().get(ibeacon.keyFor());
            if (known != null) {
                ibeacon.setCount(known.getCount() + 1);
            }
            serviceState.getFeralBeacons().put(ibeacon.keyFor(), ibeacon);
        }
        Log.BT.v(TAG, "didSeeFeralBeacon() - " + ibeacon);
    }
}
