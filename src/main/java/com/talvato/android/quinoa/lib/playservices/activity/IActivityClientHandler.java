package com.talvato.android.quinoa.lib.playservices.activity;

import android.app.PendingIntent;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Starts and stops activity recognition updates, delivered to a PendingIntent.
 */
public interface IActivityClientHandler {

    void startMonitoringActivity(QuinoaContext context, long intervalMillis, PendingIntent pendingIntent);

    void stopMonitoringActivity(QuinoaContext context, PendingIntent pendingIntent);
}
