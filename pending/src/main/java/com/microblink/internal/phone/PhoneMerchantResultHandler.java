package com.microblink.internal.phone;

import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.MerchantResultCoordinators;

import unnamed.Nullable2;

/**
 * Handles phone merchant lookup results
 */
public final class PhoneMerchantResultHandler implements MerchantHandler {

    @Nullable2
    private MerchantResultCoordinators<PhoneMatch> coordinators;

    /**
     * Null coordinators are allowed; merchant then returns null.
     */
    public PhoneMerchantResultHandler(@Nullable2 MerchantResultCoordinators<PhoneMatch> coordinators) {
        this.coordinators = coordinators;
    }

    @Override
    @Nullable2
    public MerchantResult merchant() {
        if (coordinators != null) {
            return coordinators.foundMerchant();
        }
        return null;
    }

}
