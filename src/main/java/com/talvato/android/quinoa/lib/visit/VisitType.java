package com.talvato.android.quinoa.lib.visit;

/**
 * Whether a visit is an arrival, a departure, or a fake one made for testing.
 */
public enum VisitType {
    ARRIVAL,
    DEPARTURE,
    FAKE
}
