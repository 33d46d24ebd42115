/*
 * Converts a list of OCR products into core Products, one per non-null entry in input order, by
 * handing each to a ProductMapper built once in the constructor. Null entries are skipped, and a
 * null or empty input gives a new empty list.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.ScanOptions;
import com.microblink.core.Product;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;

import java.util.List;

import androidx.annotation.Nullable;

public final class OcrToProductMapper implements Mapper<List<Product>, List<OcrProduct>> {
    private final ProductMapper mapper;

    public OcrToProductMapper(@NonNull final ScanOptions scanOptions) {
        this(scanOptions, null);
    }

    public OcrToProductMapper(@NonNull final ScanOptions scanOptions,
                              @Nullable final List<Product> discounts) {
        // This mapper is passed in as well; discounts stays null when the single-argument
        // constructor is used.
        this.mapper = new ProductMapper(scanOptions, discounts, this);
    }

    @NonNull
    @Override
    public List<Product> transform(@NonNull final List<OcrProduct> value) {
        final List<Product> result = CollectionUtils.newArrayList();
        if (!CollectionUtils.isNullOrEmpty(value)) {
            for (final OcrProduct product : value) {
                if (product == null) {
                    continue;
                }
                result.add(mapper.transform(product));
            }
        }
        return result;
    }
}
