/*
 * Picks the first OCR result in the map whose date can be read and turns it into an InvertedText.
 * Map iteration order decides which frame is used. An exception on one entry is logged and the
 * next entry is tried.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.DateTime;
import com.microblink.core.StringType;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.PricingUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrDateTransformer;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrProduct;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

final class InvertedTextOcrTransformer implements Mapper<InvertedText, Map<Integer, OcrResult>> {

    @Nullable
    @Override
    public InvertedText transform(@NonNull Map<Integer, OcrResult> frames) {
        // A null or empty map gives null.
        if (CollectionUtils.isNullOrEmpty(frames)) return null;

        for (Map.Entry<Integer, OcrResult> entry : frames.entrySet()) {
            try {
                OcrResult ocr = entry.getValue();
                // OcrDateTransformer supplies both date and time; a null DateTime leaves both
                // null, so that entry cannot be chosen.
                DateTime dateTime = new OcrDateTransformer().transform(ocr);
                StringType date = dateTime != null ? dateTime.date() : null;
                StringType time = dateTime != null ? dateTime.time() : null;
                // The product and discount arrays are wrapped by Arrays.asList, not copied; a null
                // array stays null.
                List<OcrProduct> products = ocr.products != null ? Arrays.asList(ocr.products) : null;
                List<OcrDiscount> discounts = ocr.discounts != null ? Arrays.asList(ocr.discounts) : null;

                if (!StringUtils.isNullOrEmpty(TypeValueUtils.value(date))) {
                    // The total is kept only when PricingUtils.valid accepts it, paired with its
                    // confidence; otherwise it is null while the date and the lists are still
                    // returned.
                    return new InvertedText(date, time, PricingUtils.valid(ocr.total) ?
                            TypeValueUtils.valueOf(ocr.total, ocr.totalConfidence) : null, products, discounts);
                }

            } catch (Exception e) {
                Timberland.e(e);
            }

        }

        return null;
    }

}
