package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrDiscount;

/**
 * Turns a discount line read by the OCR service into the SDK's OCR discount.
 */
public final class LinuxDiscountMapper implements Mapper<OcrDiscount, Discount> {

    @NonNull
    @Override
    public OcrDiscount transform(@NonNull Discount discount) {
        final OcrDiscount out = new OcrDiscount();
        out.line = discount.line();
        out.description = TypeValueUtils.value(discount.description());
        out.descriptionConfidence = TypeValueUtils.confidence(discount.description());
        out.sku = TypeValueUtils.value(discount.sku());
        out.skuConfidence = TypeValueUtils.confidence(discount.sku());
        out.price = TypeValueUtils.value(discount.price());
        out.priceConfidence = TypeValueUtils.confidence(discount.price());
        out.discountType = TypeValueUtils.value(discount.type());
        return out;
    }
}
