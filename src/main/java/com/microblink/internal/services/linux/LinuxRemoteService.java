package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The OCR service that reads a receipt frame; the url is the full endpoint.
 */
public interface LinuxRemoteService {

    @Multipart
    @POST
    @NonNull
    Call<String> recognize(@Url @NonNull String url,
                           @Part @NonNull MultipartBody.Part image,
                           @Part("blink_receipt_id") @NonNull RequestBody blinkReceiptId,
                           @Part("frame_number") @NonNull RequestBody frameNumber,
                           @Part("sdk_version") @NonNull RequestBody version,
                           @Part("token") @NonNull RequestBody token,
                           @Part("country_code") @NonNull RequestBody countryCode,
                           @Part("package_name") @NonNull RequestBody packageName,
                           @Part("google_vision") @NonNull RequestBody googleVision,
                           @Part("banner_id") @NonNull RequestBody bannerId);
}
