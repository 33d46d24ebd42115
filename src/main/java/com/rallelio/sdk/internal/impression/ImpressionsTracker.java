/*
 * Counts impression views that start and end visibility tracking, and asks the sync manager to
 * send events whenever the two counts match. It also keeps, per URL, a list of impression UUIDs in
 * insertion order, trimmed against a limit read from the repository's configuration. Each
 * addStartedTracking is meant to be paired with either addFinishedTracking or
 * didNotFinishTracking, and clearAll resets the map and both counters.
 */
package com.rallelio.sdk.internal.impression;

import androidx.annotation.NonNull;

import com.rallelio.sdk.internal.ButtonRepository;
import com.rallelio.sdk.internal.events.SyncManager;
import com.rallelio.sdk.internal.util.ButtonLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import androidx.annotation.Nullable;
import org.jetbrains.annotations.TestOnly;

public class ImpressionsTracker {

    private static final String TAG = "ImpressionsTracker";

    private final Map<String, List<UUID>> uuidMap;
    private int startedTrackingCount = 0;
    private int finishedTrackingCount = 0;
    private final SyncManager syncManager;
    private final ButtonRepository repository;

    public ImpressionsTracker(SyncManager manager, ButtonRepository repository) {
        syncManager = manager;
        this.repository = repository;

        uuidMap = new HashMap<>();
    }

    @TestOnly
    public ImpressionsTracker(
            Map<String, List<UUID>> theMap, SyncManager manager, ButtonRepository repository) {
        uuidMap = theMap;
        syncManager = manager;
        this.repository = repository;
    }

    private void evaluateEventFlushing() {
        ButtonLog.verboseFormat(TAG,
                "ITracker| Evaluating event flushing.\n" +
                        "Track Start Count [%s]\n Track End Count [%d]",
                startedTrackingCount,
                finishedTrackingCount);
        // For example, 3 started and 2 finished does nothing, and a third finish makes 3 == 3 and
        // triggers a sync. The counters keep growing until clearAll.
        if (startedTrackingCount == finishedTrackingCount) {
            ButtonLog.infoFormat(TAG, "ITracker| Flushing events now");
            // we can try to sync! because none of the views are being tracked at the moment.
            syncManager.syncEventsNow();
        }
    }

    public void addFinishedTracking() {
        finishedTrackingCount++;
        evaluateEventFlushing();
    }

    public void addImpressionIdToURL(@NonNull String url, @NonNull UUID uuid) {
        if (uuidMap.containsKey(url)) {
            uuidMap.get(url).add(uuid);
        } else {
            List<UUID> list = new ArrayList<>();
            list.add(uuid);
            uuidMap.put(url, list);
        }

        // get maximum impression ID limit
        int maxUUIDLimit =
                repository.getConfiguration().getParameters().getImpressionIdLimit();
        List<UUID> list = uuidMap.get(url);
        // Only one entry is dropped per call. With a limit of 5, adding a sixth UUID evicts the
        // oldest and leaves 5.
        if (list != null && list.size() > maxUUIDLimit) {
            // remove first item in list with size of maxUUIDLimit.
            list.remove(0);
        }
    }

    /**
     * This does not evaluate flushing, so a sync can only follow a finish or a cancel.
     */
    public void addStartedTracking() {
        startedTrackingCount++;
    }

    public void clearAll() {
        uuidMap.clear();
        startedTrackingCount = 0;
        finishedTrackingCount = 0;
    }

    public void didNotFinishTracking() {
        // Undoing the start removes the abandoned view from the balance. For example, 2 started
        // and 1 finished, then one cancels, gives 1 == 1 and a sync runs.
        startedTrackingCount--;
        evaluateEventFlushing();
    }


    @Nullable
    public List<UUID> getImpressionIdsForURL(@NonNull String url) {
        // Returns the map's own list, or null for a URL that was never added.
        return uuidMap.get(url);
    }

    @TestOnly
    public int getFinishedTrackingCount() {
        return finishedTrackingCount;
    }

    @TestOnly
    public int getStartedTrackingCount() {
        return startedTrackingCount;
    }
}
