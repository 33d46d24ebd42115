/*
 * Wraps one product lookup outcome. It holds the parsed ProductIntelResults plus request metadata:
 * HTTP status code, duration, request parameters, raw response text and any throwable. data is
 * fixed at construction, while the metadata fields are public and also have fluent setters that
 * return this for chaining.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import java.util.Map;

import androidx.annotation.Nullable;

public final class ProductIntelLookupResults {

  @NonNull
  public final ProductIntelResults data;

  public int statusCode;
  public long duration;
  @Nullable public Throwable throwable;
  @Nullable
  public Map<String, String> parameters;
  @Nullable
  public String raw;

  public ProductIntelLookupResults() {
    // Delegates with an empty ProductIntelResults, so data is never null even when no response was
    // parsed.
    this(new ProductIntelResults());
  }

  public long duration() {
    return duration;
  }

  @Nullable
  public Map<String, String> parameters() {
    return parameters;
  }

  @Nullable
  public String raw() {
    return raw;
  }

  public int statusCode() {
    return statusCode;
  }

  /**
   * Stores the failure alongside whatever statusCode and data already hold; it does not clear
   * them.
   */
  @NonNull
  public ProductIntelLookupResults throwable(@Nullable final Throwable throwable) {
    this.throwable = throwable;
    return this;
  }

  public ProductIntelLookupResults(@NonNull final ProductIntelResults data) {
    this.data = data;
  }

  @NonNull
  public ProductIntelLookupResults duration(final long duration) {
    this.duration = duration;
    return this;
  }

  @NonNull
  public ProductIntelLookupResults parameters(@Nullable final Map<String, String> parameters) {
    this.parameters = parameters;
    return this;
  }

  @NonNull
  public ProductIntelLookupResults raw(@Nullable final String raw) {
    this.raw = raw;
    return this;
  }

  @NonNull
  public ProductIntelLookupResults statusCode(final int statusCode) {
    this.statusCode = statusCode;
    return this;
  }

  @Nullable
  public Throwable throwable() {
    return throwable;
  }

  @NonNull
  public ProductIntelResults data() {
    return data;
  }

  /**
   * Omits raw, so a long response text does not show up in this string; the label reads
   * IntelligenceLookupResults.
   */
  @Override
  public String toString() {
    return "IntelligenceLookupResults{" +
        "data=" + data +
        ", statusCode=" + statusCode +
        ", duration=" + duration +
        ", throwable=" + throwable +
        ", parameters=" + parameters +
        '}';
  }
}
