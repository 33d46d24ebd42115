package com.teltelin.adsdk.net;

import androidx.lifecycle.LiveData;

import com.teltelin.adsdk.repository.ncrave.NCraveAdRequest;
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest;
import com.teltelin.adsdk.repository.ncrave.NCraveTokenResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The ad server's two calls: a token for the member and device, then the ads for that token.
 */
public interface RestApi {

    @POST("token")
    LiveData<ApiResponse<NCraveTokenResponse>> getToken(@Body NCraveTokenRequest request);

    @POST("ads")
    LiveData<ApiResponse<NCraveAdResponse>> getAd(@Body NCraveAdRequest request);
}
