/*
 * Top-level result of a receipt information lookup, holding a success flag, a numeric uid, a token
 * string and the nested Receipt. ReceiptServiceImpl.information returns it as parsed by Gson.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class ReceiptInfo {

    /**
     * Gson runs the no-argument constructor, so this initializer applies, and a response without
     * "success" keeps the flag false.
     */
    @SerializedName("success")
    private boolean success = false;

    @SerializedName("uid")
    private int uid;

    @SerializedName("api_token")
    private String apiToken;

    /**
     * This is null when the response carries no "receipt" object.
     */
    @SerializedName("receipt")
    private Receipt receipt;

    public ReceiptInfo() {
    }

    @Nullable
    public Receipt receipt() {
        return receipt;
    }

    public boolean success() {
        return success;
    }

    @Override
    public String toString() {
        return "ReceiptInfo{" +
                "success=" + success +
                ", uid=" + uid +
                ", token='" + apiToken + '\'' +
                ", receipt=" + receipt +
                '}';
    }

    @Nullable
    public String token() {
        return apiToken;
    }

    public int uid() {
        return uid;
    }
}
