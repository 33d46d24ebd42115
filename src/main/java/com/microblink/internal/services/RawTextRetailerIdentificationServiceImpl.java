/*
 * Sends receipt text to a Retrofit retailer-identification endpoint and returns the parsed
 * RawTextRetailer. The mapper turns the text into a request object, ServiceGenerator builds the
 * service from the stored context, and the call runs synchronously on the calling thread.
 */
package com.microblink.internal.services;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.internal.RawTextRetailerRequestMapper;

import retrofit2.Call;
import retrofit2.Response;

import org.jetbrains.annotations.TestOnly;

public class RawTextRetailerIdentificationServiceImpl {

    @NonNull
    private final RawTextRetailerRequestMapper mapper;

    @NonNull
    private final Context context;

    public RawTextRetailerIdentificationServiceImpl(@NonNull Context context) {
        this.mapper = new RawTextRetailerRequestMapper();
        this.context = context;
    }

    /**
     * Lets tests supply their own request mapper instead of a new RawTextRetailerRequestMapper.
     */
    @TestOnly
    public RawTextRetailerIdentificationServiceImpl(@NonNull RawTextRetailerRequestMapper mapper,
                                                    @NonNull Context context) {
        this.mapper = mapper;
        this.context = context;
    }

    public RawTextRetailer identifyRetailer(@NonNull final String text) {
        // Mapping and service creation happen outside the try, so their exceptions propagate to
        // the caller instead of producing null.
        RawTextRetailerIdentificationRequest request = mapper.transform(text);

        Call<RawTextRetailer> serviceCall = ServiceGenerator
                .getInstance(context)
                .createService(RawTextRetailerIdentificationService.class)
                .identifyRetailer(request);

        try {
            // execute() blocks until the response arrives. A non-2xx status, an empty body or any
            // Throwable during the call all end in null (the Throwable is logged), so callers
            // cannot tell these cases apart.
            Response<RawTextRetailer> response = serviceCall.execute();
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (Throwable t) {
            Timberland.e(t);
        }
        return null;
    }
}
