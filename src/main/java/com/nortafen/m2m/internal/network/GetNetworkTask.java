package com.nortafen.m2m.internal.network;

import okhttp3.Request;

public abstract class GetNetworkTask extends OkNetworkTask {
    @Override
    public Request.Builder addRequestBody(Request.Builder builder) {
        // A GET request carries no body, so the builder is returned unchanged.
        return builder;
    }
}
