/*
 * Retrofit interface that posts one scan log entry as a form-encoded request to a fixed path under
 * BASE_URL. Every field is named under a log[0] index, so the body describes a single-element
 * array holding the receipt id, request, response, status code, duration, frame index and file
 * size. The call uses the Kotlin coroutine style and delivers its String result through the
 * Continuation.
 */
package com.microblink.internal;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;

public interface LogServiceRemote {
    @FormUrlEncoded
    @POST(LogServiceRemote.BASE_URL + "/api/debugs/linux_scan_logs")
    @Nullable
    Object linux(@Field("log[0]blink_receipt_id") @NotNull String transactionId,
                 @Field("log[0]request") @NotNull String request,
                 @Field("log[0]response") @NotNull String response,
                 @Field("log[0]status_code") int statusCode,
                 @Field("log[0]duration") long duration,
                 @Field("log[0]frame_idx") int frameIdx,
                 @Field("log[0]file_size") long fileSize,
                 @NotNull Continuation<? super String> onResult);

    /**
     * Singleton holder repeating the base URL; the private constructor leaves INSTANCE as its only
     * instance.
     */
    final class Companion {
        static final LogServiceRemote.Companion INSTANCE = new LogServiceRemote.Companion();
        @NotNull
        public static final String BASE_URL = "https://licensing.vendor.example";

        private Companion() {}
    }

    @NotNull
    String BASE_URL = "https://licensing.vendor.example";

    @NotNull
    LogServiceRemote.Companion companion =  LogServiceRemote.Companion.INSTANCE ;
}
