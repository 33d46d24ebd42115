package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * The upload keys the config server hands out.
 */
public class SecurityConfig {

    @SerializedName("access_key")
    private String accessKey;

    @SerializedName("secret_key")
    private String secretKey;

    public SecurityConfig(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
