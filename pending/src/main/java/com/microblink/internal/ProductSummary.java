package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.Product;
import com.microblink.core.internal.services.ProductIntelResult;

import unnamed.Nullable2;

/**
 * Mutable holder tying an OCR product, its intel result and the built Product together; any part
 * may be null and setters return this for chaining.
 */
public final class ProductSummary {

    @Nullable2
    private OcrProduct ocrProduct;
    @Nullable2
    private Product product;
    @Nullable2
    private ProductIntelResult productResult;


    @Nullable2
    public OcrProduct ocrProduct() {
        return ocrProduct;
    }

    @Nullable2
    public Product product() {
        return product;
    }

    @Nullable2
    public ProductIntelResult result() {
        return productResult;
    }

    /**
     * Setters replace the field in place, so a shared summary changes for every holder.
     */
    @NonNull
    public ProductSummary ocrProduct(@Nullable2 OcrProduct ocrProduct) {
        this.ocrProduct = ocrProduct;
        return this;
    }

    @NonNull
    public ProductSummary product(@Nullable2 Product product) {
        this.product = product;
        return this;
    }

    @NonNull
    public ProductSummary result(@Nullable2 ProductIntelResult productResult) {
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
