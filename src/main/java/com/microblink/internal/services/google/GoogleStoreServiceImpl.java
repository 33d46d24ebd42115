/*
 * Looks up stores through the Places text search endpoint in three variants, which differ only in
 * the search text: a formatted phone number, a free-text query, or a street, city and state
 * address. Each variant has an asynchronous enqueue form that reports to an OnCompleteListener and
 * a blocking execute form that returns the response. Every variant builds the same extra query
 * parameters from the request's location and radius. Each Retrofit call sits in a shared
 * thread-safe list while in flight so cancel() can reach it. Every error becomes the shared EMPTY
 * response rather than an exception or null.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;
import com.microblink.internal.merchant.AddressSearchRequest;
import com.microblink.internal.phone.PhoneNumberFormatter;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.WorkerThread;

/**
 * Store lookup service backed by the Google Places text search.
 *
 * @hide
 */
public class GoogleStoreServiceImpl implements GoogleStoreService {


    /**
     * One default-constructed instance is shared by every failure path, so callers always get a
     * non-null response; the same object comes back for every failure.
     */
    private static final GoogleLookupResponse EMPTY = new GoogleLookupResponse();
    /**
     * The full endpoint URL is passed into each lookUpStore call, so the service is not bound to
     * its own base URL for this request.
     */
    private static final String LOOKUP_STORE_HOST_API =
            "https://maps.googleapis.com/maps/api/place/textsearch/json";
    /**
     * Only the phone-number variants, enqueue and execute, run their input through this formatter;
     * the query and address variants send their text unchanged.
     */
    private final PhoneNumberFormatter formatter;

    /**
     * Every call created by this instance is kept here so cancel() can stop it; entries are removed
     * once their call completes, and the list is safe to use from several threads.
     */
    private final List<Call<?>> calls = new CopyOnWriteArrayList<>();

    /**
     * Uses GooglePhoneNumberFormatter as the formatter.
     */
    public GoogleStoreServiceImpl() {
        this(new GooglePhoneNumberFormatter());
    }

    private GoogleStoreServiceImpl(@NonNull PhoneNumberFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Hands every in-flight call to ServiceUtils.cancel. An asynchronous call cancelled this way
     * ends in onFailure with isCanceled() true, and the callbacks below then return without
     * notifying the listener.
     */
    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    /**
     * Calls the listener once per response or failure, with EMPTY on any error. A cancelled call
     * does not call it.
     */
    @Override
    public void enqueue(@NonNull final StoreLookupRequest request,
                        @NonNull final OnCompleteListener<GoogleLookupResponse> listener) {
        try {
            final String phoneNumber = formatter.format(request.phoneNumber());
            final String apiKey = request.apiKey();
            final Call<GoogleLookupResponse> call = ServiceGenerator.getInstance()
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API, phoneNumber, apiKey,
                            GoogleServiceUtils.createQueryMap(
                                    request.location(),
                                    request.radius()
                            )
                    );
            // The call is registered before enqueue so that a cancel() racing with the request can
            // still find it.
            calls.add(call);

            call.enqueue(new Callback<GoogleLookupResponse>() {
                @Override
                public void onResponse(@NonNull Call<GoogleLookupResponse> call,
                                       @NonNull Response<GoogleLookupResponse> response) {
                    // The call is removed first, so the list shrinks even if the listener or error
                    // handling throws.
                    calls.remove(call);
                    try {
                        if (response.isSuccessful()) {
                            final GoogleLookupResponse body = response.body();
                            // A 2xx response can carry no body, for example a 204, and that case
                            // maps to EMPTY.
                            listener.onComplete(body != null ? body : EMPTY);
                        } else {
                            // A non-2xx status is logged with its error body, but the listener
                            // still gets EMPTY so it is never left waiting.
                            Timberland.e(ServiceGenerator.getInstance()
                                    .errorMessage(response.errorBody()));
                            listener.onComplete(EMPTY);
                        }
                    } catch (Exception exc) {
                        // This also catches exceptions thrown by the listener's own onComplete
                        // above, in which case the listener is invoked once more with EMPTY.
                        Timberland.e(exc);
                        listener.onComplete(EMPTY);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GoogleLookupResponse> call,
                                      @NonNull Throwable error) {
                    calls.remove(call);
                    // A cancelled call ends silently, without logging and without a listener
                    // callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    Timberland.e(error);
                    listener.onComplete(EMPTY);
                }
            });
        } catch (Exception exc) {
            // A failure while building or enqueuing the call reaches the listener synchronously,
            // on the caller's thread, before this method returns.
            Timberland.e(exc);
            listener.onComplete(EMPTY);
        }
    }

    /**
     * Same flow as enqueue, except the request's free-text query is the search text and no phone
     * formatting is applied.
     */
    @Override
    public void enqueueQuery(@NonNull final GoogleQueryRequest request,
                             @NonNull final OnCompleteListener<GoogleLookupResponse> listener) {
        try {
            final String query = request.query();
            final String apiKey = request.apiKey();

            Map<String, String> queryMap = GoogleServiceUtils.createQueryMap(
                    request.location(),
                    request.radius()
            );

            final Call<GoogleLookupResponse> call = ServiceGenerator.getInstance()
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API, query, apiKey, queryMap);
            calls.add(call);

            call.enqueue(new Callback<GoogleLookupResponse>() {
                @Override
                public void onResponse(@NonNull Call<GoogleLookupResponse> call, @NonNull Response<GoogleLookupResponse> response) {
                    calls.remove(call);
                    try {
                        if (response.isSuccessful()) {
                            GoogleLookupResponse body = response.body();
                            listener.onComplete(body != null ? body : EMPTY);
                        } else {
                            Timberland.e(ServiceGenerator.getInstance().errorMessage(response.errorBody()));
                            listener.onComplete(EMPTY);
                        }
                    } catch (Exception exc) {
                        Timberland.e(exc);
                        listener.onComplete(EMPTY);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GoogleLookupResponse> call, @NonNull Throwable error) {
                    calls.remove(call);
                    if (call.isCanceled()) {
                        return;
                    }
                    Timberland.e(error);
                    listener.onComplete(EMPTY);
                }
            });
        } catch (Exception exc) {
            Timberland.e(exc);
            listener.onComplete(EMPTY);
        }

    }

    /**
     * Same flow as enqueue, with the search text built from the request's street, city and state.
     */
    @Override
    public void enqueueStoreByAddress(@NonNull final AddressSearchRequest request,
                                      @NonNull final OnCompleteListener<GoogleLookupResponse> listener) {
        try {
            // The three address parts are joined into the single text string that the text search
            // takes.
            final String address = GoogleServiceUtils.concatAddress(
                    request.street(),
                    request.city(),
                    request.state()
            );
            final String apiKey = request.apiKey();

            Map<String, String> queryMap = GoogleServiceUtils.createQueryMap(
                    request.location(),
                    request.radius()
            );

            final Call<GoogleLookupResponse> call = ServiceGenerator.getInstance()
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API, address, apiKey, queryMap);
            calls.add(call);

            call.enqueue(new Callback<GoogleLookupResponse>() {
                @Override
                public void onResponse(@NonNull Call<GoogleLookupResponse> call,
                                       @NonNull Response<GoogleLookupResponse> response) {
                    calls.remove(call);
                    try {
                        if (response.isSuccessful()) {
                            GoogleLookupResponse body = response.body();
                            listener.onComplete(body != null ? body : EMPTY);
                        } else {
                            Timberland.e(ServiceGenerator.getInstance()
                                    .errorMessage(response.errorBody()));
                            listener.onComplete(EMPTY);
                        }
                    } catch (Exception exc) {
                        Timberland.e(exc);
                        listener.onComplete(EMPTY);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GoogleLookupResponse> call,
                                      @NonNull Throwable t) {
                    calls.remove(call);
                    if (call.isCanceled()) {
                        return;
                    }
                    Timberland.e(t);
                    listener.onComplete(EMPTY);
                }
            });
        } catch (Exception exc) {
            Timberland.e(exc);
            listener.onComplete(EMPTY);
        }
    }

    /**
     * Blocking counterpart of enqueue; call.execute() performs the network request on the current
     * thread, hence the worker-thread requirement.
     */
    @WorkerThread
    @NonNull
    @Override
    public GoogleLookupResponse execute(@NonNull final StoreLookupRequest request) {
        try {

            final String apiKey = request.apiKey();
            final String phoneNumber = formatter.format(request.phoneNumber());
            final Call<GoogleLookupResponse> call = ServiceGenerator.getInstance()
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API, phoneNumber, apiKey,
                            GoogleServiceUtils.createQueryMap(
                                    request.location(),
                                    request.radius()
                            )
                    );
            // The call is tracked during the blocking request, so cancel() from another thread can
            // interrupt it. A cancelled execute() throws, and that ends in the catch below.
            calls.add(call);

            Response<GoogleLookupResponse> response;
            try {
                response = call.execute();
            } finally {
                // The finally block removes the call even when execute() throws, keeping the list
                // free of finished calls.
                calls.remove(call);
            }
            if (response.isSuccessful()) {
                GoogleLookupResponse body = response.body();
                return body != null ? body : EMPTY;
            } else {
                Timberland.e(ServiceGenerator.getInstance().errorMessage(response.errorBody()));
            }
        } catch (Exception exc) {
            Timberland.e(exc);
        }

        // The method reaches this line after a non-2xx status or any exception, so the result is
        // EMPTY.
        return EMPTY;
    }


    /**
     * Blocking counterpart of enqueueQuery, with the same tracking and EMPTY fallback as execute.
     */
    @NonNull
    @WorkerThread
    @Override
    public GoogleLookupResponse executeQuery(@NonNull final GoogleQueryRequest request) {
        try {
            final String apiKey = request.apiKey();
            final String query = request.query();

            Map<String, String> queryMap = GoogleServiceUtils.createQueryMap(
                    request.location(),
                    request.radius()
            );

            final Call<GoogleLookupResponse> call = ServiceGenerator.getInstance()
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API, query, apiKey, queryMap);
            calls.add(call);

            Response<GoogleLookupResponse> response;
            try {
                response = call.execute();
            } finally {
                calls.remove(call);
            }
            if (response.isSuccessful()) {
                GoogleLookupResponse body = response.body();
                return body != null ? body : EMPTY;
            } else {
                Timberland.e(ServiceGenerator.getInstance().errorMessage(response.errorBody()));
            }
        } catch (Exception exc) {
            Timberland.e(exc);
        }
        return EMPTY;
    }

    /**
     * Blocking counterpart of enqueueStoreByAddress, with the same tracking and EMPTY fallback as
     * execute.
     */
    @NonNull
    @WorkerThread
    @Override
    public GoogleLookupResponse executeLookupStoreByAddress(@NonNull AddressSearchRequest request) {
        try {
            final String address = GoogleServiceUtils.concatAddress(
                    request.street(),
                    request.city(),
                    request.state()
            );
            final String apiKey = request.apiKey();

            Map<String, String> queryMap = GoogleServiceUtils.createQueryMap(
                    request.location(),
                    request.radius()
            );

            final Call<GoogleLookupResponse> call = ServiceGenerator.getInstance()
                    .createShortService(GoogleRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_HOST_API, address, apiKey, queryMap);
            calls.add(call);

            Response<GoogleLookupResponse> execute;
            try {
                execute = call.execute();
            } finally {
                calls.remove(call);
            }
            if (execute.isSuccessful()) {
                GoogleLookupResponse body = execute.body();
                return body != null ? body : EMPTY;
            } else {
                Timberland.e(ServiceGenerator.getInstance().errorMessage(execute.errorBody()));
            }
        } catch (Exception exc) {
            Timberland.e(exc);
        }
        return EMPTY;
    }
}
