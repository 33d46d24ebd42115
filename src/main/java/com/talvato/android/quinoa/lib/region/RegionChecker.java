package com.talvato.android.quinoa.lib.region;

/**
 * Tells whether a coordinate lies in the United States (the lower 48 states, Alaska, Hawaii and
 * Puerto Rico), using their bounding boxes.
 */
public class RegionChecker {

    // {south, west, north, east}
    private static final double[][] US_BOXES = {
            {24.396308, -124.848974, 49.384358, -66.885444},
            {51.214183, -179.148909, 71.365162, -129.979511},
            {18.910361, -160.243041, 22.236428, -154.806773},
            {17.831509, -67.945404, 18.568383, -65.220703}
    };

    public boolean isInUnitedStates(double latitude, double longitude) {
        for (double[] box : US_BOXES) {
            if (latitude >= box[0] && latitude <= box[2] && longitude >= box[1] && longitude <= box[3]) {
                return true;
            }
        }
        return false;
    }
}
