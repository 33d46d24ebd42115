/*
 * Keeps the location manager's memory between runs: the last boundary region, the last batch of
 * store locations requested, the last user location and speed, where and when the last successful
 * locations fetch happened, and two counters. getInstance lazily creates one shared instance and
 * loads the saved copy from the cache directory through restore2. Setters return the instance, so
 * callers chain them into save(), which serializes the whole object back to the same file. context
 * and lastRestoredModified are transient, so a saved copy carries the location fields and the lock
 * only. restore2 and every setter hold the object's monitor, and restore2 also takes the write
 * lock.
 */
package com.nortafen.m2m.internal.geofence;

import android.content.Context;

import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.IoUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * State of the internal Location Manager.
 */
public class LocationManagerState implements Serializable {
    /**
     * Kept fixed so files written earlier still deserialize; changing it makes saved state files
     * incompatible with this class under Java serialization.
     */
    private static final long serialVersionUID = -1456498832982377124L;

    public static String TAG = "inmarket." + LocationManagerState.class.getSimpleName();

    /**
     * Set by the first getInstance call and reused afterwards; it is public, so code elsewhere can
     * also replace it.
     */
    public static LocationManagerState instance;

    /**
     * Name inside the app cache directory that both save and restore2 use; renaming it leaves the
     * earlier file unread.
     */
    public static String stateFileName = "LocationManagerState.State.ser";

    /**
     * Transient because a Context is not serialized; getInstance overwrites it on every call, so
     * save and restore2 use the most recent caller's context.
     */
    public transient Context context = null;
    /**
     * Modification time compared in restore2: when the file's lastModified equals this value, the
     * file is not read again. It starts at 0 and is not saved.
     */
    public transient long lastRestoredModified = 0;

    private StoreLocation lastBoundaryRegion = null;
    /**
     * The 300 is only initial capacity; getLastNetworkRequestedBatch hands out copies, while the
     * setter stores the caller's list itself.
     */
    private ArrayList<StoreLocation> lastNetworkRequestedBatch = new ArrayList<>(300);
    private UserLocation lastUserLocation = null;
    private Double lastUserSpeed = null; // Meters/Sec
    private UserLocation lastSuccessfulLocationsRequestedAt = null;
    private Long lastSuccessfulLocationsRequestTime = 0L;
    /**
     * Incremented and saved by LocationUpdatedHandler each time an update is evaluated and needs
     * no refresh.
     */
    private Integer locationUpdatesFailingToTriggerFetch = 0;
    /**
     * Set to the configured fetch-retry count by LocationUpdatedHandler.resetRefreshRetryCount.
     */
    private Integer locationRefreshRetryCount = 0;

    /**
     * Exposed through getReadWriteLock so other code can coordinate with restore2, which holds the
     * write lock while it replaces fields.
     */
    private ReadWriteLock readWriteLock;

    public LocationManagerState(Context aContext) {
        context = aContext;
        readWriteLock = new ReentrantReadWriteLock();
    }

    /**
     * Synchronized on the class, so two concurrent first calls cannot both construct and restore;
     * later calls only swap in the given context.
     */
    public static synchronized LocationManagerState getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerState(context);
            instance.restore2();
        }
        instance.context = context;

        return instance;
    }

    public synchronized void save() {
        // Writes this object itself while holding its monitor, so no synchronized setter changes a
        // field in the middle of the write.
        IoUtil.writeObjectToFile(new File(context.getCacheDir(), stateFileName), this);
    }

    public StoreLocation getLastBoundaryRegion() {
        return lastBoundaryRegion;
    }

    /**
     * Returns a copy, so a caller iterating the result is unaffected by a later
     * setLastNetworkRequestedBatch.
     */
    public synchronized ArrayList<StoreLocation> getLastNetworkRequestedBatch() {
        return new ArrayList<StoreLocation>(lastNetworkRequestedBatch);
    }

    public long getLastSuccessfulLocationsRequestTime() {
        return lastSuccessfulLocationsRequestTime;
    }

    public UserLocation getLastSuccessfulLocationsRequestedAt() {
        return lastSuccessfulLocationsRequestedAt;
    }

    public UserLocation getLastUserLocation() {
        return lastUserLocation;
    }

    public Double getLastUserSpeed() {
        return lastUserSpeed;
    }

    public Integer getLocationRefreshRetryCount() {
        return locationRefreshRetryCount;
    }

    public Integer getLocationUpdatesFailingToTriggerFetch() {
        return locationUpdatesFailingToTriggerFetch;
    }

    public ReadWriteLock getReadWriteLock() {
        return readWriteLock;
    }

    /**
     * Reloads fields in place, so every holder of the singleton sees the restored values. It
     * returns with nothing changed when the file is missing, when its lastModified equals
     * lastRestoredModified, or when reading yields null.
     */
    public synchronized void restore2() {

        readWriteLock.writeLock().lock();
        try {

            File serFile = new File(context.getCacheDir(), stateFileName);

            if ( !serFile.exists() ) {
                Log.internal.verbose(TAG, "restore() - state file does not exist, so returning");
                return;
            }

            if ( serFile.lastModified() != lastRestoredModified ) {

                // Deserializes a separate object; only its location fields are taken below, and
                // its lock is discarded.
                LocationManagerState restoredState = (LocationManagerState) IoUtil.readObjectFromFile(serFile);

                if (restoredState != null) {

                    Log.internal.verbose(TAG, "restore() - successfully loaded last state; copying to current");

                    // Fields are copied one by one, so a field added to the class must also be
                    // copied here or it will not be reloaded from the file.
                    this.lastBoundaryRegion                 = restoredState.lastBoundaryRegion;
                    this.lastNetworkRequestedBatch          = restoredState.lastNetworkRequestedBatch;
                    this.lastUserLocation                   = restoredState.lastUserLocation;
                    this.lastUserSpeed                      = restoredState.lastUserSpeed;
                    this.lastSuccessfulLocationsRequestedAt = restoredState.lastSuccessfulLocationsRequestedAt;
                    this.lastSuccessfulLocationsRequestTime = restoredState.lastSuccessfulLocationsRequestTime;
                    this.locationUpdatesFailingToTriggerFetch = restoredState.locationUpdatesFailingToTriggerFetch;
                    this.locationRefreshRetryCount = restoredState.locationRefreshRetryCount;

                }

            } else {
                Log.internal.verbose(TAG, "restore() - file modified time has not changed, so will not reload");
            }


        } finally {
            // Released in finally so that the early return for a missing file, and any exception
            // from reading, still free the write lock.
            readWriteLock.writeLock().unlock();
        }

    }

    public synchronized LocationManagerState setLastBoundaryRegion(StoreLocation lastBoundaryRegion) {
        this.lastBoundaryRegion = lastBoundaryRegion;
        return this;
    }

    public synchronized LocationManagerState setLastNetworkRequestedBatch(ArrayList<StoreLocation> lastNetworkRequestedBatch) {
        this.lastNetworkRequestedBatch = lastNetworkRequestedBatch;
        return this;
    }

    public synchronized LocationManagerState setLastSuccessfulLocationsRequestTime(long lastSuccessfulLocationsRequestTime) {
        this.lastSuccessfulLocationsRequestTime = lastSuccessfulLocationsRequestTime;
        return this;
    }

    public synchronized LocationManagerState setLastSuccessfulLocationsRequestedAt(UserLocation lastSuccessfulLocationsRequestedAt) {
        this.lastSuccessfulLocationsRequestedAt = lastSuccessfulLocationsRequestedAt;
        return this;
    }

    public synchronized LocationManagerState setLastUserLocation(UserLocation lastUserLocation) {
        this.lastUserLocation = lastUserLocation;
        return this;
    }

    public synchronized LocationManagerState setLastUserSpeed(Double lastUserSpeed) {
        this.lastUserSpeed = lastUserSpeed;
        return this;
    }

    public synchronized LocationManagerState setLocationRefreshRetryCount(Integer locationRefreshRetryCount) {
        this.locationRefreshRetryCount = locationRefreshRetryCount;
        return this;
    }

    public synchronized LocationManagerState setLocationUpdatesFailingToTriggerFetch(Integer locationUpdatesFailingToTriggerFetch) {
        this.locationUpdatesFailingToTriggerFetch = locationUpdatesFailingToTriggerFetch;
        return this;
    }
}
