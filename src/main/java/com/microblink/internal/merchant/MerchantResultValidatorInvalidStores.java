package com.microblink.internal.merchant;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import androidx.annotation.Nullable;

public class MerchantResultValidatorInvalidStores extends MerchantResultValidatorImpl {

    private static final List<String> MERCHANTS = Arrays.asList("starbucks", "starbucks us", "caribou", "dunkin' donuts", "subway");

    /**
     * Checks if it is a valid result.
     *
     * @param result Merchant result to validate.
     * @return {@code true} if merchant result has provided a valid result, {@code false} if otherwise.
     */
    @Override
    public boolean valid(@Nullable MerchantResult result) {
        // The extra null check is redundant after super.valid but lets the compiler see
        // result.name is dereferenceable.
        return super.valid(result)
                && result != null
                && (!"PHONE".equalsIgnoreCase(result.source)
                || (!MERCHANTS.contains(result.name.toLowerCase(Locale.US))));
    }
}
