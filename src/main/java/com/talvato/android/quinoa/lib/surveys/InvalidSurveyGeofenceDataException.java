package com.talvato.android.quinoa.lib.surveys;

/**
 * Survey geofence data from the server lacks a part it must have.
 */
public class InvalidSurveyGeofenceDataException extends Exception {

    public InvalidSurveyGeofenceDataException(String message) {
        super(message);
    }
}
