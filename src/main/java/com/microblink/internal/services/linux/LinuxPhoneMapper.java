package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.microblink.core.StringType;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrPhone;

/**
 * Turns a phone number read by the OCR service into the SDK's OCR phone.
 */
public final class LinuxPhoneMapper implements Mapper<OcrPhone, StringType> {

    @NonNull
    @Override
    public OcrPhone transform(@NonNull StringType phone) {
        final OcrPhone out = new OcrPhone();
        out.itemText = TypeValueUtils.value(phone);
        out.confidence = TypeValueUtils.confidence(phone);
        return out;
    }
}
