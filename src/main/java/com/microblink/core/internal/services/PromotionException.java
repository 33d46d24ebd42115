/*
 * Carries an error code and message read from JSON by Gson through the @SerializedName keys; it is
 * a plain data holder, not a Throwable, so it cannot be thrown.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class PromotionException {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int code() {
        return this.code;
    }

    @Nullable
    public String message() {
        return this.message;
    }

    @Override
    public String toString() {
        return "PromotionException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

}
