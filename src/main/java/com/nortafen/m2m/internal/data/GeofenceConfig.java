package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortafen.m2m.internal.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * The geofencing settings from the publisher init's "config" block (PublisherInitNetTask sets the
 * stored fields and calls persist). The geofence code reads them under the names of their use,
 * which refresh() derives from the stored fields.
 */
public class GeofenceConfig {

    public static final String TAG = M2mConstants.PREFIX + GeofenceConfig.class.getSimpleName();
    public static final String PREFS_NAME = "m2m_geofence_config";
    public static final String CONFIG_KEY = "geofence_config";
    public static GeofenceConfig instance;

    public transient Context context;

    // stored: as the server sends them (distances and speeds already converted)
    public int normalSleep = 300;
    public int topOppsDistance = 300;
    public int desiredAccuracy = 100;
    public int desiredAccuracyTimeout = 10;
    public boolean accuracyCheckEnabled = false;
    public int locationUpdatePriority = 102;
    public int minDistanceLocationUpdate = 1000;
    public int smallestDisplacementLocationUpdate = 0;
    public int expiryInterval = 3600;
    public int dwellTime = 0;
    public int boundaryRegionRadius = 500;
    public boolean locationExitsEnabled = false;
    public int fastestUpdateInterval = 0;
    public boolean alarmsOverLocationUpdate = true;
    public double speedBoundsLower = 1;
    public double speedBoundsUpper = 10;
    public int speedBoundsFlags = 0;
    public int noMovementTolerance = 1;
    public int notifyExpiryInterval = 43200;
    public int boundaryMode = 0;

    // derived by refresh()
    public int updateInterval;
    public int highAccuracyTimeoutSecs;
    public boolean highAccuracyFixEnabled;
    public int minDistanceForLocationUpdate;
    public float smallestDisplacement = 0f;
    public int smallestDisplacementOverride;
    public int locationRefreshIntervalSecs;
    public long exitBoundaryExpirationDuration;
    public int minDwellTime;
    public int minDwellTimeForValidEntry;
    public int exitBoundaryRadius;
    public int fastestInterval;
    public boolean useAlarmLocationUpdates;
    public double lowerSpeedBoundary;
    public double upperSpeedBoundary;
    public int speedPartitionFlags;
    public double defaultGeofenceRadius;
    public int geofenceRadius;
    public int notifyOnBoundary;

    public GeofenceConfig(Context context) {
        this.context = context;
        refresh();
    }

    public static synchronized GeofenceConfig getInstance(Context context) {
        if (instance == null) {
            instance = load(context);
        }
        return instance;
    }

    public static GeofenceConfig fromContext(Context context) {
        return getInstance(context);
    }

    /**
     * Reads the stored config again; the defaults stand for what was never stored.
     */
    public static synchronized GeofenceConfig load(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GeofenceConfig config = new GeofenceConfig(appContext);
        String stored = prefs(appContext).getString(CONFIG_KEY, null);
        if (stored != null) {
            try {
                config.fromJson(new JSONObject(stored));
            } catch (JSONException e) {
                Log.warnThrowable(TAG, "load() - bad stored config", e);
            }
        }
        config.refresh();
        instance = config;
        return config;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Derives the values the geofence code reads from the stored ones.
     */
    public void refresh() {
        updateInterval = normalSleep;
        highAccuracyTimeoutSecs = desiredAccuracyTimeout;
        highAccuracyFixEnabled = accuracyCheckEnabled;
        minDistanceForLocationUpdate = minDistanceLocationUpdate;
        smallestDisplacementOverride = smallestDisplacementLocationUpdate;
        locationRefreshIntervalSecs = expiryInterval;
        exitBoundaryExpirationDuration = expiryInterval * 1000L;
        minDwellTime = dwellTime;
        minDwellTimeForValidEntry = dwellTime;
        exitBoundaryRadius = boundaryRegionRadius;
        fastestInterval = fastestUpdateInterval;
        useAlarmLocationUpdates = alarmsOverLocationUpdate;
        lowerSpeedBoundary = speedBoundsLower;
        upperSpeedBoundary = speedBoundsUpper;
        speedPartitionFlags = speedBoundsFlags;
        defaultGeofenceRadius = topOppsDistance;
        geofenceRadius = topOppsDistance;
        notifyOnBoundary = boundaryMode;
    }

    /**
     * Keeps the values within what the location APIs accept.
     */
    public void normalize() {
        if (normalSleep <= 0) normalSleep = 300;
        if (desiredAccuracyTimeout < 0) desiredAccuracyTimeout = 0;
        if (dwellTime < 0) dwellTime = 0;
        if (boundaryRegionRadius < 0) boundaryRegionRadius = 0;
        refresh();
    }

    public boolean getAlarmMode() {
        return alarmsOverLocationUpdate;
    }

    public int getGeofenceNormalSleep() {
        return normalSleep;
    }

    public int getRequestPriority() {
        return locationUpdatePriority;
    }

    public int getMinAccuracy() {
        return desiredAccuracy;
    }

    public int getMaxLocationAge() {
        return desiredAccuracyTimeout;
    }

    public void persist() {
        refresh();
        prefs(context).edit().putString(CONFIG_KEY, toJson().toString()).apply();
        instance = this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("normalSleep", normalSleep);
            json.put("topOppsDistance", topOppsDistance);
            json.put("desiredAccuracy", desiredAccuracy);
            json.put("desiredAccuracyTimeout", desiredAccuracyTimeout);
            json.put("accuracyCheckEnabled", accuracyCheckEnabled);
            json.put("locationUpdatePriority", locationUpdatePriority);
            json.put("minDistanceLocationUpdate", minDistanceLocationUpdate);
            json.put("smallestDisplacementLocationUpdate", smallestDisplacementLocationUpdate);
            json.put("expiryInterval", expiryInterval);
            json.put("dwellTime", dwellTime);
            json.put("boundaryRegionRadius", boundaryRegionRadius);
            json.put("locationExitsEnabled", locationExitsEnabled);
            json.put("fastestUpdateInterval", fastestUpdateInterval);
            json.put("alarmsOverLocationUpdate", alarmsOverLocationUpdate);
            json.put("speedBoundsLower", speedBoundsLower);
            json.put("speedBoundsUpper", speedBoundsUpper);
            json.put("speedBoundsFlags", speedBoundsFlags);
            json.put("noMovementTolerance", noMovementTolerance);
            json.put("notifyExpiryInterval", notifyExpiryInterval);
            json.put("boundaryMode", boundaryMode);
        } catch (JSONException e) {
            Log.warnThrowable(TAG, "toJson()", e);
        }
        return json;
    }

    public void fromJson(JSONObject json) {
        normalSleep = json.optInt("normalSleep", normalSleep);
        topOppsDistance = json.optInt("topOppsDistance", topOppsDistance);
        desiredAccuracy = json.optInt("desiredAccuracy", desiredAccuracy);
        desiredAccuracyTimeout = json.optInt("desiredAccuracyTimeout", desiredAccuracyTimeout);
        accuracyCheckEnabled = json.optBoolean("accuracyCheckEnabled", accuracyCheckEnabled);
        locationUpdatePriority = json.optInt("locationUpdatePriority", locationUpdatePriority);
        minDistanceLocationUpdate = json.optInt("minDistanceLocationUpdate", minDistanceLocationUpdate);
        smallestDisplacementLocationUpdate = json.optInt("smallestDisplacementLocationUpdate", smallestDisplacementLocationUpdate);
        expiryInterval = json.optInt("expiryInterval", expiryInterval);
        dwellTime = json.optInt("dwellTime", dwellTime);
        boundaryRegionRadius = json.optInt("boundaryRegionRadius", boundaryRegionRadius);
        locationExitsEnabled = json.optBoolean("locationExitsEnabled", locationExitsEnabled);
        fastestUpdateInterval = json.optInt("fastestUpdateInterval", fastestUpdateInterval);
        alarmsOverLocationUpdate = json.optBoolean("alarmsOverLocationUpdate", alarmsOverLocationUpdate);
        speedBoundsLower = json.optDouble("speedBoundsLower", speedBoundsLower);
        speedBoundsUpper = json.optDouble("speedBoundsUpper", speedBoundsUpper);
        speedBoundsFlags = json.optInt("speedBoundsFlags", speedBoundsFlags);
        noMovementTolerance = json.optInt("noMovementTolerance", noMovementTolerance);
        notifyExpiryInterval = json.optInt("notifyExpiryInterval", notifyExpiryInterval);
        boundaryMode = json.optInt("boundaryMode", boundaryMode);
    }

    /**
     * Over the stored values, so PublisherInitNetTask can tell whether the server changed any.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{normalSleep, topOppsDistance, desiredAccuracy,
                desiredAccuracyTimeout, accuracyCheckEnabled, locationUpdatePriority,
                minDistanceLocationUpdate, smallestDisplacementLocationUpdate, expiryInterval,
                dwellTime, boundaryRegionRadius, locationExitsEnabled, fastestUpdateInterval,
                alarmsOverLocationUpdate, speedBoundsLower, speedBoundsUpper, speedBoundsFlags,
                noMovementTolerance, notifyExpiryInterval, boundaryMode});
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeofenceConfig && o.hashCode() == hashCode();
    }
}
