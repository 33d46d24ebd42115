package com.microblink.internal.services;

import com.microblink.internal.ProductSummary;

import unnamed.Nullable2;

/**
 * Holds a detected product and its lookup state, which starts as PENDING until changed.
 */
public final class ProductDetected {

    @Nullable2
    public ProductSummary product;

    @Nullable2
    public LookupStatus lookupStatus = LookupStatus.PENDING;

    @Override
    public String toString() {
        return "ProductDetected{" +
                "product=" + product +
                ", lookupStatus=" + lookupStatus +
                '}';
    }
}
