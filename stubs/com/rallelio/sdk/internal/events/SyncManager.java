// Stand-in for com.rallelio.sdk.internal.events.SyncManager of the Button affiliate SDK (not
// served): Button's event upload can't be had, so a sync only counts that it was asked for.
package com.rallelio.sdk.internal.events;

public class SyncManager {
    private int syncCount;

    public synchronized void syncEventsNow() {
        syncCount++;
    }

    public synchronized int getSyncCount() {
        return syncCount;
    }
}
