/*
 * Read-only model of one candidate product match. Gson fills it from JSON keys and callers read it
 * through accessors; the class has no setters. Primitive fields read as 0 or false when unset,
 * while object fields stay null, so callers must null-check strings, maps and price.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Map;

import androidx.annotation.Nullable;

public final class PossibleProduct {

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
   * A free-form string map taken as-is from extended_fields. It is null when the key is absent, so
   * check it before iterating.
   */
  @Nullable
  public Map<String, String> extendedFields() {
    return extendedFields;
  }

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
  public String majorCategory() {
    return majorCategory;
  }

  /**
   * BigDecimal keeps the JSON decimal exactly, unlike the Float amounts in ProductInfo and
   * Mailbox.
   */
  @Nullable
  public BigDecimal price() {
    return price;
  }

  /**
   * The field starts at -1, so if nothing overwrites it this returns -1 rather than 0. That
   * separates "not given" from a real zero probability.
   */
  public double probability() {
    return probability;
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

  /**
   * Read from the is_sensitive key; it is false when unset.
   */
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
   * Labels shortDescription as receiptShortDescription, matching its JSON key rather than the
   * field name.
   */
  @Override
  public String toString() {
    return "PossibleProduct{" +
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

  @SuppressWarnings("unused")
  @SerializedName("probability")
  private double probability = -1;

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

  @SerializedName("is_sensitive")
  private boolean sensitive;

  @SerializedName("extended_fields")
  private Map<String, String> extendedFields;
}
