/*
 * Gson response wrapper for a store lookup: the JSON data array becomes a list of StoreResult and
 * message is kept as text, alongside whatever ServiceResponse holds. Both getters return null when
 * their key is absent.
 */
package com.microblink.internal.services.store;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.microblink.internal.services.ServiceResponse;

import java.util.List;

import androidx.annotation.Nullable;

public class StoreLookUpResponse extends ServiceResponse {
    @SerializedName("data")
    private List<StoreResult> storeResult;

    @SerializedName("message")
    private String message;

    @Nullable
    public String message() {
        return message;
    }

    @Nullable
    public List<StoreResult> storeResult() {
        return storeResult;
    }

    @NonNull
    @Override
    public String toString() {
        return "StoreLookUpResponse{" +
                "storeResult=" + storeResult +
                ", message='" + message + '\'' +
                '}';
    }
}
