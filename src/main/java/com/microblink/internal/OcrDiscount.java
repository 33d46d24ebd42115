/*
 * Mutable holder for one discount line read by OCR: description, price, SKU and discount type with
 * their confidences, the discount's own line, the line of the related product, and optional prefix
 * and postfix texts with confidences.
 */
package com.microblink.internal;

import androidx.annotation.Nullable;

public final class OcrDiscount  {
    public String description;
    public float descriptionConfidence;
    public int line;
    public float price;
    public float priceConfidence;
    public String discountType;
    public String sku;
    public float skuConfidence;
    public int relatedProductLineNumber;

    @Nullable
    public String skuPrefix;

    public float skuPrefixConfidence;

    @Nullable
    public String skuPostfix;

    public float skuPostfixConfidence;

    @Nullable
    public String descriptionPrefix;

    public float descriptionPrefixConfidence;

    @Nullable
    public String descriptionPostfix;

    public float descriptionPostfixConfidence;

    @Override
    public String toString() {
        // The prefix and postfix fields, with their confidences, are left out of this text.
        return "OcrDiscount{" +
                "description='" + description + '\'' +
                ", descriptionConfidence=" + descriptionConfidence +
                ", line=" + line +
                ", price=" + price +
                ", discountType='" + discountType + '\'' +
                ", sku='" + sku + '\'' +
                ", skuConfidence=" + skuConfidence +
                ", priceConfidence=" + priceConfidence +
                ", relatedProductLineNumber=" + relatedProductLineNumber +
                '}';
    }
}
