/*
 * Converts a list of OCR additional lines into core additional lines, one entry at a time, through
 * a single AdditionalLineMapper.
 */
package com.microblink.internal;

import com.microblink.core.AdditionalLine;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class AdditionalLinesMapper implements Mapper<List<AdditionalLine>, List<OcrAdditionalLine>> {

    @Nullable
    @Override
    public List<AdditionalLine> transform(@Nullable final List<OcrAdditionalLine> ocrAdditionalLines) {
        // Null and empty input both return null rather than an empty list, so callers must
        // null-check the result.
        if (!CollectionUtils.isNullOrEmpty(ocrAdditionalLines)) {
            final List<AdditionalLine> ref = new ArrayList<AdditionalLine>();
            final AdditionalLineMapper mapper = new AdditionalLineMapper();
            for (OcrAdditionalLine ocrAdditionalLine:ocrAdditionalLines) {
                final AdditionalLine additionalLine = mapper.transform(ocrAdditionalLine);
                // Entries the single-line mapper rejects are dropped; three inputs with one null
                // result give a list of two.
                if (additionalLine != null) {
                    ref.add(additionalLine);
                }
            }
            return ref;
        }
        return null;
    }
}
