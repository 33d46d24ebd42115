/*
 * A promotion that a receipt qualified for: its numeric id, a slug string, the total reward value
 * and the list of qualified instances. Gson fills it from the receipt's "qualified_promotions"
 * array.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

import androidx.annotation.Nullable;

public final class ReceiptPromotion {

    @SerializedName("id")
    private long id;

    @SerializedName("slug")
    private String slug;

    /**
     * Gson parses the JSON number straight into BigDecimal, so a value such as 1.10 keeps its
     * exact decimal digits with no float rounding.
     */
    @SerializedName("total_reward_value")
    private BigDecimal totalRewardValue;

    /**
     * Each instance carries its own list of qualified product indices.
     */
    @SerializedName("qualified_promotion_instances")
    private List<ReceiptPromotionInstance> qualifiedPromotionInstances;

    public ReceiptPromotion() { }

    public long id() {
        return id;
    }

    @Nullable
    public List<ReceiptPromotionInstance> qualifiedPromotionInstances() {
        return qualifiedPromotionInstances;
    }

    @Nullable
    public String slug() {
        return slug;
    }

    @Override
    public String toString() {
        return "ReceiptPromotion{" +
                "id=" + id +
                ", slug='" + slug + '\'' +
                ", totalRewardValue=" + totalRewardValue +
                ", qualifiedPromotionInstances=" + qualifiedPromotionInstances +
                '}';
    }

    /**
     * This is null when "total_reward_value" is missing.
     */
    @Nullable
    public BigDecimal totalRewardValue() {
        return totalRewardValue;
    }
}
