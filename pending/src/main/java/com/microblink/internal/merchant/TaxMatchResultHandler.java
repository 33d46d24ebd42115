package com.microblink.internal.merchant;

import unnamed.Nullable2;

/**
 * Handles tax id merchant lookup results
 */
public final class TaxMatchResultHandler implements MerchantHandler {

    @Nullable2
    private final MerchantResultCoordinators<TaxMatch> coordinators;

    /**
     * A null coordinator is accepted; merchant then always yields null instead of failing.
     */
    public TaxMatchResultHandler(@Nullable2 MerchantResultCoordinators<TaxMatch> coordinators) {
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
