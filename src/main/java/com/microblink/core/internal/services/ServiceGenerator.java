/*
 * Builds one shared pair of Retrofit instances over a single configured OkHttp client and hands
 * out service proxies from them. The private constructor runs once per process, through
 * getInstance. It sets the timeouts, public key pins, a disk cache, an event listener and two
 * interceptors. The second instance copies the first but uses a client with 10 second limits, and
 * that is the only difference between createService and createShortService.
 */
package com.microblink.core.internal.services;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;
import com.microblink.core.network.HttpEventListener;
import com.microblink.core.internal.SerializationUtils;

import java.io.File;
import java.util.Objects;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import androidx.annotation.Nullable;

import static java.util.concurrent.TimeUnit.SECONDS;

@Keep
public final class ServiceGenerator {

    /**
     * Base URL that every service interface created here resolves its relative paths against.
     */
    private static final String BASE_HOST = "https://api.service.example";

    /**
     * The leading double wildcard makes the pins below apply to this domain and to its subdomains
     * at any depth.
     */
    private static final String HOSTNAME = "**.service.example";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of HTTP response cache in the app's cache directory.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;    // 10 MB

    private static final long CONNECT_TIMEOUT = 30; // seconds
    private static final long WRITE_TIMEOUT = 30; // seconds
    private static final long READ_TIMEOUT = 30; // seconds

    @NonNull
    private final Retrofit retrofit;

    /**
     * Same converters and base URL as retrofit, but every phase and the whole call are limited to
     * 10 seconds.
     */
    @NonNull
    private final Retrofit retrofitShort;

    private static ServiceGenerator sInstance;

    private static final Object lock = new Object();

    @NonNull
    public static ServiceGenerator getInstance() {
        return getInstance(BlinkReceiptCoreSdk.applicationContext());
    }

    @NonNull
    public static ServiceGenerator getInstance(@NonNull final Context context) {
        // The outer check skips locking once the instance exists, and the inner one stops two
        // racing threads from both building it. Later calls return the existing instance whatever
        // context they pass.
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new ServiceGenerator(context);
                }
            }
        }
        return sInstance;
    }

    private ServiceGenerator(@NonNull final Context context) {
        final OkHttpClient.Builder client = new OkHttpClient
            .Builder()
            .readTimeout(READ_TIMEOUT, SECONDS)
            .writeTimeout(WRITE_TIMEOUT, SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, SECONDS)
            /*
            * Security: public key pins for HOSTNAME
            */
            //@formatter:off
            .certificatePinner(new CertificatePinner
                .Builder()
                .add(HOSTNAME, "sha256/65+YuK63K2rZr8j6LjWmkY3ldgfWPf7b9F3nLB17nc8=")
                .add(HOSTNAME, "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add(HOSTNAME, "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .add(HOSTNAME, "sha256/qmoR5ymgyuni0eyiEBhXDV+R2qHyiwG3rp/KVstl9sM=")
                .add(HOSTNAME, "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
                .add(HOSTNAME, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .build());
            //@formatter:on

        final File cacheDirectory = Objects.requireNonNull(context).getApplicationContext().getCacheDir();

        // Connection failures are not retried, so a dropped connection reaches the caller as an
        // error instead of a silent second attempt.
        client.cache(new Cache(cacheDirectory, CACHE_SIZE))
              .eventListener(new HttpEventListener())
              .retryOnConnectionFailure(false);

        client.addInterceptor(new HeaderInterceptor()); // add header to all requests
        // Application interceptors run in the order they were added, so the header interceptor
        // sees each request before this one does.
        client.addInterceptor(new OfflineInterceptor());

        final OkHttpClient modifiedOkHttpClient = client.build();

        final Gson gson = SerializationUtils.gson;
        // Converter factories are tried in order, so scalars handles String and primitive bodies
        // as plain text before Gson would parse them as JSON.
        retrofit = new Retrofit.Builder().client(modifiedOkHttpClient)
                                         .addConverterFactory(ScalarsConverterFactory.create())
                                         .addConverterFactory(GsonConverterFactory.create(gson))
                                         .baseUrl(BASE_HOST)
                                         .build();

        // newBuilder keeps the built client's cache, pins, interceptors and connection pool and
        // changes only the limits. callTimeout also caps the full call end to end.
        retrofitShort = retrofit.newBuilder()
                        .client(modifiedOkHttpClient.newBuilder().retryOnConnectionFailure(false)
                                      .readTimeout(10, SECONDS)
                                      .writeTimeout(10, SECONDS)
                                      .connectTimeout(10, SECONDS)
                                      .callTimeout(10, SECONDS)
                                      .build()).build();
    }

    @NonNull
    public <S> S createService(@NonNull Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    @NonNull
    public <S> S createShortService(@NonNull Class<S> serviceClass) {
        return retrofitShort.create(serviceClass);
    }

    /**
     * Round trip in milliseconds from the response's own timestamps; a request sent at 1000 and
     * received at 1250 gives 250. Any exception is logged and gives -1.
     */
    public long duration(@NonNull final Response response) {
        try {
            final long receivedResponseAtMillis = response.receivedResponseAtMillis();
            final long sentRequestAtMillis = response.sentRequestAtMillis();
            return receivedResponseAtMillis - sentRequestAtMillis;
        } catch (Exception e) {
            Timberland.e(e);
            return -1;
        }
    }

    @NonNull
    public String errorMessage(@Nullable final ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                // string() reads the body to its end and closes it, so an error body can be turned
                // into a message only once.
                return errorBody.string();
            } catch (Exception e) {
                Timberland.e(e);
                return e.toString();
            }
        }
        return "unknown error with no error body.";
    }
}
