/*
 * Implements LogoService by forwarding the banner id, channel and friendly name lookups to the
 * LegacyMerchantManager singleton and logo detection to the Sdk. The static block loads the native
 * library when the class is initialized, before any instance can call into the Sdk.
 */
package com.microblink.internal.logo;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.LegacyMerchantManager;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.internal.LogoResult;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;

import java.util.ArrayList;

import androidx.annotation.Nullable;

final class LogoServiceImpl implements LogoService {

    static {
        // Runs once at class initialization, ahead of any sdk call made by an instance.
        NativeLibraryLoader.loadNativeLibrary();
    }

    @NonNull
    private final Sdk sdk;

    public LogoServiceImpl(@NonNull Sdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public int bannerId(@NonNull String merchant) {
        return LegacyMerchantManager.getInstance().bannerId(merchant);
    }

    @Override
    public String channel(String merchant) {
        return LegacyMerchantManager.getInstance().channel(merchant);
    }

    @Override
    @Nullable
    public String friendlyName(@NonNull String logo) {
        return LegacyMerchantManager.getInstance().friendlyName(logo);
    }

    @Override
    @NonNull
    public ArrayList<LogoResult> detection(@NonNull Bitmap bitmap) {
        try {
            // sdk.logoDetection may return null or throw; both cases end in the empty list below.
            final ArrayList<LogoResult> detection = sdk.logoDetection(bitmap);

            if (detection != null) {
                return detection;
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        // A fresh empty list keeps the non-null promise of the interface, so callers can test
        // emptiness without a null check.
        return CollectionUtils.newArrayList();
    }
}
