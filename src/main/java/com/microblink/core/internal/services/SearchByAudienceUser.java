/*
 * Result of a search by audience user: promotions split into a targeted list and an untargeted
 * list. Gson fills it, and callers read each list through its accessor.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class SearchByAudienceUser {

    /**
     * Each list is null, not empty, when its key is missing from the JSON, so callers must check
     * for null before iterating.
     */
    @SerializedName("targeted")
    @Nullable
    private List<PromoInfo> targeted;

    @SerializedName("untargeted")
    @Nullable
    private List<PromoInfo> untargeted;

    public SearchByAudienceUser() {
    }

    @Nullable
    public List<PromoInfo> targeted() {
        return targeted;
    }

    @Override
    public String toString() {
        return "SearchByAudienceUser{" +
                "targeted=" + targeted +
                ", untargeted=" + untargeted +
                '}';
    }

    @Nullable
    public List<PromoInfo> untargeted() {
        return untargeted;
    }
}
