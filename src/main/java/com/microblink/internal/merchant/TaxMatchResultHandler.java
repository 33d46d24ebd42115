/*
 * Supplies the merchant found by a tax id lookup by asking the coordinators for it. Without
 * coordinators it reports no merchant.
 */
package com.microblink.internal.merchant;

import androidx.annotation.Nullable;

/**
 * Handles tax id merchant lookup results
 */
public final class TaxMatchResultHandler implements MerchantHandler {

    @Nullable
    private final MerchantResultCoordinators<TaxMatch> coordinators;

    public TaxMatchResultHandler(@Nullable MerchantResultCoordinators<TaxMatch> coordinators) {
        this.coordinators = coordinators;
    }

    @Override
    @Nullable
    public MerchantResult merchant() {
        // The constructor accepts null coordinators, so this check makes merchant() return null
        // instead of throwing.
        if (coordinators != null) {
            return coordinators.foundMerchant();
        }
        return null;
    }

}
