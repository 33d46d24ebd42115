package com.microblink.internal.services.google;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The answer of the places text search, as the service sends it (Gson-mapped): the places found,
 * each kept whole for the native merchant matcher, and the search status.
 */
public final class GoogleLookupResponse {

    @SerializedName("results")
    @Nullable
    private List<Map<String, Object>> results;

    @SerializedName("status")
    @Nullable
    private String status;

    @SerializedName("error_message")
    @Nullable
    private String errorMessage;

    @Nullable
    public List<Map<String, Object>> results() {
        return results;
    }

    @Nullable
    public String status() {
        return status;
    }

    @Nullable
    public String errorMessage() {
        return errorMessage;
    }

    @NonNull
    @Override
    public String toString() {
        return "GoogleLookupResponse{results=" + results + ", status='" + status + "', errorMessage='" + errorMessage + "'}";
    }
}
