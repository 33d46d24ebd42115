/*
 * Supplies the merchant found by a phone lookup by delegating to the coordinators for PhoneMatch.
 * It holds no other state.
 */
package com.microblink.internal.phone;

import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.MerchantResultCoordinators;

import androidx.annotation.Nullable;

/**
 * Handles phone merchant lookup results
 */
public final class PhoneMerchantResultHandler implements MerchantHandler {

    /**
     * This field may be null, and merchant() then returns null rather than throwing. It is not
     * final, but only the constructor assigns it.
     */
    @Nullable
    private MerchantResultCoordinators<PhoneMatch> coordinators;

    public PhoneMerchantResultHandler(@Nullable MerchantResultCoordinators<PhoneMatch> coordinators) {
        this.coordinators = coordinators;
    }

    @Override
    @Nullable
    public MerchantResult merchant() {
        if (coordinators != null) {
            return coordinators.foundMerchant();
        }
        return null;
    }

}
