package com.talvato.android.quinoa.lib.placedetermination.personalizedplace;

import android.content.SharedPreferences;
import android.location.Location;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.geofences.GeofenceManager;

/**
 * Keeps the user's home and work places in the SDK's preferences, and fences each saved place.
 */
public class PersonalizedPlacesManager {

    static final String STORE = "sense360_personalized_places";
    static final int DEFAULT_RADIUS_M = 333;

    private final SharedPreferences preferences;
    private final GeofenceManager geofenceManager;

    public PersonalizedPlacesManager(QuinoaContext quinoaContext, GeofenceManager geofenceManager) {
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(STORE);
        this.geofenceManager = geofenceManager;
    }

    /** The home place; its location is null while home is not known. */
    public PersonalizedPlace loadHomePlace() {
        return loadPlace(PersonalizedPlace.HOME);
    }

    /** The work place; its location is null while work is not known. */
    public PersonalizedPlace loadWorkPlace() {
        return loadPlace(PersonalizedPlace.WORK);
    }

    public void saveHomePlace(double latitude, double longitude) {
        savePlace(PersonalizedPlace.HOME, latitude, longitude);
    }

    public void saveWorkPlace(double latitude, double longitude) {
        savePlace(PersonalizedPlace.WORK, latitude, longitude);
    }

    private PersonalizedPlace loadPlace(String type) {
        if (!preferences.contains(type + "_latitude")) {
            return new PersonalizedPlace(type, null, DEFAULT_RADIUS_M);
        }
        Location location = new Location(type);
        location.setLatitude(Double.longBitsToDouble(preferences.getLong(type + "_latitude", 0L)));
        location.setLongitude(Double.longBitsToDouble(preferences.getLong(type + "_longitude", 0L)));
        return new PersonalizedPlace(type, location, preferences.getInt(type + "_radius", DEFAULT_RADIUS_M));
    }

    private void savePlace(String type, double latitude, double longitude) {
        preferences.edit()
                .putLong(type + "_latitude", Double.doubleToRawLongBits(latitude))
                .putLong(type + "_longitude", Double.doubleToRawLongBits(longitude))
                .putInt(type + "_radius", DEFAULT_RADIUS_M)
                .commit();
        if (geofenceManager != null) {
            geofenceManager.generateHomeWorkLocationGeofence(loadPlace(type));
        }
    }
}
