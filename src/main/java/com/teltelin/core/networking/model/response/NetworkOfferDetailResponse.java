/*
 * Holds a single nullable Offer read from a response; a body without that key leaves getOffer
 * returning null.
 */
package com.teltelin.core.networking.model.response;

import androidx.annotation.Nullable;

public final class NetworkOfferDetailResponse {

    @Nullable
    private Offer offer;

    @Nullable
    public final Offer getOffer() {
        return offer;
    }

    public final void setOffer(@Nullable Offer offer) {
        this.offer = offer;
    }

}
