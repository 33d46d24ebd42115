/*
 * Connects a scanned Receipt to the duplicate search by copying its fields into SearchParameters.
 * It runs the blocking DuplicateSearchService call on an Executor the caller supplies and returns
 * the result as a Play services Task. The public constructor always wires in
 * DuplicateSearchServiceImpl.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.Receipt;
import com.microblink.core.DateTime;
import com.microblink.core.Product;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

public final class DuplicatesRepository {

    @NonNull
    private final DuplicateSearchService service;

    public DuplicatesRepository() {
        this(new DuplicateSearchServiceImpl());
    }


    /**
     * Kept private, so code outside this class can only create instances through the no-argument
     * constructor.
     */
    private DuplicatesRepository(@NonNull final DuplicateSearchService service) {
        this.service = service;
    }

    /**
     * The receipt is read inside the task on the executor's thread, not when duplicate is called.
     * Date and time both come from purchaseDateTime and are null when it is null. Barcode and
     * receiptDateTime are never set here, so no barcode key is sent. An exception thrown inside
     * the callable fails the returned Task, while a failed search returns an EMPTY response.
     */
    @NonNull
    public Task<DuplicateSearchResponse> duplicate(@NonNull final Executor executor,
                                                   @NonNull final Receipt receipt,
                                                   @NonNull final List<Product> products,
                                                   final float merchantConfidence,
                                                   @Nullable final Map<String, String> fraudData,
                                                   @Nullable final Map<String, String> merchantDetectionResults) {
        return Tasks.call(executor, () -> {
            final DateTime receiptDateTime = receipt.purchaseDateTime();
            return service.execute(SearchParameters.newBuilder()
                    .blinkReceiptId(receipt.blinkReceiptId())
                    .phoneNumber(receipt.storePhone())
                    .zipCode(receipt.storeZip())
                    .total(receipt.total())
                    .last4CreditCard(receipt.last4Digits())
                    .time(receiptDateTime != null ? receiptDateTime.time() : null)
                    .transactionId(receipt.transactionId())
                    .cashierId(receipt.cashierId())
                    .merchantName(receipt.merchantName())
                    .registerId(receipt.registerId())
                    .products(products)
                    .date(receiptDateTime != null ? receiptDateTime.date() : null)
                    .fraudData(fraudData)
                    .merchantConfidence(merchantConfidence)
                    .screenFound(receipt.foundScreen())
                    .merchantDetectionResults(merchantDetectionResults)
                    .build());
        });
    }
}
