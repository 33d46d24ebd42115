/*
 * Turns a PhoneNumber into the international text the phone search is sent: a plus sign, the
 * country code, then the local number with brackets, dashes and whitespace removed. A null
 * PhoneNumber, or one with a null or empty number, gives null.
 */
package com.microblink.internal.services.yelp;

import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.phone.PhoneNumber;
import com.microblink.internal.phone.PhoneNumberFormatter;

import java.util.regex.PatternSyntaxException;

import androidx.annotation.Nullable;

public final class YelpPhoneFormatter implements PhoneNumberFormatter {
    @Nullable
    @Override
    public String format(@Nullable PhoneNumber phoneNumber) {
        String formattedPhoneNumber = null;
        if (phoneNumber != null) {
            final String number = phoneNumber.number();
            if (!StringUtils.isNullOrEmpty(number)) {
                final int countryCode = phoneNumber.countryCode();
                final String phoneFormat = "[()-]";
                // For example, country code 1 and number "(555) 123-4567" give "+15551234567".
                try {
                    // only the local number is stripped of brackets, dashes and whitespace
                    formattedPhoneNumber = "+" + countryCode + number.replaceAll(phoneFormat, "")
                            .replaceAll("\\s+", "");
                } catch (PatternSyntaxException e) {
                    Timberland.e(e);
                }
            }
        }
        return formattedPhoneNumber;
    }
}
