/*
 * Top-level body of a product intelligence response as Gson parses it: a success flag, uid,
 * api_token and the per-line results list, read through accessors.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class ProductIntelResults {

  @SerializedName("api_token")
  private String token;

  @SerializedName("results")
  private List<ProductIntelResult> results;

  @SerializedName("success")
  private boolean success;

  /**
   * A primitive int, so it reads as 0 when the JSON has no uid.
   */
  @SerializedName("uid")
  private int uid;

  /**
   * Null when the response has no results key, so callers must handle both null and an empty list.
   */
  @Nullable
  public List<ProductIntelResult> results() {
    return results;
  }

  public boolean success() {
    return success;
  }

  @Override
  public String toString() {
    return "ProductIntelResults{" +
        "success=" + success +
        ", uid=" + uid +
        ", token='" + token + '\'' +
        ", results=" + results +
        '}';
  }

  @Nullable
  public String token() {
    return token;
  }

  public int uid() {
    return uid;
  }
}
