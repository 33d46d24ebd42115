package com.nortafen.m2m.internal.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.nortafen.m2m.R;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;

import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * LocationUtil the location utility class.
 */
public final class LocationUtil {
    private LocationUtil() {

    }

    public static final String TAG = "inmarket."
            + LocationUtil.class.getSimpleName();

    /**
     * The formula below converts degrees to metres. Degrees times 60 gives nautical miles, times
     * 1.1515 gives statute miles, times 1.609344 gives kilometres, and times 1000 gives metres.
     */
    private static final double KILOMETRE_IN_MILES = 1.609344;
    private static final double MILE_IN_KILOMETRES = 1.15150;
    private static final double MILE_IN_METETRS = 1609.0;
    private static final double KILOMETER_IN_METETRS = 1000.0;
    private static final double DEGREES_TO_MILES = 60.0;
    /**
     * Earth radius in miles. The haversine methods multiply it by MILE_IN_METETRS to return
     * metres.
     */
    private static final double EARTH_RAD = 3958.75;
    public static final double METERS_FOR_ONE_FOOT = 0.3048;
    /**
     * One mile per hour in meters per second.
     */
    public static final double METERS_PER_SEC_PER_MPH = 0.44704;

    /**
     * Converts miles' per hour to meter' per second.
     * @param mph the miles per hour
     * @return the meters per second
     */
    public static double mphToMetersPerSecond(final int mph) {
        return mph * METERS_PER_SEC_PER_MPH;
    }

    /**
     * Converts meters per second to miles per hour.
     * @param metersPerSecond the meters per second
     * @return the calculated miles per hour
     */
    public static double metersPerSecondToMph(final double metersPerSecond) {
        return metersPerSecond / METERS_PER_SEC_PER_MPH;
    }

    /**
     * Converts feet to meters.
     * @param feet the feet
     * @return the meters from the feet
     */
    public static double feetToMeters(final double feet) {
        return feet * METERS_FOR_ONE_FOOT;
    }

    /**
     * Converts meters to feet.
     * @param meters the meters
     * @return the feet from the meters
     */
    public static double metersToFeet(final double meters) {
        return meters / METERS_FOR_ONE_FOOT;
    }

    /**
     * Converts degrees to radians.
     * @param degree the degrees
     * @return the radians from the degrees
     */
    public static double toRadians(final double degree) {
        return degree * Math.PI / 180.0;
    }

    /**
     * Converts radians to degrees.
     * @param radian the radians.
     * @return the degrees from the radians
     */
    public static double toDegrees(final double radian) {
        return radian * 180.0 / Math.PI;
    }

    /**
     * Calculates the distance in meters.
     * @param lat1 latitude 1
     * @param lng1 longitude 1
     * @param lat2 latitude 2
     * @param lng2 longitude 2
     * @return calculated distance in meters between two locations
     */
    public static double distanceInMeters(final double lat1, final double lng1, final double lat2,
                                            final double lng2) {

        // Spherical law of cosines. One degree of latitude gives 60 * 1.1515 * 1.609344 * 1000,
        // about 111,190 m.
        return DEGREES_TO_MILES
                * toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2))
                        + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2))
                        * Math.cos(toRadians(lng1 - lng2))))))
                * MILE_IN_KILOMETRES * KILOMETRE_IN_MILES * KILOMETER_IN_METETRS;
    }

    /**
     * Haversine distance in metres. One degree of latitude gives 3958.75 * 0.0174533 * 1609, about
     * 111,171 m, which is about 19 m less than distanceInMeters for the same span.
     */
    public static double distanceToStore(final UserLocation userLocation,
                                    final StoreLocation store) {
        final double lat1 = userLocation.getLatitude();
        final double lat2 = store.getLatitude();
        final double dLat = Math.toRadians(store.getLatitude() - userLocation.getLatitude());
        final double dLng = Math.toRadians(store.getLongitude() - userLocation.getLongitude());

        final double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2)
                * Math.sin(dLng / 2);
        final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RAD * c * MILE_IN_METETRS;
    }

    public static double userLocationDistance(final UserLocation lastUserLocation,
                                               final UserLocation currentLocation) {
        final double lat1 = lastUserLocation.getLatitude();
        final double lat2 = currentLocation.getLatitude();
        final double dLat = Math.toRadians(currentLocation.getLatitude()
                - lastUserLocation.getLatitude());
        final double dLng = Math.toRadians(currentLocation.getLongitude()
                - lastUserLocation.getLongitude());

        final double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2)
                * Math.sin(dLng / 2);
        final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RAD * c * MILE_IN_METETRS;
    }

    /**
     * Same result as userLocationDistance.
     */
    public static double distanceBetweenUserLocations(final UserLocation lastUserLocation,
                                                      final UserLocation currentLocation) {

        return userLocationDistance(lastUserLocation, currentLocation);
    }

    /**
     * Gets the geofence error message from an integer.
     * @param ctx the context
     * @param errorCode the error code to check
     * @return the error message
     */
    public static String getGeofenceErrorMessage(final Context ctx, final int errorCode) {
        final Resources resources = ctx.getResources();
        switch (errorCode) {
            case 1000:
                return resources.getString(R.string.m2m_geofence_not_available);
            case 1001:
                return resources.getString(R.string.m2m_geofence_too_many_geofences);
            case 1002:
                return resources.getString(R.string.m2m_geofence_too_many_pending_intents);
            // Any code other than 1000 to 1002 maps to the generic unknown-error message.
            default:
                return resources.getString(R.string.m2m_unknown_geofence_error);
        }
    }

    /**
     * Sorts list of stores by distance, from closest to farthest.
     * @param transitions list of store transitions
     */
    public static void sortStoresByDistance(final List<StoreLocation> transitions,
                                            final UserLocation userLocation) {
        // Sorts in place. Stores at equal distances keep their input order, because
        // Collections.sort is stable.
        Collections.sort(transitions, (s1, s2) -> Double.compare(distanceToStore(userLocation, s1), distanceToStore(userLocation, s2)));
    }

    /**
     * This is a utility method that gets the location permission state of a device.
     * @param context can be Application context
     * @return returns the location permission state in iOS nomenclature: always, whenInUse or notDetermined
     */
    public static String getLocationPermissionState(Context context) {
        boolean hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (hasCoarse || hasFine) {
            // From Q on, background access needs its own grant. Before Q, a foreground grant also
            // covers background use, so the result is "always".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Has foreground location permission. If background location permission is granted, return "always"
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    return "always";
                } else {
                    return "whenInUse";
                }
            }

            // For Android versions less than Q, return always
            return "always";
        }

        // neither coarse nor fine permission granted
        return "notDetermined";
    }

    /**
     * Gets the information about the location preferences.
     * @param context the context
     * @return true if the location services are enabled
     */
    @SuppressWarnings("deprecation")
    public static Boolean isLocationEnabled2(Context context) {

        // Before P the LOCATION_MODE setting is read instead, and a missing value counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isLocationEnabled();
        } else {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    /**
     * Gets the information about the app location permissions
     * @param context the context
     * @return true if the app has acess fine location
     */
    public static Boolean hasFineLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
