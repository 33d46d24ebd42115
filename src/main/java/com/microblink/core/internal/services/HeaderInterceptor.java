/*
 * OkHttp interceptor that adds authentication and content headers to an outgoing request when an
 * access token can be obtained from AccessTokenManager. If getting the token throws, the error is
 * logged as a JSON ThrowableResponse with the request URL. The request then still proceeds,
 * without these headers.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.microblink.core.AccessToken;
import com.microblink.core.AccessTokenManager;
import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;
import com.microblink.core.internal.SerializationUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        AccessToken currentAccessToken = null;
        final Headers.Builder requestBuilder;

        try {
            currentAccessToken = AccessTokenManager.getInstance(BlinkReceiptCoreSdk.applicationContext())
                    .currentAccessToken();
        } catch (Exception e) {
            try {
                final String url = request.url() != null ? request.url().toString() : null;
                Timberland.e(SerializationUtils.gson
                        .toJson(new ThrowableResponse(e.toString(), url)));
            } catch (Exception ex) {
                Timberland.e(ex);
            }
        }


        if (currentAccessToken != null) {
            requestBuilder = request.headers().newBuilder();

            // Headers.Builder.add appends rather than replaces, so any Content-Type or Accept
            // header already on the request stays next to these values.
            requestBuilder.add("Api-Token", currentAccessToken.token())
                    .add("uid", String.valueOf(currentAccessToken.uid()))
                    .add("Content-Type", "application/json")
                    .add("Accept", "application/vnd.windfall+json;version=1");

            // If rebuilding fails, the original request is sent without the added headers.
            try {
                request = request.newBuilder().headers(requestBuilder.build()).build();
            } catch (Exception e) {
                Timberland.e(e);
            }
        }

        return chain.proceed(request);
    }
}
