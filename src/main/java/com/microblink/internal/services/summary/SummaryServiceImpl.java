/*
 * Sends a scan summary to the receipt endpoint asynchronously and reports the outcome to a
 * listener as one string. It turns the qualified promotions of the scan results into id strings
 * and posts them with the model's summary map through ReceiptRemoteService. Every outcome goes to
 * listener.onComplete as text: a success body, a server error body or an exception. The listener
 * therefore cannot tell success from failure by the call alone.
 */
package com.microblink.internal.services.summary;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Promotion;
import com.microblink.core.ScanResults;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;
import com.microblink.internal.services.receipt.ReceiptRemoteService;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SummaryServiceImpl implements SummaryService {

    @Override
    public void summary(@NonNull SummaryModel model,
                        @NonNull OnCompleteListener<String> listener) {
        try {

            ScanResults results = model.results();
            Map<String, String> summary = model.summary();

            List<String> promotionIds;
            {
                List<Promotion> qualifiedPromotions = results.qualified();
                // With no qualified promotions the list stays null, so Retrofit leaves out
                // promotion_ids[] rather than sending an empty set. For example, promotions with
                // ids 7 and 12 yield ["7", "12"].
                if (!CollectionUtils.isNullOrEmpty(qualifiedPromotions)) {
                    promotionIds = CollectionUtils.newArrayList();
                    for (Promotion promotion : qualifiedPromotions) {
                        String id = Long.toString(promotion.id());
                        promotionIds.add(id);
                    }
                } else {
                    promotionIds = null;
                }
            }

            ServiceGenerator.getInstance()
                    .createService(ReceiptRemoteService.class)
                    .summary(summary, promotionIds)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                            // A cancelled call returns here without notifying the listener, so
                            // after a cancel the listener is never called.
                            if (call.isCanceled()) {
                                return;
                            }

                            String errorMessage = throwable.toString();
                            Timberland.e(throwable);
                            listener.onComplete(errorMessage);
                        }

                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                            try {
                                String message;
                                if (response.isSuccessful()) {
                                    message = response.body();
                                    // A successful response with no body still gives the listener
                                    // a non-null message.
                                    if (message == null) {
                                        message = "No response from server!";
                                    }
                                } else {
                                    // Non-2xx responses report whatever text ServiceUtils extracts
                                    // from the error body.
                                    message = ServiceUtils.errorMessage(response.errorBody());
                                }

                                listener.onComplete(message);
                            } catch (Exception e) {
                                String errorMessage = e.toString();
                                Timberland.e(e);
                                listener.onComplete(errorMessage);
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures before the call is queued, such as reading the model or creating the
            // service, are reported the same way, on the caller's thread.
            String errorMessage = e.toString();
            Timberland.e(e);
            listener.onComplete(errorMessage);
        }
    }

}
