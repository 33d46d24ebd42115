/*
 * Retrofit declarations for three receipt endpoints. The first sends summary fields with optional
 * promotion ids as a form post. The second sends a form post and gets back a parsed
 * duplicate-search response. The third uploads one image with its per-frame metadata to a URL the
 * caller supplies. Each method only builds a Call, and nothing is sent until the caller executes
 * or enqueues it.
 */
package com.microblink.internal.services.receipt;

import androidx.annotation.NonNull;

import com.microblink.internal.services.duplicates.DuplicateSearchResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import androidx.annotation.Nullable;

public interface ReceiptRemoteService {
    /**
     * Each map entry becomes one form field, and each list element adds one promotion_ids[] field;
     * Retrofit leaves that field out when the list is null.
     */
    @FormUrlEncoded
    @POST("api/receipts")
    @NonNull
    Call<String> summary(@FieldMap @NonNull Map<String, String> fields,
                         @Field(value = "promotion_ids[]", encoded = false) @Nullable List<String> promotionIds);

    @FormUrlEncoded
    @POST("api/receipts/duplicate_search_v2")
    @NonNull
    Call<DuplicateSearchResponse> duplicateSearch(@FieldMap @NonNull Map<String, String> fields);

    @Multipart
    @POST
    @NonNull
    Call<String> images(@Url @NonNull String url,
                        @Part @NonNull MultipartBody.Part image,
                        @Part(value = "receipt_images[index]") @NonNull RequestBody frameIndex,
                        @Part(value = "receipt_images[confidence]") @NonNull RequestBody ocrConfidence,
                        @Part(value = "receipt_images[blink_receipt_id]") @NonNull RequestBody sdkReceiptImageId,
                        @Part(value = "receipt_images[blur_score]") @NonNull RequestBody blurScore,
                        @Part(value = "receipt_images[is_blurry]") @NonNull RequestBody isBlurry,
                        @Part(value = "receipt_images[not_receipt]") @NonNull RequestBody notReceipt,
                        @Part(value = "receipt_images[is_screen]") RequestBody isScreen);
}
