/*
 * Contract for scan settings: whether direct API is enabled, fetching the scan type for an app
 * version (null when unavailable), and saving and reading back the last scan type.
 */
package com.microblink.internal.services;

import androidx.annotation.NonNull;

import com.microblink.ScanType;

import androidx.annotation.Nullable;

public interface ScanSettingService {

    boolean directApi();

    @Nullable
    ScanType scanType(@NonNull String versionName);

    void saveScanType(@NonNull ScanType type);

    @NonNull
    ScanType savedScanType();
}
