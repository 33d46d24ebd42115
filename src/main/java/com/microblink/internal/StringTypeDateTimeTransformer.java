package com.microblink.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.microblink.core.DateTime;
import com.microblink.core.StringType;
import com.microblink.core.internal.DateUtils;
import com.microblink.core.internal.Mapper;

/**
 * Builds a date-time from a (date, time) pair of typed strings with their confidences, the way
 * {@link OcrDateTransformer} does from the OCR strings; a missing half is left out.
 */
public final class StringTypeDateTimeTransformer implements Mapper<DateTime, Pair<StringType, StringType>> {
    @Nullable
    @Override
    public DateTime transform(@NonNull final Pair<StringType, StringType> dateTime) {
        StringType date = dateTime.first;
        StringType time = dateTime.second;
        return DateUtils.dateTimeFromSources(
                date != null ? date.value() : null, date != null ? date.confidence() : 0f,
                time != null ? time.value() : null, time != null ? time.confidence() : 0f);
    }
}
