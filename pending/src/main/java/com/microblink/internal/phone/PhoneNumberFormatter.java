package com.microblink.internal.phone;

import unnamed.Nullable2;

/**
 * Formats phone for phone store lookup
 */
public interface PhoneNumberFormatter {

    /**
     * May return null when the number cannot be formatted for lookup.
     */
    @Nullable2
    String format(PhoneNumber phoneNumber);

}
