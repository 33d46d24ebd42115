/*
 * Holds one qualified occurrence of a receipt promotion, reduced to the list of product indices
 * that made it qualify. Gson fills it from JSON.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class ReceiptPromotionInstance {

    /**
     * The list is null when the key is absent, and an empty list when the JSON array is empty.
     */
    @SerializedName("qualified_product_indices")
    private List<Integer> qualifiedProductIndices;

    public ReceiptPromotionInstance() { }

    @Nullable
    public List<Integer> qualifiedProductIndices() {
        return qualifiedProductIndices;
    }

    @Override
    public String toString() {
        return "ReceiptPromotionInstance{" +
                "qualifiedProductIndices=" + qualifiedProductIndices +
                '}';
    }
}
