package com.teltelin.core.networking.model.response;

import unnamed.eug;

/**
 * Wrapper for the single offer in the detail response; offer stays null when the body has no such
 * key.
 */
public final class NetworkOfferDetailResponse {

    @eug
    private Offer offer;

    @eug
    public final Offer getOffer() {
        return offer;
    }

    public final void setOffer(@eug Offer offer) {
        this.offer = offer;
    }

}
