/*
 * One promotion entry in a promotions response: the promotion details, errors tied to this entry
 * and the indices that qualified. Gson fills it through the no-argument constructor, and callers
 * read it only through the accessors.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class QualifyingPromotion {
    
    @SerializedName("errors")
    private List<PromotionException> errors;
    
    @SerializedName("promotion")
    private PromoInfo promotion;

    /**
     * The indices arrive as boxed Integers, and the list is null rather than empty when the key is
     * absent.
     */
    @SerializedName("qualified_product_indices")
    private List<Integer> productIndices;

    public QualifyingPromotion() { }

    @Nullable
    public List<PromotionException> errors() {
        return errors;
    }

    @Nullable
    public List<Integer> productIndices() {
        return productIndices;
    }

    @Nullable
    public PromoInfo promotion() {
        return promotion;
    }

    @Override
    public String toString() {
        return "QualifyingPromotion{" +
                "promotion=" + promotion +
                ", errors=" + errors +
                ", productIndices=" + productIndices +
                '}';
    }
}
