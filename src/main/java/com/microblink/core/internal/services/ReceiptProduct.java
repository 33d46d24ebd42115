/*
 * One product line from a receipt: regular and purchased prices, discount and clearance flags,
 * ids, receipt text, quantity and unit price, promotion flag, group strings, descriptive catalog
 * fields, nested sub-products and extended key/value fields. Gson fills every field through the
 * no-argument constructor. Callers read the values through accessors, some of which rename fields,
 * such as quantity() for unitQuantity.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public final class ReceiptProduct {

    /**
     * Prices and flags are primitives, so a missing key reads as 0.0 or false, the same as an
     * explicit zero or false.
     */
    @SerializedName("regular_price")
    private float regularPrice;

    @SerializedName("discounted")
    private boolean discounted;

    @SerializedName("clearance")
    private boolean clearance;

    @SerializedName("purchased_price")
    private float purchasedPrice;

    /**
     * The id, receiptId and productId values are all longs. They default to 0 when absent.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("receipt_id")
    private long receiptId;

    @SerializedName("product_id")
    private long productId;

    @SerializedName("receipt_product_number")
    private String productNumber;

    @SerializedName("receipt_short_description")
    private String shortDescription;

    /**
     * Quantity and unit price are boxed Float, so null distinguishes "not sent" from 0.0, unlike
     * the primitive prices above.
     */
    @SerializedName("unit_quantity")
    private Float unitQuantity;

    @SerializedName("unit_price")
    private Float unitPrice;

    /**
     * The index is a primitive int and reads 0 when absent. In this package, QualifyingPromotion
     * and ReceiptPromotionInstance also carry lists of integer indices.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("qualified_to_promotion")
    private boolean qualifiedToPromotion;

    @SerializedName("fetch_competitor_rewards_group")
    private String fetchCompetitorRewardsGroup;

    @SerializedName("fetch_rewards_group")
    private String fetchRewardsGroup;

    /**
     * The descriptive strings from size down to fuelType are stored exactly as sent and are null
     * when absent.
     */
    @SerializedName("size")
    private String size;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("brand")
    private String brand;

    @SerializedName("category")
    private String category;

    @SerializedName("upc")
    private String upc;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("unit_of_measure")
    private String unitOfMeasure;

    @SerializedName("fuel_type")
    private String fuelType;

    /**
     * Sub-products use this same type, so Gson parses them recursively to any depth present in the
     * JSON.
     */
    @SerializedName("subproducts")
    private List<ReceiptProduct> subProducts;

    @SerializedName("is_sensitive")
    private boolean sensitive;

    /**
     * Extended fields hold arbitrary string-to-string pairs taken from a JSON object, and the map
     * is null when the key is missing.
     */
    @SerializedName("extended_fields")
    private Map<String, String> extendedFields;

    public ReceiptProduct() { }

    @Nullable
    public String brand() {
        return brand;
    }

    @Nullable
    public String category() {
        return category;
    }

    public boolean clearance() {
        return clearance;
    }

    public boolean discounted() {
        return discounted;
    }

    @Nullable
    public Map<String, String> extendedFields() {
        return extendedFields;
    }

    @Nullable
    public String fetchCompetitorRewardsGroup() {
        return fetchCompetitorRewardsGroup;
    }

    @Nullable
    public String fuelType() {
        return fuelType;
    }

    /**
     * This is the only accessor here with a get prefix, so callers must use getFetchRewardsGroup()
     * rather than a bare name.
     */
    @Nullable
    public String getFetchRewardsGroup() {
        return fetchRewardsGroup;
    }

    public long id() {
        return id;
    }

    @Nullable
    public String imageUrl() {
        return imageUrl;
    }

    public int index() {
        return index;
    }

    public long productId() {
        return productId;
    }

    @Nullable
    public String productName() {
        return productName;
    }

    @Nullable
    public String productNumber() {
        return productNumber;
    }

    public float purchasedPrice() {
        return purchasedPrice;
    }

    public boolean qualifiedToPromotion() {
        return qualifiedToPromotion;
    }

    /**
     * Returns the unitQuantity field. It can be null, so unbox with care.
     */
    @Nullable
    public Float quantity() {
        return unitQuantity;
    }

    public long receiptId() {
        return receiptId;
    }

    public float regularPrice() {
        return regularPrice;
    }

    public boolean sensitive() {
        return sensitive;
    }

    @Nullable
    public String shortDescription() {
        return shortDescription;
    }

    @Nullable
    public String size() {
        return size;
    }

    @Nullable
    public List<ReceiptProduct> subProducts() {
        return subProducts;
    }

    /**
     * Sub-products are printed through this same method, so nested items appear inline and the
     * output grows with their depth.
     */
    @Override
    public String toString() {
        return "ReceiptProduct{" +
                "regularPrice=" + regularPrice +
                ", discounted=" + discounted +
                ", clearance=" + clearance +
                ", purchasedPrice=" + purchasedPrice +
                ", id=" + id +
                ", receiptId=" + receiptId +
                ", productId=" + productId +
                ", productNumber='" + productNumber + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", quantity=" + unitQuantity +
                ", unitPrice=" + unitPrice +
                ", index=" + index +
                ", qualifiedToPromotion=" + qualifiedToPromotion +
                ", fetchCompetitorRewardsGroup='" + fetchCompetitorRewardsGroup + '\'' +
                ", fetchRewardsGroup='" + fetchRewardsGroup + '\'' +
                ", size='" + size + '\'' +
                ", productName='" + productName + '\'' +
                ", brand='" + brand + '\'' +
                ", category='" + category + '\'' +
                ", upc='" + upc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", unitOfMeasure='" + unitOfMeasure + '\'' +
                ", fuelType='" + fuelType + '\'' +
                ", subProducts=" + subProducts +
                ", sensitive=" + sensitive +
                ", extendedFields=" + extendedFields +
                '}';
    }

    @Nullable
    public String unitOfMeasure() {
        return unitOfMeasure;
    }

    /**
     * Returns the boxed unit price, which is null when the JSON lacked it.
     */
    @Nullable
    public Float unitPrice() {
        return unitPrice;
    }

    @Nullable
    public String upc() {
        return upc;
    }
}
