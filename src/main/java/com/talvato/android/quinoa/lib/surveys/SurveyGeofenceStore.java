package com.talvato.android.quinoa.lib.surveys;

import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Persists the downloaded survey geofences: the data itself, where and when it was downloaded,
 * the three trigger lists (no dwell and no at-location, dwell, at-location), and the visit
 * detector's last arrival as the survey triggers see it.
 */
public class SurveyGeofenceStore {

    static final String STORE = "sense360_survey_geofences";
    static final String DATA_KEY = "survey_geofence_data";
    static final String LATITUDE_KEY = "download_latitude";
    static final String LONGITUDE_KEY = "download_longitude";
    static final String DOWNLOAD_TIME_KEY = "download_time_ms";
    static final String TRIGGERS_LOCATION_KEY = "triggers_location";
    static final String TRIGGERS_DWELL_KEY = "triggers_dwell";
    static final String TRIGGERS_AT_LOCATION_KEY = "triggers_at_location";
    static final String VD_LAST_ARRIVAL_TIME_KEY = "vd_last_arrival_time";
    static final String VD_LAST_ARRIVAL_LATLNG_KEY = "vd_last_arrival_latlng";
    static final String VD_LOCATION_UPDATE_TIME_KEY = "vd_location_update_time";
    private static final Type TRIGGER_LIST_TYPE = new TypeToken<ArrayList<SurveyGeofenceTrigger>>() {
    }.getType();

    private final SharedPreferences preferences;
    private final TimeHelper timeHelper;

    public SurveyGeofenceStore(QuinoaContext quinoaContext, TimeHelper timeHelper) {
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(STORE);
        this.timeHelper = timeHelper;
    }

    /** Saves the data with the place and the current time of its download, and splits its triggers. */
    public void saveSurveyGeofenceData(double latitude, double longitude, SurveyGeofenceData data) {
        List<SurveyGeofenceTrigger> location = new ArrayList<>();
        List<SurveyGeofenceTrigger> dwell = new ArrayList<>();
        List<SurveyGeofenceTrigger> atLocation = new ArrayList<>();
        for (SurveyGeofenceTrigger trigger : data.getTriggers()) {
            if (trigger.getMinDwellSec() != null && trigger.getMinDwellSec() > 0) {
                dwell.add(trigger);
            } else if (Boolean.TRUE.equals(trigger.isAtLocationRequired())) {
                atLocation.add(trigger);
            } else {
                location.add(trigger);
            }
        }
        preferences.edit()
                .putString(DATA_KEY, GlobalGson.INSTANCE.toJson(data))
                .putLong(LATITUDE_KEY, Double.doubleToRawLongBits(latitude))
                .putLong(LONGITUDE_KEY, Double.doubleToRawLongBits(longitude))
                .putLong(DOWNLOAD_TIME_KEY, timeHelper.getCurrentTimeInMills())
                .putString(TRIGGERS_LOCATION_KEY, GlobalGson.INSTANCE.toJson(location))
                .putString(TRIGGERS_DWELL_KEY, GlobalGson.INSTANCE.toJson(dwell))
                .putString(TRIGGERS_AT_LOCATION_KEY, GlobalGson.INSTANCE.toJson(atLocation))
                .commit();
    }

    /** The saved data, or the defaults (no triggers) when none is saved. */
    public SurveyGeofenceData getSurveyGeofenceData() {
        String json = preferences.getString(DATA_KEY, null);
        SurveyGeofenceData data = json != null ? GlobalGson.INSTANCE.fromJson(json, SurveyGeofenceData.class) : null;
        return data != null ? data : new SurveyGeofenceData();
    }

    public boolean hasDownload() {
        return preferences.contains(DOWNLOAD_TIME_KEY);
    }

    public double getDownloadLatitude() {
        return Double.longBitsToDouble(preferences.getLong(LATITUDE_KEY, 0L));
    }

    public double getDownloadLongitude() {
        return Double.longBitsToDouble(preferences.getLong(LONGITUDE_KEY, 0L));
    }

    public long getDownloadTimeMs() {
        return preferences.getLong(DOWNLOAD_TIME_KEY, 0L);
    }

    public long getCurrentTimeMs() {
        return timeHelper.getCurrentTimeInMills();
    }

    public List<SurveyGeofenceTrigger> getNoDwellNoAtLocationTriggers() {
        return getTriggers(TRIGGERS_LOCATION_KEY);
    }

    public List<SurveyGeofenceTrigger> getDwellTriggers() {
        return getTriggers(TRIGGERS_DWELL_KEY);
    }

    public List<SurveyGeofenceTrigger> getAtLocationTriggers() {
        return getTriggers(TRIGGERS_AT_LOCATION_KEY);
    }

    public void updateTriggersListLocation(List<SurveyGeofenceTrigger> triggers) {
        putTriggers(TRIGGERS_LOCATION_KEY, triggers);
    }

    public void updateTriggersListVisitDwell(List<SurveyGeofenceTrigger> triggers) {
        putTriggers(TRIGGERS_DWELL_KEY, triggers);
    }

    public void updateTriggersListVisitAtLocation(List<SurveyGeofenceTrigger> triggers) {
        putTriggers(TRIGGERS_AT_LOCATION_KEY, triggers);
    }

    public long getVDLastArrivalTime() {
        return preferences.getLong(VD_LAST_ARRIVAL_TIME_KEY, 0L);
    }

    public void setVDLastArrivalTime(long arrivalTimeMs) {
        preferences.edit().putLong(VD_LAST_ARRIVAL_TIME_KEY, arrivalTimeMs).commit();
    }

    public LatLng getVDLastArrivalLatLng() {
        String json = preferences.getString(VD_LAST_ARRIVAL_LATLNG_KEY, null);
        if (json == null) {
            return null;
        }
        double[] values = GlobalGson.INSTANCE.fromJson(json, double[].class);
        return new LatLng(values[0], values[1]);
    }

    public void setVDLastArrivalLatLng(LatLng latLng) {
        preferences.edit().putString(VD_LAST_ARRIVAL_LATLNG_KEY,
                GlobalGson.INSTANCE.toJson(new double[] {latLng.latitude, latLng.longitude})).commit();
    }

    public long getVDLocationUpdateTime() {
        return preferences.getLong(VD_LOCATION_UPDATE_TIME_KEY, 0L);
    }

    public void setVDLocationUpdateTime(long locationTimeMs) {
        preferences.edit().putLong(VD_LOCATION_UPDATE_TIME_KEY, locationTimeMs).commit();
    }

    private List<SurveyGeofenceTrigger> getTriggers(String key) {
        String json = preferences.getString(key, null);
        List<SurveyGeofenceTrigger> triggers = json != null ? GlobalGson.INSTANCE.<List<SurveyGeofenceTrigger>>fromJson(json, TRIGGER_LIST_TYPE) : null;
        return triggers != null ? triggers : new ArrayList<SurveyGeofenceTrigger>();
    }

    private void putTriggers(String key, List<SurveyGeofenceTrigger> triggers) {
        preferences.edit().putString(key, GlobalGson.INSTANCE.toJson(triggers)).commit();
    }
}
