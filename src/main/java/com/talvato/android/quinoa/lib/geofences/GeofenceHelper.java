package com.talvato.android.quinoa.lib.geofences;

import android.app.PendingIntent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;

import java.util.List;

/**
 * Helper class for Geofencing.
 */

public class GeofenceHelper {

    /**
     * Two minutes expressed in milliseconds; the cast to int is needed because setLoiteringDelay
     * takes an int, and 120000 fits easily.
     */
    private static final int LOITERING_DELAY = (int) TimeConstants.SECOND.numMs(120);
    /**
     * These strings are compared by GeofenceManager to decide which listener pair to build, so
     * both sides must use these constants.
     */
    protected static final String ACTION_ADD = "add";
    protected static final String ACTION_REMOVE = "remove";

    private final GeneralEventLogger generalEventLogger;
    private Tracer tracer = new Tracer(GeofenceHelper.class.getSimpleName());

    private final GeofencingClient geofencingClient;

    public GeofenceHelper(GeofencingClient geofencingClient, GeneralEventLogger generalEventLogger) {
        this.geofencingClient = geofencingClient;
        this.generalEventLogger = generalEventLogger;
    }

    /**
     * Create the Geofence object.
     *
     * @param geofenceData the Geofence data to be used.
     * @return A Geofence object.
     */
    private Geofence buildGeofence(GeofenceData geofenceData) {
        // Each fence is circular, never expires and reports enter, exit and dwell, so a dwell
        // fires only after the two-minute loitering delay inside it.
        Geofence.Builder builder = new Geofence.Builder();
        builder.setRequestId(geofenceData.getId())
               .setCircularRegion(
                       geofenceData.getCoordinates().latitude,
                       geofenceData.getCoordinates().longitude,
                       geofenceData.getRadius()
               )
               .setLoiteringDelay(LOITERING_DELAY)
               .setExpirationDuration(Geofence.NEVER_EXPIRE)
               .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL);
        return builder.build();
    }

    /**
     * Adds a Geofence.
     *
     * @param geofenceData    the GeofenceData holding the currently used Geofence information.
     * @param pendingIntent   the PendingIntent object.
     * @param onSuccessListener the OnSuccessListener to be triggered if adding the
     *                        Geofence was successful.
     * @param onFailureListener the OnFailureListener to be triggered if adding the Geofence
     *                        failed.
     */
    public void addGeofence(GeofenceData geofenceData, PendingIntent pendingIntent, OnSuccessListener onSuccessListener,
                            OnFailureListener onFailureListener, String tag) {
        // All invalid inputs are rejected before any call to the client, so a bad request is
        // logged as a failure event and the listeners are never invoked.
        if (geofenceData == null || geofenceData.getId() == null || geofenceData.getId().isEmpty()
                || geofenceData.getCoordinates() == null || geofenceData.getRadius() <= 0 || pendingIntent == null) {
            // Every failing check appends its own message, so a request with several faults
            // reports all of them in one log entry.
            String error = "";
            if (geofenceData == null) {
                error += "GeofenceData cannot be null. ";
            } else {
                if (geofenceData.getId() == null || geofenceData.getId().isEmpty()) {
                    error += "id cannot be empty. ";
                }
                if (geofenceData.getCoordinates() == null) {
                    error += "coordinates cannot be null. ";
                }
                if (geofenceData.getRadius() <= 0) {
                    error += "radius must be greater than 0. ";
                }
            }
            if (pendingIntent == null) {
                error += "PendingIntent cannot be null. ";
            }
            tracer.trace("Adding geofence error: " + error);
            generalEventLogger.logNoLoc(EventTypes.GEOFENCE_ADD_FENCE_FAILED, getClass(), "addGeofences", error);
            return;
        }
        tracer.trace("adding Geofence");
        // The add event is logged before the client call, so it records an attempt, not a
        // confirmed registration; success or failure arrives only through the listeners.
        generalEventLogger.logNoLoc(EventTypes.GEOFENCE_ADD_FENCE, getClass(), "addGeofences", tag);
        geofencingClient.addGeofences(getGeofencingRequest(geofenceData), pendingIntent).addOnSuccessListener
                (onSuccessListener).addOnFailureListener(onFailureListener);
    }

    /**
     * Creates and returns the Geofencing request with the given data.
     *
     * @param geofenceData the GeofenceData holding the currently used Geofence information.
     * @return the created and setup Geofencing request.
     */
    public GeofencingRequest getGeofencingRequest(GeofenceData geofenceData) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // Asking for enter and dwell as initial triggers makes a device already inside the fence
        // get those transitions at once instead of waiting to cross the boundary.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_DWELL);
        builder.addGeofence(buildGeofence(geofenceData));
        return builder.build();
    }

    /**
     * Removes a Geofence.
     *
     * @param geofenceIds       the string list of geofence ids to be used.
     * @param onSuccessListener the OnSuccessListener to be used if removing the Geofence
     *                        was successful.
     * @param onFailureListener the OnFailureListener to be used if removing the Geofence
     *                        failed.
     */
    public void removeGeofence(List<String> geofenceIds, OnSuccessListener onSuccessListener, OnFailureListener onFailureListener, String tag) {
        // A null or empty list is logged as a failed removal and the client is not called, so
        // neither listener runs.
        if (geofenceIds == null || geofenceIds.isEmpty()) {
            tracer.trace("Failed to remove geofence: Geofence IDs list must be not null or empty");
            generalEventLogger.logNoLoc(EventTypes.GEOFENCE_REMOVE_FENCE_FAILED, getClass(), "removeGeofences");
            return;
        }
        tracer.trace("removing Geofence");
        generalEventLogger.logNoLoc(EventTypes.GEOFENCE_REMOVE_FENCE, getClass(), "removeGeofences", tag);
        // Removal is by request id, so it matches whatever fence was registered with that id
        // through buildGeofence.
        geofencingClient.removeGeofences(geofenceIds).addOnSuccessListener
                (onSuccessListener).addOnFailureListener(onFailureListener);
    }

}
