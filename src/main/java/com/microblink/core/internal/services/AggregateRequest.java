package com.microblink.core.internal.services;

import androidx.annotation.Nullable;

/**
 * One order whose e-receipt is asked for: the scan it belongs to, the merchant and the order
 * number.
 */
public final class AggregateRequest {

    @Nullable
    private final String blinkReceiptId;

    @Nullable
    private final String merchantName;

    @Nullable
    private final String orderNumber;

    public AggregateRequest(@Nullable String blinkReceiptId, @Nullable String merchantName, @Nullable String orderNumber) {
        this.blinkReceiptId = blinkReceiptId;
        this.merchantName = merchantName;
        this.orderNumber = orderNumber;
    }

    @Nullable
    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    @Nullable
    public String merchantName() {
        return merchantName;
    }

    @Nullable
    public String orderNumber() {
        return orderNumber;
    }
}
