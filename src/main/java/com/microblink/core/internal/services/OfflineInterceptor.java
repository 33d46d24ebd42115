/*
 * OkHttp interceptor that answers locally instead of calling the network. When the SDK reports
 * offline, or the app lacks the INTERNET permission, it returns a 400 response whose body is
 * NetworkOffline JSON. If that check or response building throws, it returns 500 with the
 * exception text as the message. Otherwise the request proceeds unchanged.
 */
package com.microblink.core.internal.services;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import androidx.core.content.ContextCompat;

import static android.Manifest.permission.INTERNET;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.microblink.core.internal.SerializationUtils.gson;
import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;

public final class OfflineInterceptor implements Interceptor {

  /**
   * A null context returns false without calling ContextCompat, so it counts as missing
   * permission.
   */
  public final boolean hasInternetPermission(@NonNull final Context applicationContext) {
    return applicationContext != null && ContextCompat.checkSelfPermission(applicationContext, INTERNET) == PERMISSION_GRANTED;
  }

  @Override
  @NonNull
  public Response intercept(@NonNull final Chain chain) throws IOException {
    try {
      if (BlinkReceiptCoreSdk.networkOffline() || !hasInternetPermission(BlinkReceiptCoreSdk.applicationContext())) {
        final String body = gson.toJson(new NetworkOffline());
        return new Response.Builder().body(ResponseBody.Companion.create(body, MediaType.parse("application/json")))
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .message("OK")
            .code(HTTP_BAD_REQUEST)
            .build();
      }
    } catch (final Exception e) {
      Timberland.e(e);
      return new Response.Builder().request(chain.request())
          .protocol(Protocol.HTTP_1_1)
          .message(e.toString())
          .code(HTTP_INTERNAL_ERROR)
          .build();
    }
    // This call is outside the try block, so IOExceptions from the real network call reach the
    // caller instead of becoming a 500 response.
    return chain.proceed(chain.request());
  }
}
