/*
 * Runs raw-text retailer identification as a Callable. call() sends the text to the identification
 * service and, when a response comes back, hands it to a RawTextRetailerProcessor to pick a
 * merchant. It returns null when the service returns null or when the processor chooses no
 * retailer.
 */
package com.microblink.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.services.RawTextRetailer;
import com.microblink.internal.services.RawTextRetailerIdentificationServiceImpl;

import java.util.concurrent.Callable;

public final class RawTextRetailerCallable implements Callable<MerchantResult> {

	@NonNull
	private final String rawText;
	@NonNull private final RawTextRetailerIdentificationServiceImpl service;
	@NonNull
	private final RawTextRetailerProcessor processor;

    /**
     * Creates new instance of identification task for provided raw text
     *
     * @param rawText raw text to identify retailer from
     */
    public RawTextRetailerCallable(@NonNull Context context, @NonNull final String rawText) {
        this.rawText = rawText;
        service = new RawTextRetailerIdentificationServiceImpl(context);
        processor = new RawTextRetailerProcessor();
    }

	/**
	 * Takes the service and processor from the caller instead of creating them from a Context.
	 */
	public RawTextRetailerCallable(@NonNull final String rawText, @NonNull RawTextRetailerIdentificationServiceImpl service, @NonNull final RawTextRetailerProcessor processor) {
		this.rawText = rawText;
		this.service = service;
		this.processor = processor;
	}

    @Override
    public MerchantResult call() {
        final RawTextRetailer rawTextRetailer = service.identifyRetailer(rawText);
        if (rawTextRetailer != null) {
            return processor.process(rawTextRetailer);
        }
        return null;
    }
}
