package com.microblink.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.AdditionalLine;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;

/**
 * Maps one OCR additional line to an AdditionalLine; a line without text gives null.
 */
public final class AdditionalLineMapper implements Mapper<AdditionalLine, OcrAdditionalLine> {

    @Nullable
    @Override
    public AdditionalLine transform(@NonNull OcrAdditionalLine line) {
        if (StringUtils.isNullOrEmpty(line.lineText)) {
            return null;
        }
        return new AdditionalLine(
                TypeValueUtils.valueOf(line.type != null ? line.type : "", line.typeConfidence),
                TypeValueUtils.valueOf(line.lineText, line.textConfidence),
                line.lineNumber);
    }
}
