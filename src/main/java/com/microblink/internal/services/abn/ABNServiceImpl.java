/*
 * Fetches business details for a tax id from the ABN web endpoint, either queued with a listener
 * (enqueue) or blocking the caller (execute). The endpoint wraps its JSON in a JavaScript
 * callback, so both paths cut out the text between the first '(' and the last ')' and parse it
 * with Gson into ABNResponse. A failed build of the request, a non-success status, or an empty or
 * unparseable body is logged and replaced by the shared EMPTY response, so execute never returns
 * null. Calls in flight are held in a shared list so cancel() can stop them from another thread.
 */
package com.microblink.internal.services.abn;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.WorkerThread;

public final class ABNServiceImpl implements ABNLookupService {

    private static final String ABN_HOST_API = "https://abn.business.gov.au/json/AbnDetails.aspx?callback=callback";
    /**
     * A single shared instance is handed out for every failure, so any change made to it would
     * show in all later failed lookups.
     */
    private static final ABNResponse EMPTY = new ABNResponse();

    /**
     * Every call in flight is kept so cancel() can stop them. Entries are removed once a call
     * finishes.
     */
    private final List<Call<?>> calls = new CopyOnWriteArrayList<>();

    @Override
    public void cancel() {
        // Acts only on calls still in the list, because both request paths remove a call as soon
        // as it completes or fails.
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(@NonNull final String apiKey, @NonNull final String taxId, @NonNull final OnCompleteListener<ABNResponse> listener) {
        try {
            final Call<String> call = ServiceGenerator.getInstance().createService(ABNRemoteService.class).fetchBusiness(
                    ABN_HOST_API,
                    apiKey,
                    taxId
            );
            // The call is added before it is enqueued, so a cancel() issued right away can still
            // reach it. Both callbacks below remove it again.
            calls.add(call);
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(@NonNull final Call<String> call, @NonNull final Throwable t) {
                    calls.remove(call);
                    // A call that failed because it was cancelled ends here silently: it is not
                    // logged and the listener is not called.
                    if (call.isCanceled()) return;
                    Timberland.e(t);
                    listener.onComplete(EMPTY);
                }

                @Override
                public void onResponse(@NonNull final Call<String> call, @NonNull final Response<String> response) {
                    calls.remove(call);
                    if (response.isSuccessful()) {
                        try {
                            final String body = response.body();
                            ABNResponse abnResponse = null;
                            if (!StringUtils.isNullOrEmpty(body)) {
                                try {
                                    // For a body like callback({"x":1}); the '(' sits at index 8,
                                    // so the slice runs from 9 up to the last ')' and gives
                                    // {"x":1}. A body with no parentheses yields substring(0, -1),
                                    // which throws and is caught below, so the result falls back
                                    // to EMPTY.
                                    final String json = body.substring(body.indexOf("(") + 1, body.lastIndexOf(")")); // in javascript world callback(jsonFormatedString); so we need between ()
                                    abnResponse = SerializationUtils.gson.fromJson(json, ABNResponse.class);
                                } catch (Exception e) {
                                    Timberland.e(e);
                                }
                            }
                            // Gson returns null for an empty slice such as callback(), and that
                            // case is mapped to EMPTY as well.
                            listener.onComplete(abnResponse == null ? EMPTY : abnResponse);
                        } catch (Exception e) {
                            // An exception thrown by the listener itself lands here and is only
                            // logged, so the listener is not called a second time.
                            Timberland.e(e);
                        }
                    } else {
                        Timberland.e(ServiceUtils.errorMessage(response.errorBody()));
                        listener.onComplete(EMPTY);
                    }
                }
            });
        } catch (Exception e) {
            // Reached if creating or enqueueing the call throws. The listener still gets EMPTY, so
            // a caller waiting on it is not left hanging.
            Timberland.e(e);
            listener.onComplete(EMPTY);
        }
    }

    @Override
    @WorkerThread
    @NonNull
    public ABNResponse execute(@NonNull final String apiKey, @NonNull final String taxId) {
        try {
            final Call<String> call = ServiceGenerator.getInstance().createService(ABNRemoteService.class).fetchBusiness(
                    ABN_HOST_API,
                    apiKey,
                    taxId
            );

            // The call is registered while it blocks, so cancel() from another thread can stop it.
            // The finally removes it even when execute throws.
            calls.add(call);
            final Response<String> response;
            try {
                response = call.execute();
            } finally {
                calls.remove(call);
            }

            if (response.isSuccessful()) {
                final String body = response.body();
                ABNResponse abnResponse = null;
                if (!StringUtils.isNullOrEmpty(body)) {
                    try {
                        final String json = body.substring(body.indexOf("(") + 1, body.lastIndexOf(")")); // in javascript world callback(jsonFormatedString); so we need between ()
                        abnResponse = SerializationUtils.gson.fromJson(json, ABNResponse.class);
                    } catch (Exception e) {
                        Timberland.e(e);
                    }
                }

                // A null from Gson, or a parse failure that left abnResponse null, both come back
                // as EMPTY.
                return abnResponse == null ? EMPTY : abnResponse;
            } else {
                Timberland.e(ServiceUtils.errorMessage(response.errorBody()));
                return EMPTY;
            }
        } catch (Exception e) {
            Timberland.e(e);
            return EMPTY;
        }
    }
}
