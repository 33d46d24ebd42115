package com.microblink.internal.services.merchants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.Timberland;
import com.microblink.core.internal.services.ServiceGenerator;

import java.util.Date;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HEAD;

/**
 * Fetches the merchant names list. Both calls block, so they must not run on the main thread; a
 * failed call or a non-2xx answer gives null.
 */
public class MerchantServiceImpl implements MerchantService {

    interface MerchantRemoteService {

        @HEAD("api/merchants/csv")
        @NonNull
        Call<Void> head();

        @GET("api/merchants/csv")
        @NonNull
        Call<ResponseBody> merchants();
    }

    @Nullable
    @Override
    public Date lastModified() {
        try {
            Response<Void> response = ServiceGenerator.getInstance()
                    .createService(MerchantRemoteService.class).head().execute();
            if (response.isSuccessful()) {
                return response.headers().getDate("Last-Modified");
            }
        } catch (Throwable t) {
            Timberland.e(t);
        }
        return null;
    }

    @Nullable
    @Override
    public String merchants() {
        try {
            Response<ResponseBody> response = ServiceGenerator.getInstance()
                    .createService(MerchantRemoteService.class).merchants().execute();
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                return body.string();
            }
        } catch (Throwable t) {
            Timberland.e(t);
        }
        return null;
    }
}
