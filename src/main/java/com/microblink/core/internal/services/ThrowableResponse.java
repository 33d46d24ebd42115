/*
 * Gson-mappable error body carrying a message, an optional URL and a success flag. Both
 * constructors leave success false, so every instance built in code reports failure.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

final class ThrowableResponse {

    @SerializedName("success")
    private boolean success = false;

    @SerializedName("message")
    private String message;

    @SerializedName("url")
    private String url;

    public ThrowableResponse(@NonNull final String message) {
        this(message, null);
    }

    public ThrowableResponse(@NonNull String message, @Nullable String url) {
        this.message = message;
        this.url = url;
    }

    @Nullable
    public String message() {
        return message;
    }

    public boolean success() {
        return success;
    }

    @NonNull
    @Override
    public String toString() {
        // The label reads "ExceptionResponse" and the url field is left out of the text.
        return "ExceptionResponse{" +
               "success=" + success +
               ", message='" + message + '\'' +
               '}';
    }

    public @Nullable String url() {
        return url;
    }
}
