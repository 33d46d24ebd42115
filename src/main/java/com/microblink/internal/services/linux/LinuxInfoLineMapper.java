/*
 * Copies one InfoLine into a new OcrAdditionalLine, splitting each StringType into a value and a
 * confidence through TypeValueUtils.
 */
package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.microblink.core.StringType;
import com.microblink.core.internal.Mapper;
import com.microblink.internal.OcrAdditionalLine;

import androidx.annotation.Nullable;

import static com.microblink.core.internal.TypeValueUtils.confidence;
import static com.microblink.core.internal.TypeValueUtils.value;

public final class LinuxInfoLineMapper implements Mapper<OcrAdditionalLine, InfoLine> {

    @Nullable
    @Override
    public OcrAdditionalLine transform(@NonNull InfoLine in) {
        // A new object is built and returned on every call, so despite the annotation this never
        // returns null; fields whose source is null keep the OcrAdditionalLine defaults.
        OcrAdditionalLine out = new OcrAdditionalLine();

        out.lineNumber = in.line();

        StringType text = in.text();
        if (text != null) {
            out.lineText = value(text);
            out.textConfidence = confidence(text);
        }

        StringType type = in.type();
        if (type != null) {
            out.type = value(type);
            out.typeConfidence = confidence(type);
        }
        return out;
    }
}
