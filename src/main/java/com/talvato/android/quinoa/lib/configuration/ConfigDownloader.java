/*
 * Fetches the remote configuration over HTTP and turns the reply into a ConfigUpdate. download
 * builds the URL with buildUrl, sends a GET through a client from getOkHttpClient that carries a
 * device-parameter interceptor, and passes the response to parseResponse. parseResponse writes the
 * active flag, keys and feature settings straight into the shared SdkManager, then maps the sensor
 * part through convertToSensorConfigSettings and its three add helpers. Failures along the way,
 * whether thrown or HTTP errors, are caught and reported as a ConfigUpdate with DOWNLOAD_FAILURE
 * rather than propagated to the caller.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Sense360;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorComponentTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.surveys.SurveyNotification;
import com.talvato.android.quinoa.lib.surveys.SurveyValidator;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.annotation.VisibleForTesting;

/**
 * HTTP request for retrieving configuration
 */
public class ConfigDownloader {

    private static final Tracer TRACER = new Tracer("ConfigDownloader");

    private final QuinoaContext quinoaContext;
    /**
     * Receives the downloaded active flag, keys and feature settings, and its debug mode decides
     * whether buildUrl adds the debug parameter.
     */
    private final SdkManager sdkManager;

    public ConfigDownloader(QuinoaContext quinoaContext, SdkManager sdkManager) {
        this.quinoaContext = quinoaContext;
        this.sdkManager = sdkManager;
    }

    /**
     * Call the config endpoint to get the new config
     * @param configDownloadRequests only the first element is used
     * @return the result of the config download
     */
    @VisibleForTesting
    public ConfigUpdate download(ConfigDownloadRequest... configDownloadRequests) {
        try {
            // An empty array throws here and, like any error below, ends in the catch, so callers
            // get DOWNLOAD_FAILURE instead of an exception.
            ConfigDownloadRequest configDownloadRequest = configDownloadRequests[0];
            HttpUrl url = buildUrl(configDownloadRequest);
            TRACER.trace("Getting configuration from url " + url);

            OkHttpClient client = getOkHttpClient();

            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();

            // execute() is synchronous and blocks the calling thread until the response arrives or
            // the call fails.
            final Response response = client.newCall(request).execute();
            return parseResponse(response);
        } catch (Exception ex) {
            // After the handler has seen the exception, control falls through to the failure
            // result below.
            getHttpExceptionHandler().handle(TRACER, ex);
        }
        return new ConfigUpdate(new ConfigSettingsStatusResult(ConfigSettingsStatus.DOWNLOAD_FAILURE));
    }

    private void addComponents(SensorConfigSettings sensorConfigSettings,
                               Map<String, Object> sensorSectionTypeMap) {
        // Keys with no matching SensorComponentTypes are traced and skipped, so an unknown section
        // never fails the download; a value that is not a map throws ClassCastException, which
        // parseResponse turns into DOWNLOAD_FAILURE.
        for (String key : sensorSectionTypeMap.keySet()) {
            SensorComponentTypes sensorComponentType = SensorComponentTypes.getByName(key);
            if (sensorComponentType != null) {
                sensorConfigSettings.addSensorSection(sensorComponentType,
                        (Map<String, Object>) sensorSectionTypeMap.get(key));
            } else {
                TRACER.traceError(new ConfigDownloadException("Missing SensorComponentType for " + key));
            }
        }
    }

    private void addGeneralConfigs(SensorConfigSettings sensorConfigSettings, Map<String, Object> generalConfigTypeMap) {
        // Same rule as addComponents: unknown general keys are traced and skipped, and the other
        // keys are still added.
        for (String key : generalConfigTypeMap.keySet()) {
            GeneralConfigType generalConfigType = GeneralConfigType.getByName(key);
            if (generalConfigType != null) {
                sensorConfigSettings.addGeneralSection(generalConfigType, (Map<String, Object>) generalConfigTypeMap.get(key));
            } else {
                TRACER.traceError(new ConfigDownloadException("Missing GeneralConfigType for " + key));
            }
        }
    }

    private void addDataCollectionConfigs(SensorConfigSettings sensorConfigSettings, Map<String, Object> dataCollectionConfigTypesMap) {
        // Same rule again for data collection keys.
        for (String key : dataCollectionConfigTypesMap.keySet()) {
            DataCollectionConfigType dataCollectionConfigType = DataCollectionConfigType.getByName(key);
            if (dataCollectionConfigType != null) {
                sensorConfigSettings.addDataCollectionSection(dataCollectionConfigType, (Map<String, Object>) dataCollectionConfigTypesMap.get(key));
            } else {
                TRACER.traceError(new ConfigDownloadException("Missing DataCollectionConfigType for " + key));
            }
        }
    }

    /**
     * Built fresh for each client, so the user ids and opt-out flag sent with the request reflect
     * their values at download time.
     */
    private DeviceParamsInterceptor getDeviceParamsInterceptor() {
        DeviceServices deviceServices = new DeviceServices(quinoaContext);
        SdkManager sdkManager = new SdkManager(quinoaContext);
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        boolean isInEeaCountry = false;
        PermissionChecker permissionChecker = new PermissionChecker(new PermissionUtils(), isInEeaCountry);
        boolean isUserOptedOut = Sense360.isUserOptedOut(quinoaContext.getContext());

        return new DeviceParamsInterceptor(quinoaContext,
                sdkManager,
                userDataManager.getUserId(),
                userDataManager.getThirdPartyUserId(),
                isUserOptedOut,
                deviceServices,
                permissionChecker);
    }

    private ConfigUpdate parseResponse(Response response) {
        try {
            TRACER.trace("HTTP Code is " + response.code());
            // The body is read before the success check so that error replies can be traced with
            // their text as well.
            String jsonString = response.body().string();

            if (response.isSuccessful()) {
                // The body carries security keys, so only its size is traced
                TRACER.trace("Received response of length " + jsonString.length());

                ConfigDownloadResponse configDownloadResponse =
                        GlobalGson.INSTANCE.fromJson(jsonString, ConfigDownloadResponse.class);

                Boolean isSdkActive = configDownloadResponse.getIsSdkActive();
                // sdkManager is updated here, before the sensor config is converted, so if
                // conversion later throws these values stay set although the result reports
                // DOWNLOAD_FAILURE.
                sdkManager.setSdkActive(isSdkActive);

                SecurityConfig securityConfig = configDownloadResponse.getSecurityConfig();
                // Without a security section the stored keys are left as they were.
                if (securityConfig != null) {
                    sdkManager.setAWSAccessKeyId(securityConfig.getAccessKey());
                    sdkManager.setAWSSecretKeyId(securityConfig.getSecretKey());
                }

                processFeatureConfig(configDownloadResponse.getFeaturesConfig());

                SurveyNotification notification = configDownloadResponse.getNotification();
                TRACER.trace("Received notification: " + notification);

                // A notification that fails validation is dropped, so the update carries on
                // without one instead of failing.
                if (notification != null && !new SurveyValidator().isValid(notification)) {
                    notification = null;
                }

                SensorConfigDownloadResponse sensorConfigDownloadResponse = configDownloadResponse.getSensorConfigDownloadResponse();

                // Throws ConfigDownloadException when the sensor part or one of its sections is
                // missing; the catch below then returns DOWNLOAD_FAILURE.
                SensorConfigSettings sensorConfigSettings = convertToSensorConfigSettings(sensorConfigDownloadResponse);
                ConfigSettingsStatusResult configSettingsStatusResult = new ConfigSettingsStatusResult(
                        ConfigSettingsStatus.DOWNLOAD_SUCCESS, sensorConfigSettings, isSdkActive);
                return new ConfigUpdate(configSettingsStatusResult, notification);
            } else {
                // Non-2xx codes such as 404 or 500 land here and fall through to the failure
                // result.
                TRACER.traceWarning("Received bad response with status code " + response.code() + ": " + jsonString);
                // Download of config failed.
            }
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }

        return new ConfigUpdate(new ConfigSettingsStatusResult(ConfigSettingsStatus.DOWNLOAD_FAILURE));
    }

    private void processFeatureConfig(List<FeatureConfig> featuresConfigList) {
        // Existing feature settings are cleared first, so a response without a feature list leaves
        // none set; the event is logged only when a list is present.
        sdkManager.removeAllAppFeatureSettings();
        if (featuresConfigList != null) {
            for (FeatureConfig featureConfig : featuresConfigList) {
                sdkManager.setAppFeatureSettings(featureConfig);
            }

            GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.REMOTELY_ENABLED_FEATURES, getClass(),
                    "processFeatureConfig",
                    sdkManager.getRemotelyEnabledFeatures());
        }
    }

    @VisibleForTesting
    public HttpUrl buildUrl(ConfigDownloadRequest configDownloadRequest) {
        // Example: connected to Wi-Fi, debug mode on and testing feature 5 gives
        // base?w=true&debug=1&test=5; with neither debug nor a testing feature only w is added.
        String wifiOnly = Boolean.toString(new DeviceServices(quinoaContext).isWifiConnected());
        // HttpUrl.parse returns null for a base URL it cannot read, so newBuilder then throws;
        // through download that ends as DOWNLOAD_FAILURE.
        HttpUrl.Builder builder = HttpUrl.parse(getBaseUrl()).newBuilder();
        builder.addQueryParameter("w", wifiOnly);
        if (sdkManager.isInDebugMode()) {
            builder.addQueryParameter("debug", String.valueOf(1));
        }
        if (configDownloadRequest.hasTestingFeature()) {
            builder.addQueryParameter("test", String.valueOf(configDownloadRequest.getTestingFeatureId()));
        }

        return builder.build();
    }

    /**
     * Converts the config response to internal model.
     * @param response the sensor config part of the download response
     * @return the converted result
     * @throws ConfigDownloadException if the response or a required part of it is missing
     */
    public SensorConfigSettings convertToSensorConfigSettings(SensorConfigDownloadResponse response)
            throws ConfigDownloadException {
        // Checks run in the order response, id, COMPONENTS, GENERAL, DATA_COLLECTION and the first
        // missing one aborts; empty section maps are accepted and name is not checked.
        if (response == null) {
            throw new ConfigDownloadException("Sensor config cannot be null.");
        }

        Integer id = response.getId();
        String name = response.getName();
        if (id == null) {
            throw new ConfigDownloadException("Missing config id");
        }

        Map<String, Object> componentMap = (Map<String, Object>) response.getSettings().get("COMPONENTS");
        if (componentMap == null) {
            throw new ConfigDownloadException("Missing component settings");
        }

        Map<String, Object> generalMap = (Map<String, Object>) response.getSettings().get("GENERAL");
        if (generalMap == null) {
            throw new ConfigDownloadException("Missing general settings");
        }

        Map<String, Object> dataCollectionConfigurationsMap = (Map<String, Object>) response.getSettings().get("DATA_COLLECTION");
        if (dataCollectionConfigurationsMap == null) {
            throw new ConfigDownloadException("Missing data collection settings");
        }

        SensorConfigSettings sensorConfigSettings = new SensorConfigSettings(id, name);

        addComponents(sensorConfigSettings, componentMap);
        addGeneralConfigs(sensorConfigSettings, generalMap);
        addDataCollectionConfigs(sensorConfigSettings, dataCollectionConfigurationsMap);

        TRACER.trace("Converted response: " + sensorConfigSettings);
        return sensorConfigSettings;
    }


    @VisibleForTesting
    public String getBaseUrl() {
        // Read on each call, so a changed endpoint in the settings applies to the next download.
        return QuinoaSettingsManager.getInstance().getConfigurationEndpoint();
    }

    @VisibleForTesting
    public HttpExceptionHandler getHttpExceptionHandler() {
        return new HttpExceptionHandler();
    }

    @VisibleForTesting
    public OkHttpClient getOkHttpClient() {
        DeviceParamsInterceptor interceptor = getDeviceParamsInterceptor();
        // newBuilder derives a client that shares the singleton's connection pool and dispatcher
        // while adding the interceptor to this client only.
        return OkHttpSingleton.getInstance().getOkHttpClient().newBuilder().addInterceptor(interceptor).build();
    }
}
