/*
 * Holds the lookup answer for one receipt line. It carries the matched product, similar products,
 * possible matches, fuzzy-match strings and nested subproduct results of the same type.
 * productIndex works out the line's position from two string keys: it prefers product_index over
 * index and falls back to INVALID_PRODUCT_INDEX.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.Timberland;

import java.util.List;

import androidx.annotation.Nullable;

import static com.microblink.core.internal.StringUtils.isNullOrEmpty;

public final class ProductIntelResult {

  /**
   * Returned by productIndex whenever no index can be read, including on a parse failure; callers
   * should compare against this constant.
   */
  public static final int INVALID_PRODUCT_INDEX = -10;

  @Nullable
  public String fuzzyRpn() {
    return fuzzyRpn;
  }

  @Nullable
  public String fuzzyRsd() {
    return fuzzyRsd;
  }

  @Nullable
  public List<ProductIntelProduct> possibleMatches() {
    return possibleMatches;
  }

  @Nullable
  public ProductIntelProduct product() {
    return product;
  }

  /**
   * product_index "3" gives 3. An empty or null product_index with index "5" gives 5. A
   * non-numeric value such as "x" throws NumberFormatException, which is logged before returning
   * -10. A present but unparsable product_index does not fall back to index.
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

  @Nullable
  public List<ProductIntelResult> subproducts() {
    return subproducts;
  }

  @Nullable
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

  /**
   * Both index keys arrive as strings and are parsed again on every productIndex call, not during
   * deserialization.
   */
  @SerializedName("index")
  @Nullable private String index;

  @SerializedName("product_index")
  @Nullable private String productIndex;

  /**
   * Read from similar_products and product_data; the accessors are named suggestions and product.
   */
  @SerializedName("similar_products")
  @Nullable
  private List<ProductIntelProduct> suggestions;

  @SerializedName("product_data")
  @Nullable
  private ProductIntelProduct product;

  @SerializedName("possible_matches")
  @Nullable private List<ProductIntelProduct> possibleMatches;

  @SerializedName("is_sensitive")
  private boolean sensitive;

  @SerializedName("fuzzy_rsd")
  @Nullable private String fuzzyRsd;

  @SerializedName("fuzzy_rpn")
  @Nullable private String fuzzyRpn;

  /**
   * Nested results of the same type, each with its own product index and matches; the list may be
   * null.
   */
  @SerializedName("subproducts")
  private List<ProductIntelResult> subproducts;
}
