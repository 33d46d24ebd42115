package com.microblink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.InitializeCallback;
import com.microblink.core.License;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.core.internal.LicenseResponse;
import com.microblink.core.internal.Processor;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.services.LicenseServiceImpl;
import com.microblink.core.internal.services.LicenseeService;
import com.microblink.internal.Camera;
import com.microblink.internal.Sdk;

import java.util.Objects;

/**
 * Entry of the receipt recognizer: its settings, its engine, and its initialization with a
 * licence key. The key is checked by the licence service; until that service accepts it the SDK
 * is not initialized.
 */
public final class BlinkReceiptSdk {

    public static final String LICENSE_KEY_PROPERTY = BlinkReceiptCoreSdk.LICENSE_KEY_PROPERTY;

    public static final String PRODUCT_INTEL_KEY_PROPERTY = BlinkReceiptCoreSdk.PRODUCT_INTEL_KEY_PROPERTY;

    public static final String CLIENT_USER_ID_KEY_PROPERTY = BlinkReceiptCoreSdk.CLIENT_USER_ID_KEY_PROPERTY;

    public static final String GOOGLE_API_KEY_PROPERTY = "com.microblink.GoogleApiKey";

    public static final String YELP_API_KEY_PROPERTY = "com.microblink.YelpApiKey";

    public static final String DAYS_TO_STORE_SCAN_PROPERTY = "com.microblink.DaysToStoreScan";

    @SuppressLint("StaticFieldLeak")
    private static Context applicationContext;

    private static volatile Sdk sdk = Sdk.NONE;

    private static volatile Camera camera = Camera.NONE;

    private static volatile boolean licensed;

    private static volatile String licenseKey;

    private static String productIntelligenceKey;

    private static String clientUserId;

    private static String googleApiKey;

    private static String yelpApiKey;

    private static String webApiKey;

    private static volatile ScanType scanType = ScanType.VIDEO_DEVICE;

    private static boolean onDeviceOcr = true;

    private static boolean debug;

    private static boolean ocrCorrections = true;

    private static boolean reserveMemoryOnStart;

    private static boolean releaseMemoryOnTerminate = true;

    private static boolean frameResults;

    private static LicenseeService licenseService = new LicenseServiceImpl();

    private BlinkReceiptSdk() {
        throw new InstantiationError("BlinkReceiptSdk constructor can't be called!");
    }

    /**
     * Sets up the engine and reads the keys that the app put in its manifest meta-data; with a
     * licence key there, the key is checked too.
     */
    public static void initialize(@NonNull Context context) {
        initializeEngine(context);
        final Bundle metaData = metaData(applicationContext);
        productIntelligenceKey = metaData.getString(PRODUCT_INTEL_KEY_PROPERTY, productIntelligenceKey);
        clientUserId = metaData.getString(CLIENT_USER_ID_KEY_PROPERTY, clientUserId);
        googleApiKey = metaData.getString(GOOGLE_API_KEY_PROPERTY, googleApiKey);
        yelpApiKey = metaData.getString(YELP_API_KEY_PROPERTY, yelpApiKey);
        final String key = metaData.getString(LICENSE_KEY_PROPERTY);
        if (!StringUtils.isNullOrEmpty(key)) {
            initialize(applicationContext, key, new InitializeCallback() {
                @Override
                public void onComplete() {
                    Timberland.d("BlinkReceiptSdk initialized");
                }

                @Override
                public void onException(@NonNull Throwable throwable) {
                    Timberland.e(throwable);
                }
            });
        }
    }

    /**
     * Checks the licence key with the licence service off the main thread, then starts the
     * engine with it. The callback is told on the main thread.
     */
    public static void initialize(@NonNull Context context, @NonNull String licenseKey,
                                  @NonNull InitializeCallback callback) {
        initializeEngine(context);
        BlinkReceiptSdk.licenseKey = licenseKey;
        final Handler mainThread = new Handler(Looper.getMainLooper());
        ExecutorSupplier.getInstance().io().execute(() -> {
            try {
                final LicenseResponse response = licenseService.checkLicense(license(licenseKey));
                if (!response.success()) {
                    licensed = false;
                    mainThread.post(() -> callback.onException(new RecognizerException("Invalid license key")));
                    return;
                }
                licensed = true;
                final String message = sdk.initialize(applicationContext, licenseKey, null);
                if (message != null) {
                    Timberland.e(message);
                }
                mainThread.post(callback::onComplete);
            } catch (Throwable throwable) {
                Timberland.e(throwable);
                licensed = false;
                mainThread.post(() -> callback.onException(throwable));
            }
        });
    }

    private static void initializeEngine(@NonNull Context context) {
        applicationContext = Objects.requireNonNull(context).getApplicationContext();
        BlinkReceiptCoreSdk.initialize(applicationContext);
        if (sdk == Sdk.NONE) {
            sdk = Sdk.Companion.create(Processor.DEVICE);
            camera = Camera.Companion.create(Processor.DEVICE);
        }
    }

    @NonNull
    private static License license(@NonNull String licenseKey) {
        return License.newBuilder()
                .token(licenseKey)
                .name(applicationContext.getPackageName())
                .type("android")
                .os("android")
                .sdkVersion(versionName(applicationContext))
                .deviceModel(Build.MODEL)
                .manufacturer(Build.MANUFACTURER)
                .androidRelease(Build.VERSION.RELEASE)
                .apiLevel(Build.VERSION.SDK_INT)
                .numberOfCores(Runtime.getRuntime().availableProcessors())
                .cpuPowerIndex(sdk.cpuPowerIndex())
                .build();
    }

    @NonNull
    private static Bundle metaData(@NonNull Context context) {
        try {
            final ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return Bundle.EMPTY;
    }

    /**
     * True once the licence service took the key and the engine was started with it.
     */
    public static boolean initialized() {
        return licensed && sdk.isInitialized();
    }

    @NonNull
    public static Sdk sdk() {
        return sdk;
    }

    @NonNull
    static Camera camera() {
        return camera;
    }

    @Nullable
    public static String licenseKey() {
        return licenseKey;
    }

    public static boolean networkOffline() {
        return BlinkReceiptCoreSdk.networkOffline();
    }

    public static void networkOffline(boolean offline) {
        BlinkReceiptCoreSdk.networkOffline(offline);
    }

    @Nullable
    public static String versionName(@NonNull Context context) {
        return BlinkReceiptCoreSdk.versionName(context);
    }

    @NonNull
    public static ScanType scanType() {
        return scanType;
    }

    public static void scanType(@NonNull ScanType type) {
        scanType = type;
    }

    public static boolean onDeviceOcr() {
        return onDeviceOcr;
    }

    public static void onDeviceOcr(boolean enabled) {
        onDeviceOcr = enabled;
    }

    public static boolean debug() {
        return debug;
    }

    public static void debug(boolean enabled) {
        debug = enabled;
    }

    public static boolean ocrCorrections() {
        return ocrCorrections;
    }

    public static boolean reserveMemoryOnStart() {
        return reserveMemoryOnStart;
    }

    public static void reserveMemoryOnStart(boolean reserve) {
        reserveMemoryOnStart = reserve;
    }

    public static boolean releaseMemoryOnTerminate() {
        return releaseMemoryOnTerminate;
    }

    public static void releaseMemoryOnTerminate(boolean release) {
        releaseMemoryOnTerminate = release;
    }

    public static boolean frameResults() {
        return frameResults;
    }

    public static void frameResults(boolean enabled) {
        frameResults = enabled;
    }

    @Nullable
    public static String productIntelligenceKey() {
        return productIntelligenceKey;
    }

    public static void productIntelligenceKey(@Nullable String key) {
        productIntelligenceKey = key;
    }

    @Nullable
    public static String clientUserId() {
        return clientUserId;
    }

    public static void clientUserId(@Nullable String userId) {
        clientUserId = userId;
    }

    @Nullable
    public static String googleApiKey() {
        return googleApiKey;
    }

    public static void googleApiKey(@Nullable String key) {
        googleApiKey = key;
    }

    @Nullable
    public static String yelpApiKey() {
        return yelpApiKey;
    }

    public static void yelpApiKey(@Nullable String key) {
        yelpApiKey = key;
    }

    @Nullable
    public static String webApiKey() {
        return webApiKey;
    }

    public static void webApiKey(@Nullable String key) {
        webApiKey = key;
    }

    /**
     * Days a scan is kept on the device, from the manifest meta-data; null when not set.
     */
    @Nullable
    public static Integer daysToStoreScan(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        final Bundle metaData = metaData(context);
        return metaData.containsKey(DAYS_TO_STORE_SCAN_PROPERTY) ? metaData.getInt(DAYS_TO_STORE_SCAN_PROPERTY) : null;
    }
}
