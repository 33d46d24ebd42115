/*
 * Mutable holder that ties together an OCR product, its product-intelligence result and the
 * Product built from them. Each setter returns this, so calls can be chained, and every field may
 * be null.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.Product;
import com.microblink.core.internal.services.ProductIntelResult;

import androidx.annotation.Nullable;

public final class ProductSummary {

    @Nullable
    private OcrProduct ocrProduct;
    @Nullable
    private Product product;
    @Nullable
    private ProductIntelResult productResult;


    @Nullable
    public OcrProduct ocrProduct() {
        return ocrProduct;
    }

    @Nullable
    public Product product() {
        return product;
    }

    @Nullable
    public ProductIntelResult result() {
        return productResult;
    }

    /**
     * The setters overwrite values without checks and return the same instance, so a summary
     * shared between callers changes for all of them.
     */
    @NonNull
    public ProductSummary ocrProduct(@Nullable OcrProduct ocrProduct) {
        this.ocrProduct = ocrProduct;
        return this;
    }

    @NonNull
    public ProductSummary product(@Nullable Product product) {
        this.product = product;
        return this;
    }

    @NonNull
    public ProductSummary result(@Nullable ProductIntelResult productResult) {
        this.productResult = productResult;
        return this;
    }

    @Override
    @NonNull
    public String toString() {
        return "ProductSummary{" +
                "ocrProduct=" + ocrProduct +
                ", productResult=" + productResult +
                ", product=" + product +
                '}';
    }
}
