/*
 * Adds to GeneralResponse a swagbucks amount that is read from the JSON key swagbucks as a string.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SwagCodeResponse extends GeneralResponse {
    public static final int $stable = 8;

    @Nullable
    @SerializedName("swagbucks")
    private String swagbucks_earned;

    @Nullable
    public final String getSwagbucks_earned() {
        // TextUtils.isEmpty treats null and "" alike, so this getter returns "0" for a missing or
        // empty value, while a value of "25" comes back as "25".
        if (TextUtils.isEmpty(this.swagbucks_earned)) {
            return "0";
        }
        return this.swagbucks_earned;
    }

    public final void setSwagbucks_earned(@Nullable String swagbucksEarned) {
        this.swagbucks_earned = swagbucksEarned;
    }
}
