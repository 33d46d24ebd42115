package com.microblink.core.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.internal.services.SearchByAudienceUser;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The promotions service: validates a receipt against the promotions of its retailers, finds the
 * promotions of a user, and takes the debug logs of a validation; each url is the full endpoint.
 */
public interface PromotionApi {

    @FormUrlEncoded
    @POST
    @NonNull
    Call<String> postLogs(@Url @NonNull String url, @FieldMap @NonNull Map<String, String> fields);

    @FormUrlEncoded
    @POST
    @NonNull
    Call<String> validateReceipt(@Url @NonNull String url,
                                 @FieldMap @NonNull Map<String, String> fields,
                                 @Field("slugs[]") @Nullable List<String> slugs);

    @GET
    @NonNull
    Call<SearchByAudienceUser> searchByAudienceUser(@Url @NonNull String url,
                                                    @Query("client_user_id") @Nullable String clientUserId,
                                                    @Query("lat") @Nullable Double latitude,
                                                    @Query("lng") @Nullable Double longitude);
}
