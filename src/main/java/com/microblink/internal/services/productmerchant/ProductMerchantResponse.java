package com.microblink.internal.services.productmerchant;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the product merchant lookup response.
 */
public class ProductMerchantResponse {

    @SerializedName("results")
    private ProductMerchantResults results;

    @Nullable
    public ProductMerchantResults results() {
        return results;
    }
}
