package com.nortafen.m2m.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;

/**
 * Broadcast receiver that restarts M2M when it receives a broadcast, provided the
 * library is initialized and an application UUID is configured.
 */

public class UpgradeReceiver extends BroadcastReceiver {
    public static final String TAG = "inmarket." + UpgradeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.debug(TAG, "received intent " + intent);

        // When the library is not initialized, warnUninitialized decides whether this receiver
        // stops here.
        if (!M2MBeaconMonitor.isInitialized()) {
            if (M2MServiceUtil.warnUninitialized(context, getClass(), "onReceive")) {
                return;
            }
        }
        // Without an application UUID there is nothing to restart.
        if (M2MSvcConfig.loadOrCreate(context).getApplicationUuid() == null) {
            return;
        }

        Log.debug(TAG, "onReceive() - Trying to restart M2M");
        M2MServiceUtil.updateServiceState2(context);
    }
}
