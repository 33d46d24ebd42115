package com.microblink.core.network;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Logs each call of the SDK's http client when it ends or fails.
 */
public final class HttpEventListener extends EventListener {

    @Override
    public void callEnd(@NonNull Call call) {
        Timberland.d("http call ended " + call.request().url());
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        Timberland.e(ioe, "http call failed " + call.request().url());
    }
}
