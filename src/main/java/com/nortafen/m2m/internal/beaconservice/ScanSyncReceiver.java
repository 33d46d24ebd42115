package com.nortafen.m2m.internal.beaconservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;

/**
 * Apps that carry the SDK tell each other when their next beacon scan runs, so that their scans
 * fall together: pingOthers announces this app's next run (epoch millis); a ping from another
 * app moves this app's next run to that time, when it falls within this app's longest sleep.
 */
public class ScanSyncReceiver extends BroadcastReceiver {
    private static final String TAG = "inmarket." + ScanSyncReceiver.class.getSimpleName();
    public static final String ACTION = "com.nortafen.m2m.SCAN_SYNC";
    public static final String EXTRA_NEXT_RUN = "next_run_millis";
    public static final String EXTRA_PACKAGE = "package";

    public static void pingOthers(Context context, long nextRunMillis) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_NEXT_RUN, nextRunMillis);
        intent.putExtra(EXTRA_PACKAGE, context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String sender = intent.getStringExtra(EXTRA_PACKAGE);
        long nextRunMillis = intent.getLongExtra(EXTRA_NEXT_RUN, 0L);
        // A time past this app's longest sleep is not taken, so no ping can put its scans off.
        long latestMillis = System.currentTimeMillis() + M2MSvcConfig.loadOrCreate(context).getMonitorMaxSleepInterval() * 1000L;
        if (sender == null || sender.equals(context.getPackageName()) || nextRunMillis <= System.currentTimeMillis()
                || nextRunMillis > latestMillis) {
            return;
        }
        Log.BT.v(TAG, "onReceive() - " + sender + " scans next at " + nextRunMillis);
        BeaconPeriodicTasksBroadcastReceiver.schedule(context, nextRunMillis, true);
    }
}
