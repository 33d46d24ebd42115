/*
 * Read-only model of one product returned by a product intelligence lookup. Gson fills it from
 * JSON keys, and callers read it through accessors. It has the same fields as PossibleProduct plus
 * br_brand, br_category, attributes and item_type. ProductIntelResult uses it for the matched
 * product, similar products and possible matches.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public final class ProductIntelProduct {

  /**
   * A list of string-to-string maps taken as-is from the attributes key; null when the key is
   * absent.
   */
  @Nullable
  public List<Map<String, String>> attributes() {
    return attributes;
  }

  /**
   * Read from br_brand and kept apart from brand, so both values are available;
   * blinkReceiptCategory does the same for br_category.
   */
  @Nullable
  public String blinkReceiptBrand() {
    return blinkReceiptBrand;
  }

  @Nullable
  public String blinkReceiptCategory() {
    return blinkReceiptCategory;
  }

  @Nullable
  public String brand() {
    return brand;
  }

  @Nullable
  public String category() {
    return category;
  }

  @Nullable
  public String competitorRewardsGroup() {
    return competitorRewardsGroup;
  }

  @Nullable
  public String department() {
    return department;
  }

  /**
   * A free-form string map from extended_fields. It is null when absent, so check it before
   * iterating.
   */
  @Nullable
  public Map<String, String> extendedFields() {
    return extendedFields;
  }

  /**
   * fragsMatched, id and score are primitives, so they read as 0 when the JSON lacks them.
   */
  public int fragsMatched() {
    return fragsMatched;
  }

  public long id() {
    return id;
  }

  @Nullable
  public String imageUrl() {
    return imageUrl;
  }

  @Nullable
  public String itemType() {
    return itemType;
  }

  @Nullable
  public String majorCategory() {
    return majorCategory;
  }

  /**
   * BigDecimal keeps the JSON decimal exactly, unlike the Float amounts in ProductInfo.
   */
  @Nullable
  public BigDecimal price() {
    return price;
  }

  /**
   * Returns the constant -1 without reading the probability field, so callers of this accessor
   * always get -1.
   */
  public double probability() {
    return -1d;
  }

  @Nullable
  public String productName() {
    return productName;
  }

  @Nullable
  public String rewardsGroup() {
    return rewardsGroup;
  }

  /**
   * Read from receipt_product_number; shortDescription likewise comes from
   * receipt_short_description.
   */
  @Nullable
  public String rpn() {
    return rpn;
  }

  public double score() {
    return score;
  }

  @Nullable
  public String sector() {
    return sector;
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

  public boolean storeBrand() {
    return storeBrand;
  }

  @Nullable
  public String subCategory() {
    return subCategory;
  }

  /**
   * Prints the probability field directly and labels shortDescription as receiptShortDescription,
   * after its JSON key.
   */
  @Override
  public String toString() {
    return "ProductIntelProduct{" +
        "department='" + department + '\'' +
        ", fragsMatched=" + fragsMatched +
        ", id=" + id +
        ", majorCategory='" + majorCategory + '\'' +
        ", probability=" + probability +
        ", score=" + score +
        ", subCategory='" + subCategory + '\'' +
        ", storeBrand=" + storeBrand +
        ", sector='" + sector + '\'' +
        ", price=" + price +
        ", brand='" + brand + '\'' +
        ", category='" + category + '\'' +
        ", blinkReceiptBrand='" + blinkReceiptBrand + '\'' +
        ", blinkReceiptCategory='" + blinkReceiptCategory + '\'' +
        ", rpn='" + rpn + '\'' +
        ", upc='" + upc + '\'' +
        ", imageUrl='" + imageUrl + '\'' +
        ", productName='" + productName + '\'' +
        ", size='" + size + '\'' +
        ", receiptShortDescription='" + shortDescription + '\'' +
        ", rewardsGroup='" + rewardsGroup + '\'' +
        ", competitorRewardsGroup='" + competitorRewardsGroup + '\'' +
        ", sensitive=" + sensitive +
        ", extendedFields=" + extendedFields +
        ", attributes=" + attributes +
        ", itemType='" + itemType + '\'' +
        '}';
  }

  @Nullable
  public String upc() {
    return upc;
  }

  /**
   * The unused-warning suppressions are there because no code in this class assigns these private
   * fields; they are only written by reflection during deserialization.
   */
  @SuppressWarnings("unused")
  @SerializedName("department")
  private String department;

  @SuppressWarnings("unused")
  @SerializedName("frags_matched")
  private int fragsMatched;

  @SuppressWarnings("unused")
  @SerializedName("id")
  private long id;

  @SuppressWarnings("unused")
  @SerializedName("major_category")
  private String majorCategory;

  /**
   * Declared final with -1. toString reads this field, while probability() returns its own -1
   * constant.
   */
  @SuppressWarnings("unused")
  @SerializedName("probability")
  private final double probability = -1;

  @SuppressWarnings("unused")
  @SerializedName("score")
  private double score;

  @SuppressWarnings("unused")
  @SerializedName("sub_category")
  private String subCategory;

  @SuppressWarnings("unused")
  @SerializedName("store_brand")
  private boolean storeBrand;

  @SuppressWarnings("unused")
  @SerializedName("sector")
  private String sector;

  @SuppressWarnings("unused")
  @SerializedName("price")
  private BigDecimal price;

  @SerializedName("brand")
  private String brand;

  @SerializedName("category")
  private String category;

  @SerializedName("br_brand")
  private String blinkReceiptBrand;

  @SerializedName("br_category")
  private String blinkReceiptCategory;

  @SerializedName("receipt_product_number")
  private String rpn;

  @SerializedName("upc")
  private String upc;

  @SerializedName("image_url")
  private String imageUrl;

  @SerializedName("product_name")
  private String productName;

  @SerializedName("size")
  private String size;

  @SerializedName("receipt_short_description")
  private String shortDescription;

  @SerializedName("rewards_group")
  private String rewardsGroup;

  @SerializedName("competitor_rewards_group")
  private String competitorRewardsGroup;

  /**
   * Read from is_sensitive; it is false when unset.
   */
  @SerializedName("is_sensitive")
  private boolean sensitive;

  @SerializedName("extended_fields")
  private Map<String, String> extendedFields;

  @SerializedName("attributes")
  private List<Map<String, String>> attributes;

  @SerializedName("item_type")
  private String itemType;
}
