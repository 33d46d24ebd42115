/*
 * Extends GeneralResponse with one JSON "data" array of Integer values.
 */
package com.teltelin.swagbucksmobile.model.repository.model.blinkSDK;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class ReceiptReviewResponse extends GeneralResponse {
    public static final int $stable = 8;

    /**
     * Integer rather than int, so a JSON null element stays null, and the whole array is null when
     * the key is absent. The getter returns this same array, so writes to it change the response.
     */
    @SerializedName("data")
    @Nullable
    private Integer[] data;

    @Nullable
    public final Integer[] getData() {
        return this.data;
    }

    public final void setData(@Nullable Integer[] data) {
        this.data = data;
    }
}
