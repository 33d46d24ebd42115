/*
 * Immutable set of lookup parameters: description and product number, a line index, optional unit
 * and full prices, sub-product strings, prefix and postfix text, two confidences and a weight
 * flag. Values are collected in the mutable nested Builder through chained setters. build() hands
 * the builder to the constructor, which copies each field through the Builder's static getters.
 * Fields never set keep Java defaults: null for references, 0 for numbers and false for hasWeight.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.annotation.Nullable;

public final class LookupSearch {

    @Nullable
    public final String description;
    @Nullable
    public final String productNumber;
    /**
     * Plain int, so an unset line reads as 0 and cannot be told apart from an explicit 0.
     */
    public final int line;
    /**
     * Boxed Float, so an absent price stays null instead of 0.0; the same holds for fullPrice.
     */
    @Nullable
    public final Float unitPrice;
    @Nullable
    public final Float fullPrice;

    /**
     * Marked non-null, but the Builder gives it no default, so callers must call subProductsRsd
     * before build() for the annotation to hold.
     */
    @NonNull
    public final List<String> subProductsRsd;
    public final String rsdPrefix;
    public final String rsdPostfix;
    /**
     * Stored as given; nothing in this class checks the range of either confidence.
     */
    public final float rsdConfidence;
    public final float rpnConfidence;
    public final boolean hasWeight;

    /**
     * Public, so it can also be called directly with a Builder. It reads the builder's state at
     * this moment, and later setter calls do not change the result.
     */
    public LookupSearch(@NonNull Builder builder) {
        this.description = Builder.getDescription(builder);
        this.productNumber = Builder.getProductNumber(builder);
        this.line = Builder.getLine(builder);
        this.unitPrice = Builder.getUnitPrice(builder);
        this.fullPrice = Builder.getFullPrice(builder);
        // Only the list reference is taken, so this object and the Builder share one list, and
        // later changes to that list show through here.
        this.subProductsRsd = Builder.getSubProductsRsd(builder);
        this.rsdPrefix = Builder.getRsdPrefix(builder);
        this.rsdPostfix = Builder.getRsdPostfix(builder);
        this.rsdConfidence = Builder.getRsdConfidence(builder);
        this.rpnConfidence = Builder.getRpnConfidence(builder);
        this.hasWeight = Builder.getHasWeight(builder);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public String description() {
        return description;
    }

    @Nullable
    public Float fullPrice() {
        return fullPrice;
    }

    public boolean hasWeight() {
        return hasWeight;
    }

    public int line() {
        return line;
    }

    @Nullable
    public String productNumber() {
        return productNumber;
    }

    public float rpnConfidence() {
        return rpnConfidence;
    }

    public float rsdConfidence() {
        return rsdConfidence;
    }

    public String rsdPostfix() {
        return rsdPostfix;
    }

    public String rsdPrefix() {
        return rsdPrefix;
    }

    @NonNull
    public List<String> subProductsRsd() {
        return subProductsRsd;
    }

    /**
     * Prints every field, with null text shown as null inside quotes.
     */
    @Override
    public String toString() {
        return "LookupSearch{" +
                "description='" + description + '\'' +
                ", productNumber='" + productNumber + '\'' +
                ", line=" + line +
                ", unitPrice=" + unitPrice +
                ", fullPrice=" + fullPrice +
                ", subProductsRsd=" + subProductsRsd +
                ", rsdPrefix='" + rsdPrefix + '\'' +
                ", rsdPostfix='" + rsdPostfix + '\'' +
                ", rsdConfidence=" + rsdConfidence +
                ", rpnConfidence=" + rpnConfidence +
                ", hasWeight=" + hasWeight +
                '}';
    }

    @Nullable
    public Float unitPrice() {
        return unitPrice;
    }

    /**
     * Mutable holder with public fields whose setters return the same builder for chaining. One
     * builder can be built several times, and each call gives a separate LookupSearch from its
     * state at that time.
     */
    public static class Builder {
        @Nullable
        public String description;
        @Nullable
        public String productNumber;
        public boolean hasWeight;
        public int line;
        @Nullable
        public Float unitPrice;
        @Nullable
        public Float fullPrice;

        @NonNull
        public List<String> subProductsRsd;
        public String rsdPrefix;
        public String rsdPostfix;
        public float rsdConfidence;
        public float rpnConfidence;

        public Builder() {

        }

        /**
         * The static getters are the read path the LookupSearch constructor uses, one per field.
         */
        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static String getProductNumber(Builder builder) {
            return builder.productNumber;
        }

        public static boolean getHasWeight(Builder builder) {
            return builder.hasWeight;
        }

        public static int getLine(Builder builder) {
            return builder.line;
        }

        public static Float getUnitPrice(Builder builder) {
            return builder.unitPrice;
        }

        public static Float getFullPrice(Builder builder) {
            return builder.fullPrice;
        }

        public static List<String> getSubProductsRsd(Builder builder) {
            return builder.subProductsRsd;
        }

        public static String getRsdPrefix(Builder builder) {
            return builder.rsdPrefix;
        }

        public static String getRsdPostfix(Builder builder) {
            return builder.rsdPostfix;
        }

        public static float getRsdConfidence(Builder builder) {
            return builder.rsdConfidence;
        }

        public static float getRpnConfidence(Builder builder) {
            return builder.rpnConfidence;
        }

        public Builder description(@Nullable String description) {
            this.description = description;
            return this;
        }

        public Builder fullPrice(@Nullable Float fullPrice) {
            this.fullPrice = fullPrice;
            return this;
        }

        public Builder hasWeight(boolean hasWeight) {
            this.hasWeight = hasWeight;
            return this;
        }

        public Builder line(int line) {
            this.line = line;
            return this;
        }

        public Builder productNumber(@Nullable String productNumber) {
            this.productNumber = productNumber;
            return this;
        }

        public Builder rpnConfidence(float rpnConfidence) {
            this.rpnConfidence = rpnConfidence;
            return this;
        }

        public Builder rsdConfidence(float rsdConfidence) {
            this.rsdConfidence = rsdConfidence;
            return this;
        }

        public Builder rsdPostfix(String rsdPostfix) {
            this.rsdPostfix = rsdPostfix;
            return this;
        }

        public Builder rsdPrefix(String rsdPrefix) {
            this.rsdPrefix = rsdPrefix;
            return this;
        }

        /**
         * Stores the caller's list itself, not a copy.
         */
        public Builder subProductsRsd(@NonNull List<String> subProductsRsd) {
            this.subProductsRsd = subProductsRsd;
            return this;
        }

        public Builder unitPrice(@Nullable Float unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        /**
         * No validation happens here; any combination of set and unset fields produces a
         * LookupSearch.
         */
        @NonNull
        public LookupSearch build() {
            return new LookupSearch(this);
        }
    }
}
