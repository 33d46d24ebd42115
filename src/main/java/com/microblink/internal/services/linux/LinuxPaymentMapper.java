package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrPaymentMethod;

/**
 * Turns a payment line read by the OCR service into the SDK's OCR payment method.
 */
public final class LinuxPaymentMapper implements Mapper<OcrPaymentMethod, PaymentMethod> {

    @NonNull
    @Override
    public OcrPaymentMethod transform(@NonNull PaymentMethod paymentMethod) {
        final OcrPaymentMethod out = new OcrPaymentMethod();
        out.paymentMethod = TypeValueUtils.value(paymentMethod.method());
        out.paymentMethodConfidence = TypeValueUtils.confidence(paymentMethod.method());
        out.cardType = TypeValueUtils.value(paymentMethod.cardType());
        out.cardTypeConfidence = TypeValueUtils.confidence(paymentMethod.cardType());
        out.cardIssuer = TypeValueUtils.value(paymentMethod.cardIssuer());
        out.cardIssuerConfidence = TypeValueUtils.confidence(paymentMethod.cardIssuer());
        out.price = TypeValueUtils.value(paymentMethod.amount());
        out.priceConfidence = TypeValueUtils.confidence(paymentMethod.amount());
        return out;
    }
}
