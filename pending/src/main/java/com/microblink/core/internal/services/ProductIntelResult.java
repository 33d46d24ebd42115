package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.Timberland;

import java.util.List;

import unnamed.Nullable2;

import static com.microblink.core.internal.StringUtils.isNullOrEmpty;

/**
 * One line's lookup result. The index arrives as a string and is parsed on each call to
 * productIndex().
 */
public final class ProductIntelResult {

  /**
   * Sentinel returned whenever no usable index exists; it is negative so it cannot clash with a
   * valid list position.
   */
  public static final int INVALID_PRODUCT_INDEX = -10;

  @Nullable2
  public String fuzzyRpn() {
    return fuzzyRpn;
  }

  @Nullable2
  public String fuzzyRsd() {
    return fuzzyRsd;
  }

  @Nullable2
  public List<ProductIntelProduct> possibleMatches() {
    return possibleMatches;
  }

  @Nullable2
  public ProductIntelProduct product() {
    return product;
  }

  /**
   * product_index wins over index. Example: product_index "3" returns 3 even when index is "7";
   * both empty returns -10.
   */
  public int productIndex() {
    try {
      if (!isNullOrEmpty(productIndex)) {
        return Integer.parseInt(productIndex);
      } else if (!isNullOrEmpty(index)) {
        return Integer.parseInt(index);
      } else {
        return INVALID_PRODUCT_INDEX;
      }
    } catch (final Exception e) {
      Timberland.e(e);
    }
    return INVALID_PRODUCT_INDEX;
  }

  public boolean sensitive() {
    return sensitive;
  }

  @Nullable2
  public List<ProductIntelResult> subproducts() {
    return subproducts;
  }

  @Nullable2
  public List<ProductIntelProduct> suggestions() {
    return suggestions;
  }

  @Override
  public String toString() {
    return "ProductIntelResult{" +
        "index='" + index + '\'' +
        ", productIndex='" + productIndex + '\'' +
        ", suggestions=" + suggestions +
        ", product=" + product +
        ", possibleMatches=" + possibleMatches +
        ", sensitive=" + sensitive +
        ", fuzzyRsd='" + fuzzyRsd + '\'' +
        ", fuzzyRpn='" + fuzzyRpn + '\'' +
        ", subproducts=" + subproducts +
        '}';
  }

  @SerializedName("index")
  @Nullable2 private String index;

  @SerializedName("product_index")
  @Nullable2 private String productIndex;

  @SerializedName("similar_products")
  @Nullable2
  private List<ProductIntelProduct> suggestions;

  @SerializedName("product_data")
  @Nullable2
  private ProductIntelProduct product;

  @SerializedName("possible_matches")
  @Nullable2 private List<ProductIntelProduct> possibleMatches;

  @SerializedName("is_sensitive")
  private boolean sensitive;

  @SerializedName("fuzzy_rsd")
  @Nullable2 private String fuzzyRsd;

  @SerializedName("fuzzy_rpn")
  @Nullable2 private String fuzzyRpn;

  /**
   * Nested results have the same shape and are not annotated nullable; it stays null when the key
   * is absent.
   */
  @SerializedName("subproducts")
  private List<ProductIntelResult> subproducts;
}
