/*
 * Declares three blocking lookups: aggregated e-receipt results for a batch of requests, a frame
 * image by identifier, and receipt information by identifier. Each result may be null.
 */
package com.microblink.core.internal.services;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.annotation.Nullable;

public interface ReceiptService {

    @Nullable
    List<EReceipt> aggregateResults(@NonNull List<AggregateRequest> requests);

    @Nullable
    Bitmap frame(@NonNull String blinkReceiptId);

    @Nullable
    ReceiptInfo information(@NonNull String blinkReceiptId);
}
