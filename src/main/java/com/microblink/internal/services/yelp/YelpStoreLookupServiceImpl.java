/*
 * Looks up businesses by phone number through YelpRemoteService, either blocking or with a
 * callback, and never hands back null: every failure path logs and yields the shared EMPTY
 * response. Each call formats the request's phone number with the formatter and sends the API key
 * through ServiceUtils.bearer. While in flight, the call is registered in calls so cancel can stop
 * it.
 */
package com.microblink.internal.services.yelp;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;
import com.microblink.internal.phone.PhoneNumberFormatter;
import com.microblink.internal.services.lookup.StoreLookUpService;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.WorkerThread;

public class YelpStoreLookupServiceImpl implements StoreLookUpService<YelpBusinessLookupResponse> {

    /**
     * One instance, shared across all calls and threads, stands in for every failed or bodiless
     * lookup, so anything that changes it changes later results too.
     */
    private static final YelpBusinessLookupResponse EMPTY;
    private static final String LOOKUP_STORE_API_HOST;

    static {
        // A full URL passed through @Url, so it does not depend on the service generator's base
        // URL.
        LOOKUP_STORE_API_HOST = "https://api.yelp.com/v3/businesses/search/phone";
        EMPTY = new YelpBusinessLookupResponse();
    }

    private final PhoneNumberFormatter formatter;
    /**
     * Every call in flight is kept, so cancel() stops all of them; entries are removed once a call
     * finishes.
     */
    private final List<Call<?>> calls;

    public YelpStoreLookupServiceImpl() {
        this(new YelpPhoneFormatter());
    }

    private YelpStoreLookupServiceImpl(@NonNull PhoneNumberFormatter formatter) {
        // A copy-on-write list, because calls are added on the caller's thread, removed on
        // callback threads and iterated by cancel, possibly all at once.
        this.calls = new CopyOnWriteArrayList<>();
        this.formatter = formatter;
    }

    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    @WorkerThread
    @NonNull
    @Override
    public YelpBusinessLookupResponse execute(@NonNull StoreLookupRequest request) {
        try {
            // A null formatted phone, from a missing or empty number, makes Retrofit drop the
            // phone query rather than fail.
            Call<YelpBusinessLookupResponse> call = ServiceGenerator.getInstance()
                    .createShortService(YelpRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_API_HOST, ServiceUtils.bearer(request.apiKey()), formatter.format(request.phoneNumber()));
            calls.add(call);
            Response<YelpBusinessLookupResponse> response;
            // Removed in finally, so a call that throws, including one cancelled mid-flight, does
            // not stay registered.
            try {
                response = call.execute();
            } finally {
                calls.remove(call);
            }
            // A 2xx response with no body ends up at EMPTY, as does any non-2xx response or
            // exception.
            if (response.isSuccessful()) {
                YelpBusinessLookupResponse result = response.body();
                if (result != null) {
                    return result;
                }
            } else {
                final String errorMessage = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                Timberland.e(errorMessage);
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return EMPTY;
    }

    @Override
    public void enqueue(@NonNull StoreLookupRequest request, @NonNull OnCompleteListener<YelpBusinessLookupResponse> onCompleteListener) {
        try {
            Call<YelpBusinessLookupResponse> call = ServiceGenerator.getInstance()
                    .createShortService(YelpRemoteService.class)
                    .lookUpStore(LOOKUP_STORE_API_HOST, ServiceUtils.bearer(request.apiKey()), formatter.format(request.phoneNumber()));

            calls.add(call);
            call.enqueue(new Callback<YelpBusinessLookupResponse>() {
                @Override
                public void onFailure(@NonNull Call<YelpBusinessLookupResponse> call, @NonNull Throwable t) {
                    // Removed before the cancel check, so cancelled calls also leave the list; a
                    // cancelled call then returns without calling the listener.
                    calls.remove(call);
                    if (call.isCanceled()) {
                        return;
                    }
                    Timberland.e(t);
                    onCompleteListener.onComplete(EMPTY);
                }

                @Override
                public void onResponse(@NonNull Call<YelpBusinessLookupResponse> call, @NonNull Response<YelpBusinessLookupResponse> response) {
                    calls.remove(call);
                    try {
                        YelpBusinessLookupResponse lookupResponse;
                        if (response.isSuccessful()) {
                            lookupResponse = response.body();
                            if (lookupResponse == null) {
                                lookupResponse = EMPTY;
                            }
                        } else {
                            lookupResponse = EMPTY;
                            final String errorMessage = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                            Timberland.e(errorMessage);
                        }
                        onCompleteListener.onComplete(lookupResponse);
                    } catch (Exception e) {
                        Timberland.e(e);
                        onCompleteListener.onComplete(EMPTY);
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or queueing the call happen before any callback exists, so
            // they are reported synchronously on the caller's thread.
            Timberland.e(e);
            onCompleteListener.onComplete(EMPTY);
        }
    }
}
