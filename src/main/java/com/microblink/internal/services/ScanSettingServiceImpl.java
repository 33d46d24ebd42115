/*
 * Fetches scan settings from a licensing endpoint through Retrofit and keeps the results in two
 * shared-preference stores, one for the direct-API flag and one for the scan type. scanType() is
 * the only caller of saveDirectApi, so directApi() reflects the last successful fetch. When
 * nothing is stored, or the network is offline, it uses the SDK's feature-unlock check for this
 * package instead. Each public method catches exceptions, logs them and returns false, null or
 * DEFAULT instead of throwing.
 */
package com.microblink.internal.services;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.BlinkReceiptSdk;
import com.microblink.ScanType;
import com.microblink.core.Storage;
import com.microblink.core.Timberland;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.internal.Sdk;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

import androidx.annotation.Nullable;

public final class ScanSettingServiceImpl implements ScanSettingService {

    /**
     * Both stores use the same SCAN_SETTING key; the store name is what keeps the boolean and the
     * string values apart.
     */
    private static final String DIRECT_API_NAME = "com.microblink.DirectApiEnabled";
    private static final String SCAN_SETTING = "scanSetting";
    private static final String NAME = "com.microblink.ScanTypes";

    @NonNull
    private final Context context;

    @NonNull
    private final String packageName;

    @NonNull
    private final Sdk sdk;

    public ScanSettingServiceImpl(@NonNull Context context, @NonNull Sdk sdk, @NonNull String packageName) {
        this.context = Objects.requireNonNull(context).getApplicationContext();
        this.packageName = Objects.requireNonNull(packageName);
        this.sdk = Objects.requireNonNull(sdk);
    }

    @SuppressLint("ApplySharedPref")
    private void saveDirectApi(boolean value) {
        try {
            // commit() writes before returning, so the flag is stored by the time scanType()
            // returns; the lint warning that prefers apply() is suppressed for this.
            Storage.get(context, DIRECT_API_NAME)
                    .edit()
                    .putBoolean(SCAN_SETTING, value)
                    .commit();
        } catch (Exception t) {
            Timberland.e(t);
        }
    }

    @Override
    public boolean directApi() {
        try {
            // When offline, the stored flag is ignored and the feature-unlock result alone
            // decides.
            if (BlinkReceiptSdk.networkOffline()) {
                return sdk.unlockFeatures(packageName);
            }
            // The default argument sdk.unlockFeatures(packageName) is evaluated on every call,
            // even when a stored value exists.
            return Storage.get(context, DIRECT_API_NAME).getBoolean(SCAN_SETTING, sdk.unlockFeatures(packageName));
        } catch (Exception t) {
            Timberland.e(t);
        }
        return false;
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void saveScanType(@NonNull ScanType type) {
        try {
            Storage.get(context, NAME)
                    .edit()
                    .putString(SCAN_SETTING, type.type())
                    .commit();
        } catch (Exception t) {
            Timberland.e(t);
        }
    }

    @Override
    @NonNull
    public ScanType savedScanType() {
        try {
            // The scan type is stored as its type() string and mapped back with ScanType.match;
            // with nothing stored, DEFAULT's own type string is matched.
            return ScanType.match(Storage.get(context, NAME).getString(SCAN_SETTING, ScanType.DEFAULT.type()));
        } catch (Exception t) {
            Timberland.e(t);
        }
        return ScanType.DEFAULT;
    }

    @Nullable
    @Override
    public ScanType scanType(@NonNull String versionName) {
        try {
            ScanSettingServices service = ServiceGenerator.getInstance()
                    .createService(ScanSettingServices.class);

            Call<ScanSettings> serviceCall = service.scanType(
                    "https://licensing.vendor.example/api/licensees/scan_settings",
                    versionName);

            // A blocking call on the caller's thread. A non-success status returns null, while a
            // successful response with a null body saves no direct-API flag and passes null to
            // ScanType.match.
            Response<ScanSettings> response = serviceCall.execute();
            if (response.isSuccessful()) {
                ScanSettings settings = response.body();
                if (settings != null) {
                    saveDirectApi(settings.directApi());
                }
                return ScanType.match(settings != null ? settings.scanSettings() : null);
            }
        } catch (Exception t) {
            Timberland.e(t);
        }
        return null;
    }
}
