package com.talvato.android.quinoa.lib.visit;

import java.util.Locale;

/**
 * Whether a visit is an arrival, a departure, or a fake one made for testing.
 */
public enum VisitType {
    ARRIVAL,
    DEPARTURE,
    FAKE;

    /**
     * The type of that name, in any case; null for a null or unknown name.
     */
    public static VisitType fromName(final String visitTypeName) {
        try {
            return valueOf(visitTypeName.toUpperCase(Locale.US));
        } catch (Exception e) {
            return null;
        }
    }
}
