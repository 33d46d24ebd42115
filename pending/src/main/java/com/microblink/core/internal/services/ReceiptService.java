package com.microblink.core.internal.services;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Nullable2;

/**
 * Blocking lookups; each call returns null on failure instead of throwing.
 */
public interface ReceiptService {

    @Nullable2
    List<EReceipt> aggregateResults(@NonNull List<AggregateRequest> requests);

    @Nullable2
    Bitmap frame(@NonNull String blinkReceiptId);

    @Nullable2
    ReceiptInfo information(@NonNull String blinkReceiptId);
}
