/*
 * Builds an AddressMatch from the street, city, state and zip of an OcrResult, and returns null
 * when all four are null or empty.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import com.microblink.OcrResult;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;

import androidx.annotation.Nullable;

public final class AddressMatchMapper implements Mapper<AddressMatch, OcrResult> {

    @Override
    @Nullable
    public AddressMatch transform(@NonNull OcrResult result) {

        final String city = result.city;
        final String state = result.state;
        final String street = result.street;
        final String zip = result.zip;

        final boolean allEmpty = StringUtils.isNullOrEmpty(city)
                && StringUtils.isNullOrEmpty(state)
                && StringUtils.isNullOrEmpty(street)
                && StringUtils.isNullOrEmpty(zip);

        // One non-empty part is enough: an OcrResult with only a zip still yields a match, with
        // the other three passed as they were, null or empty.
        if (allEmpty) {
            return null;
        }

        // The constructor takes street, city, state, zip, which differs from the order in which
        // the fields are read above.
        return new AddressMatch(street, city, state, zip);
    }
}
