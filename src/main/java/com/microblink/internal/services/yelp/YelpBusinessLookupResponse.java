package com.microblink.internal.services.yelp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The answer of the business phone search, as the service sends it (Gson-mapped): the businesses
 * found, each kept whole for the native merchant matcher.
 */
public final class YelpBusinessLookupResponse {

    @SerializedName("businesses")
    @Nullable
    private List<Map<String, Object>> businesses;

    @SerializedName("total")
    private int total;

    @Nullable
    public List<Map<String, Object>> businesses() {
        return businesses;
    }

    public int total() {
        return total;
    }

    @NonNull
    @Override
    public String toString() {
        return "YelpBusinessLookupResponse{businesses=" + businesses + ", total=" + total + '}';
    }
}
