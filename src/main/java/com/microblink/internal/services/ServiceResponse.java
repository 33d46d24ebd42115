/*
 * Abstract Gson base for service responses, giving subclasses the success, uid and api_token
 * fields read from the JSON. success starts false, uid 0 and token null unless the response sets
 * them.
 */
package com.microblink.internal.services;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public abstract class ServiceResponse {

    @SerializedName("success")
    private boolean success = false;

    @SerializedName("uid")
    private int uid;

    @SerializedName("api_token")
    private String token;

    public boolean success() {
        return success;
    }

    @Override
    public String toString() {
        return "ServiceResponse{" +
                "success=" + success +
                ", uid=" + uid +
                ", token='" + token + '\'' +
                '}';
    }

    @Nullable
    public String token() {
        return token;
    }

    public int uid() {
        return uid;
    }
}
