/*
 * Fetches Google place details for one place id and API key, either asynchronously with a listener
 * or blocking on a worker thread. Both paths create the Retrofit call, record it in calls so
 * cancel can abort it, and remove it once it ends. Failures, error statuses and empty bodies are
 * answered with the shared EMPTY response rather than null.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.WorkerThread;

public final class GooglePlacesServiceImpl implements GooglePlacesService {

    private static final String LOOKUP_PLACE_HOST_API =
            "https://maps.googleapis.com/maps/api/place/details/json";

    /**
     * Shared by all instances and returned on every failure, so a missing body and a failed
     * request look the same to callers.
     */
    private static final GooglePlaceResponse EMPTY = new GooglePlaceResponse();

    /**
     * Calls currently in flight; the copy-on-write list lets entries be added and removed from
     * several threads while cancel reads it.
     */
    private final List<Call<?>> calls = new CopyOnWriteArrayList<>();

    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(@NonNull final String placeId,
                        @NonNull final String apiKey, @NonNull final OnCompleteListener<GooglePlaceResponse> listener) {
        try {
            final GoogleRemoteService remoteService = ServiceGenerator.getInstance().createService(GoogleRemoteService.class);
            Call<GooglePlaceResponse> call = remoteService.lookupByPlaceId(LOOKUP_PLACE_HOST_API, apiKey, placeId);
            // Added before enqueue, so a cancel issued at once still reaches this call.
            calls.add(call);
            call.enqueue(new Callback<GooglePlaceResponse>() {
                @Override
                public void onFailure(@NonNull Call<GooglePlaceResponse> call,
                                      @NonNull Throwable t) {
                    calls.remove(call);
                    // A cancelled call returns without notifying the listener.
                    if (call.isCanceled()) return;
                    Timberland.e(t);
                    listener.onComplete(EMPTY);
                }

                @Override
                public void onResponse(@NonNull Call<GooglePlaceResponse> call, @NonNull Response<GooglePlaceResponse> response) {
                    calls.remove(call);
                    // The try covers the whole reply, including reading the error body, so an
                    // exception there still yields EMPTY to the listener.
                    try {
                        if (response.isSuccessful()) {
                            GooglePlaceResponse body = response.body();
                            if (body == null) {
                                body = EMPTY;
                            }
                            listener.onComplete(body);
                        } else {
                            final String errorMessage = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                            Timberland.e(errorMessage);
                            listener.onComplete(EMPTY);
                        }
                    } catch (Exception t) {
                        Timberland.e(t);
                        listener.onComplete(EMPTY);
                    }
                }
            });
        } catch (Exception e) {
            Timberland.e(e);
            listener.onComplete(EMPTY);
        }
    }

    @WorkerThread
    @NonNull
    @Override
    public GooglePlaceResponse execute(@NonNull final String placeId, @NonNull final String apiKey) {
        try {
            final GoogleRemoteService remoteService = ServiceGenerator.getInstance().createService(GoogleRemoteService.class);
            Call<GooglePlaceResponse> call = remoteService.lookupByPlaceId(LOOKUP_PLACE_HOST_API, apiKey, placeId);
            calls.add(call);
            Response<GooglePlaceResponse> response;
            try {
                response = call.execute();
            } finally {
                // The finally drops the call from calls even if execute throws.
                calls.remove(call);
            }
            if (response.isSuccessful()) {
                final GooglePlaceResponse body = response.body();
                if (body != null) return body;
            } else {
                final String errorMessage = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                Timberland.e(errorMessage);
            }
            return EMPTY;
        } catch (Exception e) {
            Timberland.e(e);
            return EMPTY;
        }
    }
}
