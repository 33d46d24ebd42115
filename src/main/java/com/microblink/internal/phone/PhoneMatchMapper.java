/*
 * Builds a PhoneMatch from OCR phone hits using only the first entry's text. An empty array yields
 * null.
 */
package com.microblink.internal.phone;

import androidx.annotation.NonNull;

import com.microblink.core.internal.Mapper;
import com.microblink.internal.OcrPhone;

import androidx.annotation.Nullable;

public final class PhoneMatchMapper implements Mapper<PhoneMatch, OcrPhone[]> {

    @Override
    @Nullable
    public PhoneMatch transform(@NonNull OcrPhone[] input) {
        if (input.length > 0) {
            // always use only the first one
            OcrPhone phoneMatch = input[0];

            // The country code is left at the PhoneNumber default of 1.
            PhoneNumber number = new PhoneNumber()
                    .number(formatPhone(phoneMatch.itemText));
            return new PhoneMatch(number);
        }
        return null;
    }

    @NonNull
    private String formatPhone(@NonNull String value) {
        // Strips parentheses and hyphens but keeps spaces, so (555) 123-4567 becomes 555 1234567.
        return value.replaceAll("[()-]", "");
    }
}
