/*
 * Strips parentheses and hyphens from a PhoneNumber's text for use in lookups. It returns null for
 * a null input, a null or empty number, or an exception.
 */
package com.microblink.internal.services.lookup;

import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.phone.PhoneNumber;
import com.microblink.internal.phone.PhoneNumberFormatter;

import androidx.annotation.Nullable;

public final class BlinkPhoneNumberFormatter implements PhoneNumberFormatter {

    @Nullable
    @Override
    public String format(@Nullable PhoneNumber phoneNumber) {
        if (phoneNumber != null) {
            String phone = phoneNumber.number();
            try {
                if (!StringUtils.isNullOrEmpty(phone)) {
                    // Spaces are kept, so "(555) 123-4567" becomes "555 1234567".
                    return phone.replaceAll("[()-]", "");
                }
                return null;
            } catch (Exception e) {
                Timberland.e(e);
            }
        }
        return null;
    }

}
