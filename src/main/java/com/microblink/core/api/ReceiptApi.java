package com.microblink.core.api;

import androidx.annotation.NonNull;

import com.microblink.core.internal.services.EReceipt;
import com.microblink.core.internal.services.ReceiptInfo;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The receipt service: the e-receipts of given orders, the stored frame of a scan, and what is
 * known of a scan (the url is the full endpoint).
 */
public interface ReceiptApi {

    @FormUrlEncoded
    @POST("api/ereceipts/aggregate")
    @NonNull
    Call<List<EReceipt>> aggregateResults(@FieldMap @NonNull Map<String, String> fields);

    @GET("api/debugs/frame")
    @NonNull
    Call<ResponseBody> frame(@Query("blink_receipt_id") @NonNull String blinkReceiptId);

    @GET
    @NonNull
    Call<ReceiptInfo> information(@Url @NonNull String url);
}
