package com.teltelin.adsdk.net;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the {@link RestApi} for the ad server at basePath; a non-empty UAT is sent as the
 * User-Agent, and logging adds the bodies to the log outside release mode.
 */
public class RetrofitCreator {

    /** Used until an ad gives its own server; it answers nothing, so every call fails cleanly. */
    static final String DEFAULT_BASE_URL = "http://localhost/";

    public static RestApi create(boolean loggingEnabled, boolean releaseMode, String UAT, String basePath) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (!TextUtils.isEmpty(UAT)) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", UAT).build()));
        }
        if (loggingEnabled && !releaseMode) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(logging);
        }
        String baseUrl = TextUtils.isEmpty(basePath) ? DEFAULT_BASE_URL : (basePath.endsWith("/") ? basePath : basePath + "/");
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(RestApi.class);
    }
}
