package com.ralrelix.sdk.bootstrap;

import android.content.Context;

import com.ralrelix.sdk.app.AppContext;
import com.ralrelix.sdk.config.AppConfig_Config;
import com.ralrelix.sdk.config.RegionConfig;
import com.ralrelix.sdk.consent.StorageHolder;
import com.ralrelix.sdk.location.GeofenceIdStore;
import com.ralrelix.sdk.permission.PermissionChecker;
import com.ralrelix.sdk.pickup.PickupModule;
import com.ralrelix.sdk.rest.RestModule;
import com.ralrelix.sdk.rest.ServerUrlBuilder;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.storage.PreferenceStorage;
import com.ralrelix.sdk.util.ClipboardSetting;

/**
 * The SDK's singletons, built once from the application context (GimbalInitializer makes it).
 */
public final class AppConfig {

    public static final String STORAGE_FILE = "Gimbal_Storage_File";
    public static volatile AppConfig instance;
    public static Context appContext;

    public final AppContext contextHolder;
    public final PermissionChecker permissions;
    public final AppConfig_Config configuration;
    public final RegionConfig regionConfig;
    public final GeofenceIdStore geofenceIdStore;
    public final StorageHolder storageHolder;
    public final ClipboardSetting clipboardSetting = new ClipboardSetting();
    public PickupModule pickupModule;
    public RestModule restModule;
    /** Where the SDK's server is; the server configuration sets it. */
    public UrlBuilder urlBuilder;

    public AppConfig(Context context) {
        this.contextHolder = AppContext.instance != null && AppContext.instance.context == context ? AppContext.instance : new AppContext(context);
        this.permissions = new PermissionChecker(context);
        this.configuration = new AppConfig_Config(context.getSharedPreferences(STORAGE_FILE, 0));
        this.regionConfig = new RegionConfig(context.getSharedPreferences(STORAGE_FILE, 0));
        this.geofenceIdStore = new GeofenceIdStore(context.getSharedPreferences("requested_geofence_ids", 0));
        this.storageHolder = new StorageHolder(new PreferenceStorage(context.getSharedPreferences(STORAGE_FILE, 0)));
        this.urlBuilder = new ServerUrlBuilder(context.getSharedPreferences(STORAGE_FILE, 0).getString("Server_Url", ""));
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public final synchronized PickupModule getPickupModule() {
        if (pickupModule == null) {
            pickupModule = new PickupModule(contextHolder.context);
        }
        return pickupModule;
    }

    public final synchronized RestModule getRestModule() {
        if (restModule == null) {
            restModule = new RestModule();
        }
        return restModule;
    }

    public final UrlBuilder getUrlBuilder() {
        return urlBuilder;
    }
}
