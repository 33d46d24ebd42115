package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import unnamed.InferredStability;
import unnamed.MaybeNull;

/**
 * clickID is a primitive, so a missing value reads as 0.
 */
@InferredStability(parameters = 0)
public final class GetButtonMerchantInfoResponse extends GeneralResponse {
    public static final int $stable = 8;

    private int clickID;

    /**
     * Null when the response has no url; check before opening it.
     */
    @MaybeNull
    private String url;

    public final int getClickID() {
        return this.clickID;
    }

    @MaybeNull
    public final String getUrl() {
        return this.url;
    }

    public final void setClickID(int clickID) {
        this.clickID = clickID;
    }

    public final void setUrl(@MaybeNull String url) {
        this.url = url;
    }
}
