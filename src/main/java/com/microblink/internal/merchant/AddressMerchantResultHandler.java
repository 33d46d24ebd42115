/*
 * A MerchantHandler that reports whatever merchant the address coordinators have found so far, or
 * null when it has no coordinators or none has been found.
 */
package com.microblink.internal.merchant;

import androidx.annotation.Nullable;

public final class AddressMerchantResultHandler implements MerchantHandler {

    @Nullable
    private MerchantResultCoordinators<AddressMatch> coordinators;

    public AddressMerchantResultHandler(@Nullable MerchantResultCoordinators<AddressMatch> coordinators) {
        this.coordinators = coordinators;
    }

    @Nullable
    @Override
    public MerchantResult merchant() {
        // The coordinators are nullable, so this handler can sit in a chain even when no address
        // lookup was set up.
        if (coordinators != null) {
            return coordinators.foundMerchant();
        }
        return null;
    }
}
