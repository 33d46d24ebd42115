/*
 * Gives typed access to the visit detector's persisted state in one multi-process
 * SharedPreferences file. That state is the detector's current stage, numeric tuning values, the
 * last arrival and a short location history stored as Gson JSON, a running visit id, a parent
 * correlation id, and a few flags. Numeric getters take the caller's default, which is used only
 * when the key was never written. Every write goes through apply, so the in-memory value changes
 * at once and the disk write happens in the background. Instances built from the same context read
 * and write the same store.
 */
package com.talvato.android.quinoa.lib.visit;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.QuinoaContext;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

public class VisitDetectorConfigurator {

    static final String VISIT_STORE = "visit_store";

    static final String LOCATION_HISTORY_KEY = "visit_location_history";

    static final String VD_STAGE_KEY = "visit_detector_stage";
    static final String INTERVAL_STATIONARY_KEY = "interval_stationary";
    static final String INTERVAL_MOVING_KEY = "interval_moving";
    static final String MOVING_THRESHOLD_KEY = "moving_threshold";
    static final String STOPPED_MOVING_THRESHOLD_KEY = "stopped_moving_threshold";
    static final String NO_LOCATION_RESET_TIME_MS_KEY = "no_location_reset_time_ms";
    static final String MAX_ACCURACY_STATIONARY_M_KEY = "max_accuracy_stationary_ms";
    static final String MAX_ACCURACY_TRAVEL_M_KEY = "max_accuracy_travel_ms";
    static final String MIN_DEPARTURE_RADIUS_FOR_BAD_ACCURACY_M_KEY = "min_departure_radius_for_bad_accuracy_m";
    static final String LAST_ARRIVAL_KEY = "LAST_ARRIVAL";
    static final String VISIT_ID_KEY = "visit_id";
    static final String PARENT_CORRELATION_ID_KEY = "parent_correlation_id";
    static final String DEBUG_LOGGING_ENABLED_KEY = "debug_logging_enabled";
    static final String CONFIG_ID_KEY = "config_id";
    static final String LOC_REQUEST_INTERVAL_MS_KEY = "loc_request_interval_ms";
    static final String LOC_REQUEST_EXPIRATION_MS_KEY = "loc_request_expiration_ms";
    static final String MIN_LOC_UPDATE_INTERVAL_MS = "min_loc_update_interval_ms";
    static final String LAST_VISIT_OBFUSCATED = "last_visit_obfuscated";

    /**
     * The TypeToken keeps the generic element type, so Gson rebuilds the history as an ArrayDeque
     * of LocationWrapper rather than a collection of untyped maps.
     */
    static final Type LOCATION_DEQUE_TYPE = new TypeToken<ArrayDeque<LocationWrapper>>() {}.getType();

    private SharedPreferences preferences;
    private Gson gson;

    public VisitDetectorConfigurator(QuinoaContext sdk, Gson gson) {
        this.preferences = sdk.getMultiProcessSharedPreferences(VISIT_STORE);
        this.gson = gson;
    }

    public String getCurrentStage() {
        // Returns "stationary" until a stage has been saved.
        return preferences.getString(VD_STAGE_KEY, "stationary");
    }

    /**
     * apply neither blocks nor reports failure; readers in this process see the new value
     * immediately.
     */
    private void updateKey(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void updateKey(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void updateStage(String newStage) {
        updateKey(VD_STAGE_KEY, newStage);
    }

    /**
     * The ifMissing value is used only when the key is absent; any stored value wins, including 0.
     */
    public long getIntervalStationary(long ifMissing) {
        return preferences.getLong(INTERVAL_STATIONARY_KEY, ifMissing);
    }

    public void saveIntervalStationary(long intervalStationary) {
        updateKey(INTERVAL_STATIONARY_KEY, intervalStationary);
    }

    public long getIntervalMoving(long ifMissing) {
        return preferences.getLong(INTERVAL_MOVING_KEY, ifMissing);
    }

    public void saveIntervalMoving(long intervalMoving) {
        updateKey(INTERVAL_MOVING_KEY, intervalMoving);
    }

    public long getMovingThreshold(long ifMissing) {
        return preferences.getLong(MOVING_THRESHOLD_KEY, ifMissing);
    }

    public void saveMovingThreshold(long movingThreshold) {
        updateKey(MOVING_THRESHOLD_KEY, movingThreshold);
    }

    public long getStoppedMovingThreshold(long ifMissing) {
        return preferences.getLong(STOPPED_MOVING_THRESHOLD_KEY, ifMissing);
    }

    public void saveStoppedMovingThreshold(long stoppedMovingThreshold) {
        updateKey(STOPPED_MOVING_THRESHOLD_KEY, stoppedMovingThreshold);
    }

    public long getMaxAccuracyStationaryM(long ifMissing) {
        return preferences.getLong(MAX_ACCURACY_STATIONARY_M_KEY, ifMissing);
    }

    public void saveMaxAccuracyStationaryM(long stopAccuracy) {
        updateKey(MAX_ACCURACY_STATIONARY_M_KEY, stopAccuracy);
    }

    public void saveNoLocationResetTimeMs(long noLocationReset) {
        updateKey(NO_LOCATION_RESET_TIME_MS_KEY, noLocationReset);
    }

    public long getNoLocationResetTimeMs(long ifMissing) {
        return preferences.getLong(NO_LOCATION_RESET_TIME_MS_KEY, ifMissing);
    }

    /**
     * Checks key presence only; clearLastArrival removes the key, so this returns false
     * afterwards.
     */
    public boolean hasLastArrival() {
        return preferences.contains(LAST_ARRIVAL_KEY);
    }

    public LocationWrapper getLastArrival() {
        String json = preferences.getString(LAST_ARRIVAL_KEY, "");
        // An absent key or an empty string returns null without calling Gson.
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, LocationWrapper.class);
        }
        return null;
    }

    public void saveLastArrival(LocationWrapper lastArrival) {
        updateKey(LAST_ARRIVAL_KEY, gson.toJson(lastArrival));
    }

    public void clearLastArrival() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(LAST_ARRIVAL_KEY);
        editor.apply();
    }

    /**
     * An absent key, or the empty string written by clearLocationHistory, yields a new empty
     * ArrayDeque with an initial capacity of 2. Any other text is parsed as a JSON array.
     */
    public Deque<LocationWrapper> getLocationHistory() {
        String json = preferences.getString(LOCATION_HISTORY_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, LOCATION_DEQUE_TYPE);
        }
        return new ArrayDeque<>(2);
    }

    public void saveLocationHistory(Deque<LocationWrapper> updatedHistory) {
        updateKey(LOCATION_HISTORY_KEY, gson.toJson(updatedHistory));
    }

    public void clearLocationHistory() {
        // Writes an empty string instead of removing the key; getLocationHistory treats that value
        // as an empty history.
        updateKey(LOCATION_HISTORY_KEY, "");
    }

    /**
     * Not a plain getter: each call increments the stored counter and persists it before
     * returning. With nothing stored, "0" is read, so 1 is saved and returned, and the next call
     * returns 2. The counter is stored as a string, and a non-numeric stored value makes
     * Long.valueOf throw NumberFormatException.
     */
    public long getVisitId() {
        long newId = Long.valueOf(preferences.getString(VISIT_ID_KEY, String.valueOf(0))) + 1;
        updateKey(VISIT_ID_KEY, Long.toString(newId));
        return newId;
    }

    public void saveLastVisitObfuscated(boolean lastVisitObfuscated) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(LAST_VISIT_OBFUSCATED, lastVisitObfuscated);
        editor.apply();
    }

    public boolean isLastVisitObfuscated() {
        return preferences.getBoolean(LAST_VISIT_OBFUSCATED, false);
    }

    public String loadParentCorrelationId() {
        // If no id was saved, a new random UUID is returned on each call but never stored, so
        // repeated calls differ until generateAndSaveParentCorrelationId runs.
        return preferences.getString(PARENT_CORRELATION_ID_KEY, UUID.randomUUID().toString());
    }

    public String generateAndSaveParentCorrelationId() {
        // Replaces any earlier parent id, so later loadParentCorrelationId calls return this
        // value.
        String uuid = UUID.randomUUID().toString();
        updateKey(PARENT_CORRELATION_ID_KEY, uuid);
        return uuid;
    }

    public void saveDebugLoggingEnabled(boolean debugLoggingEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DEBUG_LOGGING_ENABLED_KEY, debugLoggingEnabled);
        editor.apply();
    }

    public boolean isDebugLoggingEnabled() {
        return preferences.getBoolean(DEBUG_LOGGING_ENABLED_KEY, false);
    }

    public void saveConfigId(long configId) {
        updateKey(CONFIG_ID_KEY, configId);
    }

    public long getConfigId() {
        // Returns -1 when no config id has been saved.
        return preferences.getLong(CONFIG_ID_KEY, -1);
    }

    public void saveLocRequestIntervalMs(long locRequestIntervalMs) {
        updateKey(LOC_REQUEST_INTERVAL_MS_KEY, locRequestIntervalMs);
    }

    public long getLocRequestIntervalMs(long ifMissing) {
        return preferences.getLong(LOC_REQUEST_INTERVAL_MS_KEY, ifMissing);
    }

    public void saveLocRequestExpirationMs(long locRequestExpirationMs) {
        updateKey(LOC_REQUEST_EXPIRATION_MS_KEY, locRequestExpirationMs);
    }

    public long getLocRequestExpirationMs(long ifMissing) {
        return preferences.getLong(LOC_REQUEST_EXPIRATION_MS_KEY, ifMissing);
    }

    public long getMaxAccuracyTravelM(long ifMissing) {
        return preferences.getLong(MAX_ACCURACY_TRAVEL_M_KEY, ifMissing);
    }

    public void saveMaxAccuracyTravelM(long maxAccuracyTravelM) {
        updateKey(MAX_ACCURACY_TRAVEL_M_KEY, maxAccuracyTravelM);
    }

    public long getMinDepartureRadiusForBadAccuracyM(long ifMissing) {
        return preferences.getLong(MIN_DEPARTURE_RADIUS_FOR_BAD_ACCURACY_M_KEY, ifMissing);
    }

    public void saveMinDepartureRadiusForBadAccuracyM(long minDepartureRadiusForBadAccuracyM) {
        updateKey(MIN_DEPARTURE_RADIUS_FOR_BAD_ACCURACY_M_KEY, minDepartureRadiusForBadAccuracyM);
    }

    public long getMinLocUpdateIntervalMs(long ifMissing) {
        return preferences.getLong(MIN_LOC_UPDATE_INTERVAL_MS, ifMissing);
    }

    public void saveMinLocUpdateIntervalMs(long minLocUpdateIntervalMs) {
        updateKey(MIN_LOC_UPDATE_INTERVAL_MS, minLocUpdateIntervalMs);
    }
}
