package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.Nullable2;

/**
 * Parsed product info from receipt
 */
public final class ProductInfo {

  /**
   * Line item of a parsed e-receipt. Nested items use the same type through subProducts, so the
   * tree can be any depth.
   */
  @Nullable2
  public String brandName() {
    return brandName;
  }

  @Nullable2
  public String category() {
    return category;
  }

  @Nullable2
  public String description() {
    return description;
  }

  @Nullable2
  public String fetchCompetitorRewardsGroup() {
    return fetchCompetitorRewardsGroup;
  }

  @Nullable2
  public String fetchRewardsGroup() {
    return fetchRewardsGroup;
  }

  @Nullable2
  public String imageUrl() {
    return imageUrl;
  }

  @Nullable2
  public String productName() {
    return productName;
  }

  @Nullable2
  public String productNumber() {
    return productNumber;
  }

  /**
   * Quantity and prices are boxed Floats, so a missing value is null rather than 0.
   */
  @Nullable2
  public Float quantity() {
    return quantity;
  }

  @Nullable2
  public String shippingStatus() {
    return shippingStatus;
  }

  @Nullable2
  public String size() {
    return size;
  }

  @Nullable2
  public List<ProductInfo> subProducts() {
    return subProducts;
  }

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

  @Nullable2
  public Float totalPrice() {
    return totalPrice;
  }

  @Nullable2
  public Float unitPrice() {
    return unitPrice;
  }

  @Nullable2
  public String uom() {
    return uom;
  }

  @Nullable2
  public String upc() {
    return upc;
  }

  /**
   * Float holds fractional quantities, such as a weight of 1.5 for a by-weight item.
   */
  @SerializedName("quantity")
  @Nullable2 private Float quantity;

  @SerializedName("unit_price")
  @Nullable2 private Float unitPrice;

  @SerializedName("total_price")
  @Nullable2 private Float totalPrice;

  /**
   * Filled from e_receipt_product_number; this is a separate key from the receipt_product_number
   * used by PossibleProduct.
   */
  @SerializedName("e_receipt_product_number")
  private String productNumber;

  /**
   * The description is read from e_receipt_short_description.
   */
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
   * The camelCase key differs from the snake_case keys around it and must match the JSON exactly.
   */
  @SerializedName("subProducts")
  private List<ProductInfo> subProducts;
}
