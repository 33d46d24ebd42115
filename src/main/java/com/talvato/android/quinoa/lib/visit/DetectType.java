/*
 * Names the detector kinds and maps case-insensitive strings to them.
 */
package com.talvato.android.quinoa.lib.visit;

import java.util.Locale;

import androidx.annotation.Nullable;

public enum DetectType {
    LOCATION, VERIFICATION;

    @Nullable
    public static DetectType fromName(final String detectorName) {
        // A null or unknown name throws here and yields null below.
        try {
            return valueOf(detectorName.toUpperCase(Locale.US));
        } catch (Exception e) {
            // Ignore
        }
        return null;
    }

    public String description() {
        return name().toLowerCase(Locale.US);
    }
}
