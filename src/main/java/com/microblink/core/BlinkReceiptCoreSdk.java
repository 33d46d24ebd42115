package com.microblink.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.core.internal.NativeLibraryLoader;
import com.microblink.core.internal.Processor;
import com.microblink.core.internal.Sdk;

import java.util.Objects;

import androidx.annotation.Nullable;

/**
 * Main class of PVP SDK Core providing efficient interaction with SDK's internal design. Usually one
 * would not access underlying classes if it can get all needed information from this class, which
 * may be limited.
 * <p>
 * Also, this class is used for initialization and other one-time initial actions inside SDK initial state
 */
public final class BlinkReceiptCoreSdk {

    public static final String LICENSE_KEY_PROPERTY = "com.microblink.LicenseKey";

    public static final String PRODUCT_INTEL_KEY_PROPERTY = "com.microblink.ProductIntelligence";

    public static final String CLIENT_USER_ID_KEY_PROPERTY = "com.microblink.ClientUserId";

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static boolean offline;

    public static Sdk sdk = Sdk.NONE;

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    public static boolean networkOffline() {
        return offline;
    }

    /**
     * Set flag in whether or not network scans should be omitted.
     *
     * @param isolated if set true, no network scan will be performed and result will not be sent to
     *                 server. If set false, network scan will be performed and result will be sent
     *                 to server.
     */
    public static void networkOffline(boolean isolated) {
        offline = isolated;
    }

    public BlinkReceiptCoreSdk() {
        throw new InstantiationError("BlinkReceiptCoreSdk constructor can't be called!");
    }

    /**
     * Get underlying {@link Sdk} identification.
     *
     * @return {@link Sdk} identification.
     */
    @NonNull
    public static Sdk sdk() {
        return sdk;
    }

    public static Context applicationContext() {
        return appContext;
    }

    public static void initialize(@NonNull Context context) {
        sdk = Sdk.Companion.create(Processor.DEVICE);
        appContext = Objects.requireNonNull(context).getApplicationContext();
    }

    /**
     * Returns {@link String} containing package name of the provided context.
     * If an error occurs while fetching package name an empty {@link String} will be
     * returned instead.
     *
     * @param context context of the application.
     * @return package name of the provided context in the form of a {@link String}.
     */
    @NonNull
    public static String packageName(@NonNull Context context) {
        try {
            return context.getPackageName();
        } catch (Throwable throwable) {
            Timberland.e(throwable.toString());
            return "";
        }
    }

    /**
     * Returns {@link String} containing version code of the provided context.
     * If an error occurs while fetching version code {@code null} will returned instead.
     *
     * @param context context of the application.
     * @return version code of the provided context in the form of a {@link String}.
     */
    @Nullable
    public static String versionCode(@NonNull Context context) {
        try {
            // The SDK's own R class is not generated in this build: the string is found by name.
            return context.getString(R.string.core_app_version_code);
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    /**
     * Returns {@link String} containing version name of the provided context.
     * If an error occurs while fetching version name {@code null} will returned instead.
     *
     * @param context context of the application
     * @return version name or null in case an error occurs.
     */
    @Nullable
    public static String versionName(@NonNull Context context) {
        try {
            // The SDK's own R class is not generated in this build: the string is found by name.
            return context.getString(R.string.core_app_version_name);
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }
}
