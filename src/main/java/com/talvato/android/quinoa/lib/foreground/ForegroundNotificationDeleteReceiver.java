package com.talvato.android.quinoa.lib.foreground;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

import androidx.work.WorkManager;

/**
 * Internal receiver for handling a dismissal of the foreground notification.
 */
public class ForegroundNotificationDeleteReceiver extends BaseReceiver {

    private static final String LOG_TAG = "FGReceiver";


    public ForegroundNotificationDeleteReceiver() {
        super(ForegroundNotificationDeleteReceiver.class.getName());
    }

    /**
     * Cancelling by unique name stops only the work enqueued under "sense360_foreground_worker";
     * the same string must be used where that worker is enqueued, or the cancel does nothing.
     */
    @Override
    public void receive(Context context, @NonNull Intent intent) {
        // Cancel the foreground worker
        WorkManager.getInstance(context).cancelUniqueWork("sense360_foreground_worker");

        // Restart location updates in the visit detector
        VisitDetectorBuilder.build(quinoaContext).restartLocationUpdates(false);
    }

}
