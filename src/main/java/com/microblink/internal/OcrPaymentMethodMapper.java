/*
 * Copies an OCR payment method array into a new mutable ArrayList in the same order; an empty
 * array yields an empty list and null elements are kept.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.internal.Mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OcrPaymentMethodMapper implements Mapper<List<OcrPaymentMethod>, OcrPaymentMethod[]> {
    @NonNull
    @Override
    public List<OcrPaymentMethod> transform(@NonNull final OcrPaymentMethod[] value) {
        final List<OcrPaymentMethod> retval = new ArrayList<>();
        if (value.length > 0) {
            retval.addAll(Arrays.asList(value));
        }
        return retval;
    }
}
