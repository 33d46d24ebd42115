/*
 * Describes one product line of a parsed receipt, as Gson reads it from JSON, with one accessor
 * per field. Products can nest: subProducts holds further ProductInfo objects, which can hold
 * their own subProducts. Code walking the tree must therefore handle any depth and a null list at
 * each level.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Parsed product info from receipt
 */
public final class ProductInfo {

  @Nullable
  public String brandName() {
    return brandName;
  }

  @Nullable
  public String category() {
    return category;
  }

  @Nullable
  public String description() {
    return description;
  }

  @Nullable
  public String fetchCompetitorRewardsGroup() {
    return fetchCompetitorRewardsGroup;
  }

  @Nullable
  public String fetchRewardsGroup() {
    return fetchRewardsGroup;
  }

  @Nullable
  public String imageUrl() {
    return imageUrl;
  }

  @Nullable
  public String productName() {
    return productName;
  }

  /**
   * Read from e_receipt_product_number; description likewise comes from
   * e_receipt_short_description.
   */
  @Nullable
  public String productNumber() {
    return productNumber;
  }

  /**
   * quantity, unitPrice and totalPrice are boxed Float, so null means the value was missing.
   * Unboxing one without a check throws NullPointerException.
   */
  @Nullable
  public Float quantity() {
    return quantity;
  }

  @Nullable
  public String shippingStatus() {
    return shippingStatus;
  }

  @Nullable
  public String size() {
    return size;
  }

  @Nullable
  public List<ProductInfo> subProducts() {
    return subProducts;
  }

  /**
   * Includes subProducts through the list's own toString, so nested products are printed
   * recursively.
   */
  @Override
  public String toString() {
    return "ProductInfo{" +
        "quantity=" + quantity +
        ", unitPrice=" + unitPrice +
        ", totalPrice=" + totalPrice +
        ", productNumber='" + productNumber + '\'' +
        ", description='" + description + '\'' +
        ", uom='" + uom + '\'' +
        ", productName='" + productName + '\'' +
        ", brandName='" + brandName + '\'' +
        ", category='" + category + '\'' +
        ", size='" + size + '\'' +
        ", upc='" + upc + '\'' +
        ", imageUrl='" + imageUrl + '\'' +
        ", fetchRewardsGroup='" + fetchRewardsGroup + '\'' +
        ", fetchCompetitorRewardsGroup='" + fetchCompetitorRewardsGroup + '\'' +
        ", shippingStatus='" + shippingStatus + '\'' +
        ", subProducts=" + subProducts +
        '}';
  }

  @Nullable
  public Float totalPrice() {
    return totalPrice;
  }

  @Nullable
  public Float unitPrice() {
    return unitPrice;
  }

  @Nullable
  public String uom() {
    return uom;
  }

  @Nullable
  public String upc() {
    return upc;
  }

  @SerializedName("quantity")
  @Nullable private Float quantity;

  @SerializedName("unit_price")
  @Nullable private Float unitPrice;

  @SerializedName("total_price")
  @Nullable private Float totalPrice;

  /**
   * These two keys carry the e_receipt_ prefix, unlike the receipt_ keys used by PossibleProduct.
   */
  @SerializedName("e_receipt_product_number")
  private String productNumber;

  @SerializedName("e_receipt_short_description")
  private String description;

  @SerializedName("uom")
  private String uom;

  @SerializedName("product_name")
  private String productName;

  @SerializedName("brand_name")
  private String brandName;

  @SerializedName("category")
  private String category;

  @SerializedName("size")
  private String size;

  @SerializedName("upc")
  private String upc;

  @SerializedName("image_url")
  private String imageUrl;

  @SerializedName("fetch_rewards_group")
  private String fetchRewardsGroup;

  @SerializedName("fetch_competitor_rewards_group")
  private String fetchCompetitorRewardsGroup;

  @SerializedName("shipping_status")
  private String shippingStatus;

  /**
   * A camelCase key among snake_case ones; the JSON must spell it exactly this way.
   */
  @SerializedName("subProducts")
  private List<ProductInfo> subProducts;
}
