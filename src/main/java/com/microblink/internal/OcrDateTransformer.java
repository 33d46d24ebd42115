/*
 * Builds a DateTime from an OCR result by handing its separate date and time strings and their
 * confidences to DateUtils; the result may be null.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.OcrResult;
import com.microblink.core.DateTime;
import com.microblink.core.internal.DateUtils;
import com.microblink.core.internal.Mapper;

import androidx.annotation.Nullable;

public final class OcrDateTransformer implements Mapper<DateTime, OcrResult> {
    @Nullable
    @Override
    public DateTime transform(@NonNull final OcrResult ocrResult) {
        return DateUtils.dateTimeFromSources(ocrResult.date, ocrResult.dateConfidence, ocrResult.time, ocrResult.timeConfidence);
    }
}
