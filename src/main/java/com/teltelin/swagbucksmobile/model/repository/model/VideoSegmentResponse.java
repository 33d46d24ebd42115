/*
 * Adds an award amount and a winner flag to GeneralResponse for a video segment reply, read from
 * the JSON keys "award_amount" and "is_winner".
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import java.io.Serializable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class VideoSegmentResponse extends GeneralResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("award_amount")
    private int award_amount;
    /**
     * The JSON key is "is_winner" even though the field is named isIs_winner. As a primitive, it
     * reads false when the key is missing, just as award_amount reads 0.
     */
    @SerializedName("is_winner")
    private boolean isIs_winner;

    public final int getAward_amount() {
        return this.award_amount;
    }

    public final void setAward_amount(int award_amount) {
        this.award_amount = award_amount;
    }

    public final boolean isIs_winner() {
        return this.isIs_winner;
    }

    public final void setIs_winner(boolean isIs_winner) {
        this.isIs_winner = isIs_winner;
    }
}
