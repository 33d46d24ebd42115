package com.microblink.internal.merchant;

import com.microblink.core.internal.StringUtils;

import androidx.annotation.Nullable;

/**
 * Contains rules for merchant result validation
 */
public class MerchantResultValidatorImpl implements MerchantResultValidator {

    /**
     * Checks if it is a valid result.
     *
     * @param result merchant result to validate
     * @return {@code true} if merchant result has provided a valid result, {@code false} if otherwise
     */
    @Override
    public boolean valid(@Nullable MerchantResult result) {
        // All four fields must be non-empty, so a result with a name but no zip still fails; null
        // input returns false rather than throwing.
        return result != null &&
                !StringUtils.isNullOrEmpty(result.city) &&
                !StringUtils.isNullOrEmpty(result.state) &&
                !StringUtils.isNullOrEmpty(result.name) &&
                !StringUtils.isNullOrEmpty(result.zip);
    }
}
