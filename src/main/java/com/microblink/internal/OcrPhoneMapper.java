/*
 * Uses only the first OCR phone's text, wrapped as a StringType, ignoring any later entries; an
 * empty array gives null.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.StringType;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.TypeValueUtils;

import androidx.annotation.Nullable;

public final class OcrPhoneMapper implements Mapper<StringType, OcrPhone[]> {
    @Nullable
    @Override
    public StringType transform(@NonNull final OcrPhone[] value) {
        if (value.length > 0) {
            return TypeValueUtils.valueOf(value[0].itemText);
        } else {
            return null;
        }
    }
}
