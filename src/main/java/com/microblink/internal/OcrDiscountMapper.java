/*
 * Copies an OCR discount array into a new mutable ArrayList in the same order; an empty array
 * yields an empty list, the result is never null, and null elements are kept.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.internal.Mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.Nullable;

public final class OcrDiscountMapper implements Mapper<List<OcrDiscount>, OcrDiscount[]> {
    @Nullable
    @Override
    public List<OcrDiscount> transform(@NonNull final OcrDiscount[] value) {
        final List<OcrDiscount> retval = new ArrayList<>();
        if (value.length > 0) {
            retval.addAll(Arrays.asList(value));
        }
        return retval;
    }
}
