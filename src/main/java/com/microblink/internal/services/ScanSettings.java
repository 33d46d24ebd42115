/*
 * Gson model of the scan settings response: a success flag, the scan type string under
 * scan_settings, and the direct_api flag. Booleans default to false and the string to null when
 * the JSON omits them.
 */
package com.microblink.internal.services;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class ScanSettings {

    @SerializedName("success")
    private boolean success;

    @SerializedName("scan_settings")
    private String scanSettings;

    @SerializedName("direct_api")
    private boolean directApi;

    public boolean directApi() {
        return directApi;
    }

    @Nullable
    public String scanSettings() {
        return scanSettings;
    }

    public boolean success() {
        return success;
    }

    @Override
    public String toString() {
        return "ScanSettings{" +
                "success=" + success +
                ", scanSettings='" + scanSettings + '\'' +
                ", directApi=" + directApi +
                '}';
    }
}
