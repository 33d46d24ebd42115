/*
 * Adds a click id and a nullable URL to the status fields inherited from GeneralResponse, with
 * plain accessors and no logic.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class GetButtonMerchantInfoResponse extends GeneralResponse {
    public static final int $stable = 8;

    /**
     * Primitive, so an unset id reads as 0 and cannot be told apart from a returned 0.
     */
    private int clickID;

    @Nullable
    private String url;

    public final int getClickID() {
        return this.clickID;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setClickID(int clickID) {
        this.clickID = clickID;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
