package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.internal.StringUtils;

/**
 * Tells whether two reads of a product line are the same product: the same line, and the same
 * SKU or, where a SKU is missing, the same description.
 */
public final class OcrSubproductMatcher {

    public boolean productsMatch(@NonNull OcrProduct first, @NonNull OcrProduct second) {
        if (first.line != second.line) {
            return false;
        }
        if (!StringUtils.isNullOrEmpty(first.sku) && !StringUtils.isNullOrEmpty(second.sku)) {
            return first.sku.equals(second.sku);
        }
        return !StringUtils.isNullOrEmpty(first.description) && first.description.equalsIgnoreCase(second.description);
    }
}
