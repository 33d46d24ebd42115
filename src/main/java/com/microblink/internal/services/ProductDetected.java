/*
 * Mutable holder pairing a product summary with its lookup status, which starts as PENDING until a
 * caller assigns another value.
 */
package com.microblink.internal.services;

import com.microblink.internal.ProductSummary;

import androidx.annotation.Nullable;

public final class ProductDetected {

    @Nullable
    public ProductSummary product;

    @Nullable
    public LookupStatus lookupStatus = LookupStatus.PENDING;

    @Override
    public String toString() {
        return "ProductDetected{" +
                "product=" + product +
                ", lookupStatus=" + lookupStatus +
                '}';
    }
}
