package com.microblink.internal.services.google;

import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.phone.PhoneNumber;
import com.microblink.internal.phone.PhoneNumberFormatter;

import androidx.annotation.Nullable;

/**
 * Google implementation of {@link PhoneNumberFormatter} that returns the phone number prefixed with
 * "+" and the country code, with dashes turned into spaces and parentheses removed.
 */
public final class GooglePhoneNumberFormatter implements PhoneNumberFormatter {

    @Nullable
    @Override
    public String format(@Nullable final PhoneNumber number) {
        try {
            // Null or empty numbers yield null rather than a bare "+" prefix.
            if (number == null || StringUtils.isNullOrEmpty(number.number())) return null;
            // For example "(555) 123-4567" with country code 1 gives "+1555 123 4567"; no space is
            // placed after the country code.
            String formattedNumber = number.number().replace("-", " ").replace("(", "").replace(")", "");
            return "+" + number.countryCode() + formattedNumber;
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }
}
