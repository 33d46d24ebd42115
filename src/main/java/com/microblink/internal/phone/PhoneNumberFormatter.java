package com.microblink.internal.phone;

import androidx.annotation.Nullable;

/**
 * Formats phone for phone store lookup
 */
public interface PhoneNumberFormatter {

    /**
     * May return null when the number cannot be formatted for lookup.
     */
    @Nullable
    String format(PhoneNumber phoneNumber);

}
