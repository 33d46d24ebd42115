/*
 * Gson model of a license service reply; only the token, success flag, id and uid have accessors,
 * while the device fields show up only in toString.
 */
package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class LicenseResponse {
    @SerializedName("id")
    private int responseId;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("last_location")
    private String lastLocation;
    @SerializedName("idfv")
    private String idfv;
    @SerializedName("operating_system")
    private String operatingSystem;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("sdk_version")
    private String sdkVersion;
    /**
     * Because the class has a no-arg constructor, Gson keeps this default of false when the reply
     * omits "success".
     */
    @SerializedName("success")
    private boolean successFlag = false;
    @SerializedName("uid")
    private int uid;
    @SerializedName("api_token")
    private String apiToken;

    public LicenseResponse() { }

    /**
     * Null when the reply carried no api_token.
     */
    @Nullable
    public String token() {
        return apiToken;
    }

    public boolean success() {
        return successFlag;
    }

    public int id() {
        return responseId;
    }

    public int uid() {
        return uid;
    }

    @NonNull
    @Override
    public String toString() {
        // Labels the type LicenseServiceResponse and shows operating_system as os.
        return "LicenseServiceResponse{" + "id=" + responseId + ", deviceType='" + deviceType + '\''
                + ", lastLocation='" + lastLocation + '\'' + ", idfv='" + idfv + '\'' + ", os='"
                + operatingSystem + '\'' + ", deviceName='" + deviceName + '\'' + ", sdkVersion='"
                + sdkVersion + '\'' + ", success=" + successFlag + ", uid=" + uid + ", token='"
                + apiToken + '\'' + '}';
    }
}
