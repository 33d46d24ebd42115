package com.microblink;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductSummaryDigest;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Source of product lookups for batches of OCR products.
 */
public interface ProductLookup {
    /**
     * Asynchronously executes product lookup with the given parameters.
     *
     * @param items List of products
     * @param bannerId Banner ID of the merchant
     * @param stateOrProvinceAbbreviation state or province abbreviation
     * @param city City
     * @param productCategoryRescan product category rescan
     * @return {@link Task} which will return product lookup results on success.
     */
    @NonNull
    Task<ProductSummaryDigest> products(
        @NonNull List<OcrProduct> items,
        int bannerId,
        @Nullable String stateOrProvinceAbbreviation,
        @Nullable String city,
        boolean productCategoryRescan,
        boolean minimalRequest
    );
}
