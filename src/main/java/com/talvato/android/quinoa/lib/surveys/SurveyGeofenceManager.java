package com.talvato.android.quinoa.lib.surveys;

import android.location.Location;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Rules on the survey geofences: when they must be downloaded again (moved farther than the
 * refresh distance, or older than the refresh time) and how often to check.
 */
public class SurveyGeofenceManager {

    private final SurveyGeofenceStore surveyGeofenceStore;

    public SurveyGeofenceManager(SurveyGeofenceStore surveyGeofenceStore) {
        this.surveyGeofenceStore = surveyGeofenceStore;
    }

    public SurveyGeofenceData getSurveyGeofenceData() {
        return surveyGeofenceStore.getSurveyGeofenceData();
    }

    /**
     * @throws InvalidSurveyGeofenceDataException when the data is missing or has no trigger list
     */
    public void saveSurveyGeofence(double latitude, double longitude, SurveyGeofenceData data)
            throws InvalidSurveyGeofenceDataException {
        if (data == null || data.getTriggers() == null) {
            throw new InvalidSurveyGeofenceDataException("Survey geofence data without triggers");
        }
        surveyGeofenceStore.saveSurveyGeofenceData(latitude, longitude, data);
    }

    /** The refresh interval of the saved data, in seconds. */
    public long getIntervalSec() {
        Long refreshTimeMin = getSurveyGeofenceData().getRefreshTimeMin();
        return TimeUnit.MINUTES.toSeconds(refreshTimeMin != null ? refreshTimeMin : SurveyGeofenceData.DEFAULT_REFRESH_TIME_MIN);
    }

    /**
     * True when nothing was downloaded yet, when the given place is farther than the refresh
     * distance from the last download, or when the last download is older than the refresh time.
     */
    public boolean isRefreshDistanceOrTimeExceeded(double latitude, double longitude) {
        if (!surveyGeofenceStore.hasDownload()) {
            return true;
        }
        SurveyGeofenceData data = getSurveyGeofenceData();
        double refreshDistance = data.getRefreshDistanceMeters() != null
                ? data.getRefreshDistanceMeters() : SurveyGeofenceData.DEFAULT_REFRESH_DISTANCE_M;
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, surveyGeofenceStore.getDownloadLatitude(),
                surveyGeofenceStore.getDownloadLongitude(), distance);
        if (distance[0] > refreshDistance) {
            return true;
        }
        long ageMs = surveyGeofenceStore.getCurrentTimeMs() - surveyGeofenceStore.getDownloadTimeMs();
        return ageMs > TimeUnit.SECONDS.toMillis(getIntervalSec());
    }

    public List<SurveyGeofenceTrigger> getNoDwellNoAtLocationTriggers() {
        return surveyGeofenceStore.getNoDwellNoAtLocationTriggers();
    }

    public List<SurveyGeofenceTrigger> getDwellTriggers() {
        return surveyGeofenceStore.getDwellTriggers();
    }

    public List<SurveyGeofenceTrigger> getAtLocationTriggers() {
        return surveyGeofenceStore.getAtLocationTriggers();
    }
}
