/*
 * Gson model for the detected merchant in a long-tail lookup response, holding only the name read
 * from the JSON key merchant_name.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class LongTailMerchantDetection {
    /**
     * Null when the key is absent or null in the JSON.
     */
    @SerializedName("merchant_name")
    private final String merchantName;

    public LongTailMerchantDetection(@Nullable String merchantName) {
        this.merchantName = merchantName;
    }

    @Nullable
    public String merchantName() {
        return merchantName;
    }

    @NonNull
    @Override
    public String toString() {
        return "LongTailMerchantDetection{" +
                "merchantName='" + merchantName + '\'' +
                '}';
    }
}
