/*
 * Looks up a store over HTTP from a StoreLookupRequest, either blocking through execute or
 * asynchronously through enqueue. Both paths format the phone number first and use the phone
 * lookup when it yields text, else the store-number lookup, else no request at all; the banner id
 * goes with either call. Every failure, empty body or missing lookup key ends in the shared EMPTY
 * response, so execute never returns null and the listener is never handed null.
 */
package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.internal.phone.PhoneNumberFormatter;
import com.microblink.internal.services.store.StoreLookUpResponse;
import com.microblink.internal.services.store.StoreRemoteService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.WorkerThread;

public class StoreLookUpServiceImpl implements StoresLookupService {

    /**
     * One shared instance is returned for every no-result outcome, so callers receive this same
     * object each time.
     */
    private static final StoreLookUpResponse EMPTY = new StoreLookUpResponse();

    private final PhoneNumberFormatter formatter;

    /**
     * Uses BlinkPhoneNumberFormatter; the constructor that takes another formatter is private.
     */
    public StoreLookUpServiceImpl() {
        this(new BlinkPhoneNumberFormatter());
    }

    private StoreLookUpServiceImpl(@NonNull PhoneNumberFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Does nothing, so a request that has already been sent is not stopped by it.
     */
    @Override
    public void cancel() {
    }

    @Override
    @WorkerThread
    @NonNull
    public StoreLookUpResponse execute(@NonNull StoreLookupRequest request) {
        try {
            // The phone takes precedence: if both a phone and a store number are set, only the
            // phone lookup runs. For example, "(555) 123-4567" is sent as "555 1234567".
            String phone = formatter.format(request.phoneNumber());
            int bannerId = request.bannerId();
            String storeNumber = request.storeNumber();
            Call<StoreLookUpResponse> call;
            if (!StringUtils.isNullOrEmpty(phone)) {
                call = ServiceGenerator.getInstance().createService(StoreRemoteService.class)
                        .lookUpStoreByPhoneNumber(phone, bannerId);
            } else if (!StringUtils.isNullOrEmpty(storeNumber)) {
                call = ServiceGenerator.getInstance().createService(StoreRemoteService.class)
                        .lookupStoreByStoreNumber(storeNumber, bannerId);
            } else {
                // Neither key is usable, so no network call is made.
                return EMPTY;
            }
            // This is a blocking network call, which is why the method is marked for a worker
            // thread.
            Response<StoreLookUpResponse> response = call.execute();
            if (response.isSuccessful()) {
                StoreLookUpResponse storeLookUpResponse = response.body();
                // A successful response with an empty body yields EMPTY here, as in enqueue.
                return storeLookUpResponse != null ? storeLookUpResponse : EMPTY;
            }
            // A non-2xx response falls through to the final EMPTY after the server's error text is
            // logged.
            Timberland.e(ServiceGenerator.getInstance().errorMessage(response.errorBody()));
        } catch (Exception e) {
            Timberland.e(e);
        }

        return EMPTY;
    }

    @Override
    public void enqueue(@NonNull StoreLookupRequest request, @NonNull OnCompleteListener<StoreLookUpResponse> listener) {
        // The early EMPTY and the catch at the end call the listener synchronously on the caller's
        // thread, unlike the Retrofit callbacks below.
        try {
            String phone = formatter.format(request.phoneNumber());
            int bannerId = request.bannerId();
            String storeNumber = request.storeNumber();
            Call<StoreLookUpResponse> call;
            if (!StringUtils.isNullOrEmpty(phone)) {
                call = ServiceGenerator.getInstance().createService(StoreRemoteService.class)
                        .lookUpStoreByPhoneNumber(phone, bannerId);
            } else if (!StringUtils.isNullOrEmpty(storeNumber)) {
                call = ServiceGenerator.getInstance().createService(StoreRemoteService.class)
                        .lookupStoreByStoreNumber(storeNumber, bannerId);
            } else {
                listener.onComplete(EMPTY);
                return;
            }

            call.enqueue(new Callback<StoreLookUpResponse>() {
                @Override
                public void onFailure(@NonNull Call<StoreLookUpResponse> call, @NonNull Throwable t) {
                    // A canceled call ends here without calling the listener at all, the one path
                    // where no result is delivered.
                    if (call.isCanceled()) {
                        return;
                    }
                    Timberland.e(t);
                    listener.onComplete(EMPTY);
                }

                @Override
                public void onResponse(@NonNull Call<StoreLookUpResponse> call, @NonNull Response<StoreLookUpResponse> response) {
                    // Exceptions are caught here so that the listener still gets EMPTY instead of
                    // the failure escaping from the callback.
                    try {
                        if (response.isSuccessful()) {
                            StoreLookUpResponse storeLookUpResponse = response.body();
                            listener.onComplete(storeLookUpResponse != null ? storeLookUpResponse : EMPTY);
                        } else {
                            Timberland.e(ServiceGenerator.getInstance().errorMessage(response.errorBody()));
                            listener.onComplete(EMPTY);
                        }
                    } catch (Exception e) {
                        Timberland.e(e);
                        listener.onComplete(EMPTY);
                    }
                }
            });

        } catch (Exception e) {
            Timberland.e(e);
            listener.onComplete(EMPTY);
        }
    }
}
