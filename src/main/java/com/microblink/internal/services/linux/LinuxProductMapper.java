package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrProduct;

/**
 * Turns a product line read by the OCR service into the SDK's OCR product: the receipt
 * description (rsd) and product number (rpn) with their confidences, the prices, quantity and
 * unit of measure, and the info lines under it. A price the service did not read keeps the OCR
 * product's "no value" default.
 */
public final class LinuxProductMapper implements Mapper<OcrProduct, Product> {

    @NonNull
    @Override
    public OcrProduct transform(@NonNull Product product) {
        final OcrProduct out = new OcrProduct();
        out.line = product.line();
        out.description = TypeValueUtils.value(product.rsd());
        out.descriptionConfidence = TypeValueUtils.confidence(product.rsd());
        out.sku = TypeValueUtils.value(product.rpn());
        out.skuConfidence = TypeValueUtils.confidence(product.rpn());
        out.price = TypeValueUtils.value(product.price());
        out.priceConfidence = TypeValueUtils.confidence(product.price());
        if (product.totalPrice() != null) {
            out.totalPrice = product.totalPrice().value();
            out.totalPriceConfidence = product.totalPrice().confidence();
        }
        if (product.fullPrice() != null) {
            out.fullPrice = product.fullPrice().value();
            out.fullPriceConfidence = product.fullPrice().confidence();
        }
        out.quantity = TypeValueUtils.value(product.quantity());
        out.quantityConfidence = TypeValueUtils.confidence(product.quantity());
        out.uom = TypeValueUtils.value(product.uom());
        out.uomConfidence = TypeValueUtils.confidence(product.uom());
        out.uomPrice = TypeValueUtils.value(product.uomPrice());
        out.uomPriceConfidence = TypeValueUtils.confidence(product.uomPrice());
        out.ignored = product.ignored();
        out.notEligible = product.notEligible();
        if (product.infoLines() != null) {
            out.infoLines = new LinuxInfoLinesMapper().transform(product.infoLines());
        }
        return out;
    }
}
