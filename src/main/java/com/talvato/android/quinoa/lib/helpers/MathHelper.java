package com.talvato.android.quinoa.lib.helpers;

/**
 * Number conversions for the JSON writers.
 */
public final class MathHelper {

    private MathHelper() {
    }

    /** The float as the double of its decimal text, so 0.1f is written as 0.1, not 0.10000000149. */
    public static double toDouble(float value) {
        return Double.parseDouble(Float.toString(value));
    }
}
