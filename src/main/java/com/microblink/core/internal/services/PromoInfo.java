/*
 * Holds one promotion's details as read from JSON. Gson fills the private fields by reflection
 * using the @SerializedName keys, and the class exposes read-only accessors plus toString. There
 * are no setters and no explicit constructor, so numeric fields stay 0 and object fields stay null
 * when their key is absent. Dates are kept as the raw strings received, with no parsing.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import androidx.annotation.Nullable;

public final class PromoInfo {
    @SerializedName("id")
    private long id;
    @SerializedName("promotion_name")
    private String promotionName;
    @SerializedName("submission_date")
    private String submissionDate;
    @SerializedName("purchased_date")
    private String purchasedDate;
    @SerializedName("current_receipt_count")
    private int currentReceiptCount;
    @SerializedName("max_submissions")
    private int maxSubmissions;
    @SerializedName("qualifying_receipt_count")
    private int qualifyingReceiptCount;
    @SerializedName("slug")
    private String slug;
    /**
     * BigDecimal keeps the reward amount's decimal digits as written in the JSON instead of
     * rounding through a binary float.
     */
    @SerializedName("reward_value")
    private BigDecimal rewardValue;
    @SerializedName("reward_currency")
    private String rewardCurrency;
    @SerializedName("promotions_per_receipt")
    private int promotionsPerReceipt;
    @SerializedName("promotion_type")
    private String promotionType;

    public int currentReceiptCount() {
        return currentReceiptCount;
    }

    public long id() {
        return id;
    }

    public int maxSubmissions() {
        return maxSubmissions;
    }

    /**
     * Returns the promotion_name field; the accessor name drops the promotion prefix, as type()
     * does for promotion_type.
     */
    @Nullable
    public String name() {
        return promotionName;
    }

    public int promotionsPerReceipt() {
        return promotionsPerReceipt;
    }

    @Nullable
    public String purchasedDate() {
        return purchasedDate;
    }

    public int qualifyingReceiptCount() {
        return qualifyingReceiptCount;
    }

    @Nullable
    public String rewardCurrency() {
        return rewardCurrency;
    }

    @Nullable
    public BigDecimal rewardValue() {
        return rewardValue;
    }

    @Nullable
    public String slug() {
        return slug;
    }

    @Nullable
    public String submissionDate() {
        return submissionDate;
    }

    @Override
    public String toString() {
        // Labels the output PromotionInfo and uses name and type for promotionName and
        // promotionType, so log text differs from the JSON keys.
        return "PromotionInfo{" +
                "id=" + id +
                ", name='" + promotionName + '\'' +
                ", submissionDate='" + submissionDate + '\'' +
                ", purchasedDate='" + purchasedDate + '\'' +
                ", currentReceiptCount=" + currentReceiptCount +
                ", maxSubmissions=" + maxSubmissions +
                ", qualifyingReceiptCount=" + qualifyingReceiptCount +
                ", slug='" + slug + '\'' +
                ", rewardValue=" + rewardValue +
                ", rewardCurrency='" + rewardCurrency + '\'' +
                ", promotionsPerReceipt=" + promotionsPerReceipt +
                ", type='" + promotionType + '\'' +
                '}';
    }

    @Nullable
    public String type() {
        return promotionType;
    }

}
