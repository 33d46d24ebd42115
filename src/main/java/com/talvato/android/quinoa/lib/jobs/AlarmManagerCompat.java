package com.talvato.android.quinoa.lib.jobs;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * The alarm calls of the visit alarm puller, over the system AlarmManager.
 */
public class AlarmManagerCompat {

    private final AlarmManager alarmManager;

    public AlarmManagerCompat(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    public void cancel(PendingIntent pendingIntent) {
        alarmManager.cancel(pendingIntent);
    }

    /**
     * A one-shot alarm the system may deliver late to batch it with others.
     */
    public void setInexact(int type, long triggerAtMillis, PendingIntent pendingIntent) {
        alarmManager.set(type, triggerAtMillis, pendingIntent);
    }
}
