/*
 * Converts OCR payment-method records into PaymentMethod values, pairing each raw field with its
 * confidence score. For each input element, in input order, the method name, card type and card
 * issuer become StringType values through TypeValueUtils, and the price becomes a FloatType.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.PaymentMethod;
import com.microblink.core.StringType;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.TypeValueUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class PaymentMethodsMapper implements Mapper<List<PaymentMethod>, List<OcrPaymentMethod>> {
    @Nullable
    @Override
    public List<PaymentMethod> transform(@NonNull List<OcrPaymentMethod> paymentMethods) {
        List<PaymentMethod> mappedPaymentMethods = new ArrayList<>();

        // A null or empty input yields null rather than an empty list, so callers must check for
        // null; the list allocated above is dropped in that case.
        if (CollectionUtils.isNullOrEmpty(paymentMethods)) {
            return null;
        }

        for (OcrPaymentMethod paymentMethod : paymentMethods) {
            StringType mappedPaymentMethod = TypeValueUtils.valueOf(paymentMethod.paymentMethod, paymentMethod.paymentMethodConfidence);
            StringType mappedCardType = TypeValueUtils.valueOf(paymentMethod.cardType, paymentMethod.cardTypeConfidence);
            StringType mappedCardIssuer = TypeValueUtils.valueOf(paymentMethod.cardIssuer, paymentMethod.cardIssuerConfidence);
            // The price is wrapped directly together with its confidence, while the three string
            // fields go through TypeValueUtils.valueOf.
            FloatType mappedPrice = new FloatType(paymentMethod.price, paymentMethod.priceConfidence);

            PaymentMethod mappedMethod = new PaymentMethod(mappedPaymentMethod, mappedCardType, mappedCardIssuer, mappedPrice);
            mappedPaymentMethods.add(mappedMethod);
        }

        return mappedPaymentMethods;
    }
}
