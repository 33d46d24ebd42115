package com.microblink.internal.services.productmerchant;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The merchants found for the products, each with its probability.
 */
public class ProductMerchantResults {

    @SerializedName("product_merchant")
    private List<ProductMerchant> productMerchant;

    @Nullable
    public List<ProductMerchant> productMerchant() {
        return productMerchant;
    }
}
