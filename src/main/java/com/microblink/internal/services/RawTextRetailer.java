/*
 * Gson model for a raw-text retailer identification response, holding candidate lists under the
 * JSON keys channel and retailer. Either list is null when its key is absent from the response.
 */
package com.microblink.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public class RawTextRetailer {

    @SerializedName("channel")
    private List<RawTextRetailerItem> channel;

    @SerializedName("retailer")
    private List<RawTextRetailerItem> retailer;

    @Nullable
    public List<RawTextRetailerItem> channel() {
        return channel;
    }

    @Nullable
    public List<RawTextRetailerItem> retailer() {
        return retailer;
    }

    @Override
    public String toString() {
        return "IdentifiedRetailer{" +
                "channel=" + channel +
                ", retailer=" + retailer +
                '}';
    }
}
