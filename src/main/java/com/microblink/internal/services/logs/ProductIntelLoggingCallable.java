/*
 * Sends product intel lookup results to a logging endpoint and reports the outcome as a string.
 * call flattens the results into one parameter map and posts it with a blocking Retrofit request.
 * It returns a success text, the server's error message, or the exception text, so exceptions come
 * back as text rather than being thrown.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;

import com.microblink.BlinkReceiptSdk;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.ProductIntelMapper;
import com.microblink.core.internal.services.ProductIntelLookupResults;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Response;

public final class ProductIntelLoggingCallable implements Callable<String> {

    @NonNull
    private final String id;

    @NonNull
    private final List<ProductIntelLookupResults> responses;

    public ProductIntelLoggingCallable(@NonNull String id, @NonNull List<ProductIntelLookupResults> responses) {
        this.id = id;
        this.responses = responses;
    }

    @NonNull
    @Override
    public String call() {
        try {
            // LinkedHashMap keeps the order in which parameters are added; if two results map to
            // the same key, the later one replaces the earlier.
            Map<String, String> parameters = new LinkedHashMap<>();

            if (!CollectionUtils.isNullOrEmpty(responses)) {
                for (int i = 0; i < responses.size(); i++) {
                    ProductIntelLookupResults result = responses.get(i);
                    // Each result is mapped with its list index, the SDK debug flag and the id
                    // shared by the whole batch.
                    parameters.putAll(ProductIntelMapper.toParameters(result, i, BlinkReceiptSdk.debug(), id));
                }
            }

            // execute blocks the calling thread, so call must run off the main thread; with a null
            // or empty list the request is still sent, with no parameters.
            Response<String> response = ServiceGenerator.getInstance().createService(LoggingRemoteService.class)
                    .log(parameters).execute();
            if (response.isSuccessful()) {
                return "Product intel service log success!";
            } else {
                return ServiceUtils.errorMessage(response.errorBody());
            }

        } catch (Exception e) {
            Timberland.e(e);
            return e.toString();
        }

    }
}
