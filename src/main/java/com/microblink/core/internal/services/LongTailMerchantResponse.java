/*
 * Gson model of a long-tail merchant lookup reply: the uid and api_token keys, a success flag and
 * a nested merchant_detection object, each exposed through a read-only getter.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

final public class LongTailMerchantResponse {
    @SerializedName("uid")
    private final long uid;
    @SerializedName("api_token")
    @Nullable
    private final String apiToken;
    @SerializedName("success")
    private final boolean success;
    /**
     * May be null even when success is true. Callers reach the merchant name through this object's
     * merchantName().
     */
    @SerializedName("merchant_detection")
    @Nullable
    private final LongTailMerchantDetection merchantDetection;

    public LongTailMerchantResponse(long uid,
                                    @Nullable String apiToken,
                                    boolean success,
                                    @Nullable LongTailMerchantDetection merchantDetection) {
        this.uid = uid;
        this.apiToken = apiToken;
        this.success = success;
        this.merchantDetection = merchantDetection;
    }

    @Nullable
    public String apiToken() {
        return apiToken;
    }

    /**
     * Exposes the uid field under the name id, and toString prints it as id as well.
     */
    public long id() {
        return uid;
    }

    @Nullable
    public LongTailMerchantDetection merchantDetection() {
        return merchantDetection;
    }

    public boolean success() {
        return success;
    }

    @NonNull
    @Override
    public String toString() {
        return "LongTailMerchant{" +
                "id=" + uid +
                ", apiToken='" + apiToken + '\'' +
                ", success=" + success +
                ", merchantDetection=" + merchantDetection +
                '}';
    }
}
