/*
 * Builds GCM Network Manager task descriptions for one-off and periodic work without scheduling
 * them. Both builders never require charging, and both map a network type of 1 to a connected
 * network and any other value to any network. One-off tasks get a suffixed tag, so a one-off task
 * never shares its tag with a periodic task built from the same base tag.
 */
package com.talvato.android.quinoa.lib.jobs;

import android.os.Bundle;

import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;

final class GcmNetworkManagerHelper {

    /**
     * These are execution-window bounds in seconds. A one-off window that ends at or before
     * MIN_FIRST_FIRE_SECS is replaced by the whole range 0 to 5.
     */
    public static final long MIN_WINDOW_START_SECS = 0;
    public static final long MIN_FIRST_FIRE_SECS = 5;

    public static final String ONEOFF_TASK_SUFFIX = ".oneoff";

    private static final boolean REQUIRES_CHARGING = false;
    private static final boolean PERSISTED = false;

    private GcmNetworkManagerHelper() {
    }

    public static OneoffTask buildDelayedOneoffTask(Class taskServiceClass,
                                                    String tag,
                                                    Bundle bundle,
                                                    long windowStart,
                                                    long windowEnd,
                                                    boolean updateCurrent,
                                                    int networkTypeRequired) {
        return buildOneoffTask(taskServiceClass, tag, bundle, windowStart, windowEnd, updateCurrent, networkTypeRequired);
    }

    /**
     * Asks for a run as soon as possible: a window of 0 to 5 seconds, no replacement of a pending
     * task with the same tag, and network type 0, which maps to any network.
     */
    public static OneoffTask buildImmediateOneoffTask(Class taskServiceClass, String tag, Bundle bundle) {
        return buildOneoffTask(taskServiceClass, tag, bundle, MIN_WINDOW_START_SECS, MIN_FIRST_FIRE_SECS, false, 0);
    }

    private static OneoffTask buildOneoffTask(Class taskServiceClass,
                                              String tag,
                                              Bundle bundle,
                                              long windowStart,
                                              long windowEnd,
                                              boolean updateCurrent,
                                              int networkTypeRequired) {
        // The window is clamped as a whole. Start 3 and end 4 become 0 to 5, start 10 and end 5
        // also become 0 to 5, and start 10 with end 60 is kept as given.
        if (windowEnd <= MIN_FIRST_FIRE_SECS) {
            windowStart = MIN_WINDOW_START_SECS;
            windowEnd = MIN_FIRST_FIRE_SECS;
        }

        OneoffTask.Builder builder = new OneoffTask.Builder()
            .setService(taskServiceClass)
            .setTag(tag + ONEOFF_TASK_SUFFIX)
            .setPersisted(PERSISTED)
            .setRequiresCharging(REQUIRES_CHARGING)
            .setExecutionWindow(windowStart, windowEnd)
            .setUpdateCurrent(updateCurrent)
            .setExtras(bundle);

        if (1 == networkTypeRequired) {
            builder.setRequiredNetwork(Task.NETWORK_STATE_CONNECTED);
        } else {
            builder.setRequiredNetwork(Task.NETWORK_STATE_ANY);
        }

        return builder.build();
    }

    public static PeriodicTask buildPeriodicTask(Class taskServiceClass,
                                                 String tag,
                                                 long intervalSecs,
                                                 boolean updateCurrent,
                                                 int networkTypeRequired,
                                                 Bundle bundle) {
        // The later setPersisted(true) call overrides the PERSISTED constant, so periodic tasks
        // survive a reboot while one-off tasks do not. The tag is used here without the one-off
        // suffix.
        final PeriodicTask.Builder builder = new PeriodicTask.Builder()
                .setService(taskServiceClass)
                .setTag(tag)
                .setPersisted(PERSISTED)
                .setRequiresCharging(REQUIRES_CHARGING)
                .setPeriod(intervalSecs)
                .setUpdateCurrent(updateCurrent)
                .setPersisted(true)
                .setExtras(bundle);

        if (1 == networkTypeRequired) {
            builder.setRequiredNetwork(Task.NETWORK_STATE_CONNECTED);
        } else {
            builder.setRequiredNetwork(Task.NETWORK_STATE_ANY);
        }

        return builder.build();
    }

}
